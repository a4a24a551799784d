/*
 * Lists promoted apps with a title, a shortened description and an icon loaded by Picasso, and
 * opens each app's link through the system when the row or its button is tapped. Rows slide in
 * from the left the first time a position is bound, tracked through lastPosition. Each position
 * also gets its own view type, so holders are not recycled across positions.
 */
package com.myapp.ipl.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.myapp.ipl.R;
import com.myapp.ipl.models.MoreAppModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MoreApps_custom_adapter extends RecyclerView.Adapter<MoreApps_custom_adapter.ViewHolder> {
    ArrayList<MoreAppModel> list;
    Context ctx;
    Activity act;

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;

    public MoreApps_custom_adapter(Context ctx, ArrayList<MoreAppModel> list) {
        this.list = list;
        this.ctx = ctx;
        // The cast requires an Activity; any other Context throws ClassCastException here.
        this.act = (Activity)ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moreapp_item, viewGroup, false);

        ViewHolder holder = new ViewHolder(v);


        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final MoreAppModel item = list.get(i);
        holder.appname.setText(item.getTitle());

        String readMore = "... <font color='#3F51B5'> Read More</font>";
        // Descriptions of 70 characters or more are cut to their first 70 and given a coloured
        // Read More suffix parsed as HTML; a 120-character description shows characters 0 to 69
        // plus the suffix. Shorter text is set as plain text with no HTML parsing.
        if (item.getDescription().length() >= 70) {
            String desc = (item.getDescription().substring(0, 70) + readMore);
            holder.appdesc.setText(Html.fromHtml(desc));
        } else {
            holder.appdesc.setText(item.getDescription());
        }

        Picasso.with(ctx).load(item.getAppicon()).placeholder(R.drawable.noimage).fit().error(R.drawable.noimage).into(holder.appicon);

        // The row and the button both open the same link with ACTION_VIEW, leaving the choice of
        // handler to the system.
        holder.realative_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(item.getLink()));
                ctx.startActivity(i);
            }
        });

        holder.getappbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("Link::" + item.getLink());
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(item.getLink()));
                ctx.startActivity(i);
            }
        });


        setAnimation(holder.itemView, i);

    }

    /**
     * Example: binds at 0, 1 and 2 animate and leave lastPosition at 2; scrolling back and
     * rebinding 1 is skipped, so only rows first reached further down slide in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so the recycler pools holders
        // per position and inflates a fresh one for each distinct row.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView appicon;
        TextView appname;
        TextView appdesc;
        Button getappbutton;
        RelativeLayout realative_more;


        public ViewHolder(View v) {
            super(v);

            appicon = v.findViewById(R.id.appicon);
            appdesc = v.findViewById(R.id.appdesc);
            appname = v.findViewById(R.id.appname);
            realative_more = v.findViewById(R.id.realative_more);
            getappbutton = v.findViewById(R.id.getappbutton);
        }


        @Override
        public void onClick(View v) {

        }
    }
}
