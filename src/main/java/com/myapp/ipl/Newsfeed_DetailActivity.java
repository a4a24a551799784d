/*
 * Shows one news item from the starting Intent's string extras alone: title and description go
 * straight into their TextViews, and the image is fetched by its address.
 */
package com.myapp.ipl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.myapp.ipl.Global.Global;
import com.squareup.picasso.Picasso;

/**
 * One news item, from the extras that Newsfeed_custom_adapter puts under Global's keys.
 */
public class Newsfeed_DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed_detail);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.detail_title)).setText(intent.getStringExtra(Global.Tag_newsfeed_title));
        ((TextView) findViewById(R.id.detail_description)).setText(intent.getStringExtra(Global.Tag_newsfeed_description));
        // Picasso fetches the image off the main thread, shows ic_loading until it arrives, and
        // shows noimage if the load fails.
        Picasso.with(this).load(intent.getStringExtra(Global.Tag_newsfeed_image)).placeholder(R.drawable.ic_loading)
                .error(R.drawable.noimage).into((ImageView) findViewById(R.id.detail_image));
    }
}
