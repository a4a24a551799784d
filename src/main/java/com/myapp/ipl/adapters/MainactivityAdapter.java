/*
 * Shows a list of home-menu tiles, each with a name and an image that Glide loads from a fixed
 * base address joined with the item's image path. A tap is handled by the row's adapter position,
 * not by the item data, so positions 0 to 8 are wired to fixed actions: seven start activities,
 * one swaps in a voting fragment, and one opens a share chooser. The context field is shared by
 * the click handler and image loading, and each new holder replaces it with its own item view's
 * context.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myapp.ipl.History;
import com.myapp.ipl.LiveScore;
import com.myapp.ipl.MainActivity;
import com.myapp.ipl.MainActivityData;
import com.myapp.ipl.Point_table;
import com.myapp.ipl.R;
import com.myapp.ipl.Schedule;
import com.myapp.ipl.Statistic;
import com.myapp.ipl.TickectBook;
import com.myapp.ipl.fragments.Frag_Vote;
import com.myapp.ipl.videos.Videos_MainActivity;

import java.util.Collections;
import java.util.List;

public class MainactivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 until the constructor stores the caller's list, which
     * is kept as given and not copied; passing null would make getItemCount throw.
     */
    List<MainActivityData> data= Collections.emptyList();
    /**
     * Scratch slot overwritten on every bind, so it only ever holds the most recently bound item.
     */
    MainActivityData current;
    private Context context;
    /**
     * Reused for each launch; only the last built intent remains here.
     */
    Intent intent;

    public MainactivityAdapter(Context context, List<MainActivityData> data){
        this.context=context;
        this.data=data;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        System.out.println("Rowan");

        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_main_item,parent,false);

        final MainactivityAdapter.MyHolder holder=new MainactivityAdapter.MyHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read at click time rather than at creation because a holder is rebound to other
                // rows while scrolling; it is RecyclerView.NO_POSITION (-1) when the holder is
                // unbound, which falls to default and does nothing.
                int position = holder.getAdapterPosition();


                // Labels and actions line up only while the data list keeps this order; rows at
                // position 9 or beyond fall to default and do nothing.
                switch (position) {
                    case 0:


                        intent = new Intent(context, Videos_MainActivity.class);
                        context.startActivity(intent);
                        break;
                    case 1:

                        intent = new Intent(context, Schedule.class);
                        context.startActivity(intent);

                        break;

                    case 2:

                        // The cast requires the context to be a FragmentActivity whose layout
                        // holds main_relative; the fragment replaces that container, is tagged
                        // with its simple class name, and is pushed on the back stack so Back
                        // returns to the menu.
                        Frag_Vote frag_vote = new Frag_Vote();

                        ((FragmentActivity)context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_relative, frag_vote, frag_vote.getClass().getSimpleName())
                                .addToBackStack(MainActivity.class.getName())
                                .commit();


                        break;
                    case 3:

                        intent = new Intent(context, LiveScore.class);
                        context.startActivity(intent);
                        break;
                    case 4:

                        intent = new Intent(context, Point_table.class);
                        context.startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(context, Statistic.class);
                        context.startActivity(intent);
                        break;
                    case 6:

                        intent = new Intent(context, History.class);
                        context.startActivity(intent);
                        break;

                    case 7:

                        intent = new Intent(context, TickectBook.class);
                        context.startActivity(intent);

                        break;

                    case 8:

                        //Share App

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The message ends with the running app's package name, so the shared
                        // store page matches whichever package is installed.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Check out this IPL 2018 app! It's Awesome\n" +
                                "Download the app here\n" +
                                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                        sharingIntent.setType("text/plain");
                        // Wrapping in a chooser makes the system list every app that accepts plain
                        // text instead of picking one default.
                        context.startActivity(Intent.createChooser(sharingIntent, "Share App"));
                        break;
                    default:
                        break;
                }

            }
        });



        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder=(MyHolder)holder;

        current=data.get(position);

        myHolder.titlename.setText(current.getName());


        String uri = "http://images.example/images/cric/";

        // noimage shows while loading and also when the request fails, so a bad path leaves the
        // placeholder rather than an empty view.
        Glide.with(context)
                .load(uri + current.getImg())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(myHolder.titleimg);



    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    public class MyHolder extends RecyclerView.ViewHolder{

        TextView titlename;
        ImageView titleimg;

        public MyHolder(View itemView) {

            super(itemView);
            // Overwrites the adapter's shared context, so later clicks and image loads use the
            // context of the most recently created row view.
            context = itemView.getContext();

            titlename=itemView.findViewById(R.id.titlename);
            titleimg=itemView.findViewById(R.id.titleimg);


        }
    }

}
