/*
 * Builds the home grid from two parallel string-array resources, one tile per name, laid out three
 * per row through MainactivityAdapter. The one Utils instance made in onCreate serves both the
 * options menu and Back, so onCreate must run before either can be used.
 */
package com.myapp.ipl;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.myapp.ipl.adapters.MainactivityAdapter;
import com.myapp.ipl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: a grid of the nine tiles. The options menu opens More Apps, and Back on the grid
 * opens the exit dialog.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView rc_main;
    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        utils = new Utils(this);

        // Both arrays are read by the same index, so the i-th image belongs to the i-th name.
        String[] names = getResources().getStringArray(R.array.tile_names);
        String[] images = getResources().getStringArray(R.array.tile_images);
        List<MainActivityData> data = new ArrayList<>();
        // The loop counts names, so tile_images needs at least as many items: a shorter array
        // throws ArrayIndexOutOfBoundsException, and extra images are ignored.
        for (int i = 0; i < names.length; i++) {
            data.add(new MainActivityData(names[i], images[i]));
        }

        rc_main = findViewById(R.id.rc_main);
        // Three columns, so the nine tiles that HomeTest expects fill three rows.
        rc_main.setLayoutManager(new GridLayoutManager(this, 3));
        rc_main.setAdapter(new MainactivityAdapter(this, data));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_apps) {
            utils.openMoreAppDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A fragment on the back stack (the news) is removed first, showing the grid again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            // The title goes back to the app name at once, even though the pop itself runs later.
            setTitle(R.string.app_name);
        } else {
            utils.exitDialog();
        }
    }
}
