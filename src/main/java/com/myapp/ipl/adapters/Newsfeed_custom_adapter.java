/*
 * Lists news items with a title, a description and a Picasso-loaded image, and opens
 * Newsfeed_DetailActivity for a tapped item. The item's id, image, title and description travel as
 * extras under keys from Global. The caller's list is held directly, and the context must be an
 * Activity.
 */
package com.myapp.ipl.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.ipl.Global.Global;
import com.myapp.ipl.Newsfeed_DetailActivity;
import com.myapp.ipl.R;
import com.myapp.ipl.models.Newsfeed;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Newsfeed_custom_adapter extends RecyclerView.Adapter<Newsfeed_custom_adapter.ViewHolder> {
    ArrayList<Newsfeed> list;
    Context ctx;
    Activity act;

    public Newsfeed_custom_adapter(Context ctx, ArrayList<Newsfeed> list) {
        this.list = list;
        this.ctx = ctx;
        // Throws ClassCastException unless ctx is an Activity; act then serves as the launch
        // context for the detail intent.
        this.act = (Activity) ctx;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vote_news, viewGroup, false);

        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        final Newsfeed item = list.get(i);
        holder.txt_vote_news_title.setText(item.getTitle());
        holder.txt_vote_news_content.setText(item.getDescription());
        // ic_loading shows while fetching, and the launcher icon replaces it if the load fails.
        Picasso.with(ctx).load(item.getImage()).placeholder(R.drawable.ic_loading).fit().error(R.mipmap.ic_launcher).into(holder.img_vote_news);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(act, Newsfeed_DetailActivity.class);
                // These four Global keys must match the keys the detail screen reads.
                i.putExtra(Global.Tag_news_feed_id, item.getNews_feed_id());
                i.putExtra(Global.Tag_newsfeed_image, item.getImage());
                i.putExtra(Global.Tag_newsfeed_title, item.getTitle());
                i.putExtra(Global.Tag_newsfeed_description, item.getDescription());

                ctx.startActivity(i);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not reused across positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_vote_news_title, txt_vote_news_content;
        ImageView img_vote_news;

        public ViewHolder(View v) {
            super(v);

            txt_vote_news_title = v.findViewById(R.id.txt_vote_news_title);
            txt_vote_news_content = v.findViewById(R.id.txt_vote_news_content);
            img_vote_news = v.findViewById(R.id.img_vote_news);

        }


        @Override
        public void onClick(View v) {

        }
    }
}
