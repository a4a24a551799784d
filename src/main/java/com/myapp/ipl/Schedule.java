/*
 * Builds the fixture list from five parallel string arrays and shows one row per match in a
 * vertical list through ScheduleAdapter. Items at the same index in every array describe the same
 * match.
 */
package com.myapp.ipl;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.myapp.ipl.adapters.ScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixtures, read from the string-arrays of res/values, one item per match in each.
 */
public class Schedule extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Resources res = getResources();
        String[] date = res.getStringArray(R.array.sche_date);
        String[] stadium = res.getStringArray(R.array.sche_stadium);
        String[] time = res.getStringArray(R.array.sche_time);
        String[] team1 = res.getStringArray(R.array.sche_team1);
        String[] team2 = res.getStringArray(R.array.sche_team2);
        List<ScheduleData> data = new ArrayList<>();
        // The count comes from sche_date, so the other four arrays need at least as many items or
        // the loop throws ArrayIndexOutOfBoundsException. Extra items in them are dropped.
        for (int i = 0; i < date.length; i++) {
            data.add(new ScheduleData(date[i], stadium[i], time[i], team1[i], team2[i]));
        }

        RecyclerView recycler = findViewById(R.id.recycler);
        // LinearLayoutManager lays rows out vertically by default.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new ScheduleAdapter(this, data));
    }
}
