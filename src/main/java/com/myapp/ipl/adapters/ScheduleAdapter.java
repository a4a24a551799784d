/*
 * Lists schedule entries, binding date, stadium and time text plus two team images that Glide
 * loads from a fixed base address joined with the entry's team values. Holders only look up views,
 * and all data comes from the constructor's list on each bind.
 */
package com.myapp.ipl.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myapp.ipl.R;
import com.myapp.ipl.ScheduleData;

import java.util.Collections;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private LayoutInflater inflater;
    /**
     * Empty default until the constructor stores the caller's list, which is kept as given, not
     * copied.
     */
    List<ScheduleData> data= Collections.emptyList();
    /**
     * Overwritten on each bind with the item at that position.
     */
    ScheduleData current;
    private Context context;


     public ScheduleAdapter(Context context, List<ScheduleData> data){
        // Built once from the constructor context and reused for every row.
        inflater=LayoutInflater.from(context);
        this.context=context;
        this.data=data;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.sche,parent,false);
        ScheduleAdapter.MyHolder holder=new ScheduleAdapter.MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyHolder myHolder=(MyHolder)holder;

        current=data.get(position);

        myHolder.date.setText(current.getDate());
        myHolder.stadium.setText(current.getStadium());
        myHolder.time.setText(current.getTime());

        // Each team value is appended directly, so it must be a path under this base for its image
        // to load.
        String uri = "http://images.example/images/cric/";

        // The placeholder shows during the load and stays if the load fails; the second team image
        // below follows the same rule.
        Glide.with(context)
                .load(uri + current.getTeam1())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
               .into(myHolder.team1);

        Glide.with(context)
                .load(uri + current.getTeam2())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(myHolder.team2);



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        TextView date;
        ImageView team1;
        TextView time;
        TextView stadium;
        ImageView team2;


        public MyHolder(View itemView) {
            super(itemView);
             date=itemView.findViewById(R.id.date);
             team1=itemView.findViewById(R.id.team1);
             time=itemView.findViewById(R.id.time);
             stadium=itemView.findViewById(R.id.stadium);
            team2=itemView.findViewById(R.id.team2);

        }
    }

}
