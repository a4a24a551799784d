/*
 * Binds a list of MoreAppModel to exit_dialog_item rows. Each row's icon is loaded with Picasso,
 * and a tap starts an ACTION_VIEW intent for that app's link. The adapter keeps the caller's list
 * itself rather than a copy, and a null list shows no rows.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.ipl.R;
import com.myapp.ipl.models.MoreAppModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The exit dialog's strip of other apps: icon and title. A tap opens the app's link.
 */
public class Exit_Dialog_Adapter extends RecyclerView.Adapter<Exit_Dialog_Adapter.ViewHolder> {
    ArrayList<MoreAppModel> list;
    Context ctx;

    public Exit_Dialog_Adapter(Context ctx, ArrayList<MoreAppModel> list) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exit_dialog_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Final so the click listener can capture it. Each bind makes a new listener for the row's
        // current item, so a recycled row opens the link of the app it now shows.
        final MoreAppModel item = list.get(i);
        holder.appname.setText(item.getTitle());
        // noimage serves both while loading and on failure.
        Picasso.with(ctx).load(item.getAppicon()).placeholder(R.drawable.noimage).error(R.drawable.noimage).into(holder.appicon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(item.getLink()));
                ctx.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView appicon;
        TextView appname;

        public ViewHolder(View v) {
            super(v);
            appicon = v.findViewById(R.id.exit_appicon);
            appname = v.findViewById(R.id.exit_appname);
        }
    }
}
