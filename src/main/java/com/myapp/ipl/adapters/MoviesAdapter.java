/*
 * Shows video rows with a title, a formatted view count, a thumbnail built from the video id, and
 * a heart that toggles the video in a local DatabaseHandler store. Row taps and removals are
 * reported to an OnMovieClickListener. After every heart tap the whole list is redrawn, so each
 * heart re-reads the database when it is bound.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.myapp.ipl.R;
import com.myapp.ipl.db.DatabaseHandler;
import com.myapp.ipl.interfaces.OnMovieClickListener;
import com.myapp.ipl.models.Movie;
import com.myapp.ipl.videos.TubePlayerActivity;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * The constructors replace this default: the first keeps the caller's list, the second copies
     * it.
     */
    List<Movie> moviesList = new ArrayList<>();

    private OnMovieClickListener mOnMovieClickListener;

    int CONTENT_TYPE = 0;
    int AD_TYPE = 1;

    /**
     * Created per adapter from the context and queried on every bind and every heart tap.
     */
    private DatabaseHandler db;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, tv_view;
        public ImageView thumbnail, fav;
        public RelativeLayout main_relative;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            tv_view = view.findViewById(R.id.tv_view);
            thumbnail = view.findViewById(R.id.thumbnail);
            main_relative = view.findViewById(R.id.main_relative);

            fav = view.findViewById(R.id.img_fav);
        }
    }


    public MoviesAdapter(Context mContext, List<Movie> moviesList, OnMovieClickListener onMovieClickListener) {
        this.mContext = mContext;
        this.moviesList = moviesList;

        this.mOnMovieClickListener = onMovieClickListener;

        db = new DatabaseHandler(mContext);
    }


    private TubePlayerActivity tubePlayerActivity;

    public MoviesAdapter(TubePlayerActivity tubePlayerActivity, List<Movie> movieList) {
        // The activity serves as both context and click listener, so it must implement
        // OnMovieClickListener; the list is copied, so later changes to the caller's list do not
        // reach the adapter.
        this(tubePlayerActivity, new ArrayList<>(movieList), tubePlayerActivity);
        this.tubePlayerActivity = tubePlayerActivity;

    }


    @Override
    public MoviesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_row, parent, false);

        return new MyViewHolder(itemView);


    }


    @Override
    public void onBindViewHolder(final MoviesAdapter.MyViewHolder holder, int position) {

        final Movie movie = moviesList.get(position);
        holder.title.setText(movie.getName());

        // Groups digits in threes: a count of 1234567 shows as 1,234,567.
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        String viewCount = formatter.format(movie.getView_count());
        holder.tv_view.setText(viewCount);

        holder.main_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnMovieClickListener.OnClickWithMovie(movie);
            }
        });


        holder.fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Toggle: a movie not yet stored is added; a stored one is deleted, and only on
                // removal does the listener's onRefresh run.
                if (!db.existMovie(movie)) {
                    db.addMovie(movie);


                } else {

                    db.deleteMovie(movie);
                    mOnMovieClickListener.onRefresh();
                }
                // Redraws every row, which reruns the existMovie check during bind and flips this
                // heart's icon.
                MoviesAdapter.this.notifyDataSetChanged();
            }
        });


        String videoId = movie.getThumb_id();
        String img_url = "http://img.youtube.com/vi/" + videoId + "/mqdefault.jpg"; // this is link which will give u thumnail image of that video

        Picasso.with(mContext).load(img_url).placeholder(R.drawable.ic_launcher_backgrounds).into(holder.thumbnail);// image set up

        // The icon is chosen from the database on each bind, so a recycled holder never keeps
        // another movie's heart state.
        if (db.existMovie(movie)) {
            holder.fav.setImageResource(R.drawable.icn_heart_s);

        } else {
            holder.fav.setImageResource(R.drawable.ic_abc);
        }


    }


    @Override
    public int getItemCount() {
        return moviesList.size();
    }


}
