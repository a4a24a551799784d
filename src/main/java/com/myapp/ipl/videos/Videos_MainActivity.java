/*
 * Fetches the video list once, in onCreate, through an asynchronous JSON post and keeps it in
 * movieList. The screen shows either that list or the favourites from the database, depending on
 * showFavourites. showList is the only place that makes this choice, and a tap passes shownList to
 * TubePlayerActivity, so the player lists exactly what was on screen. A favourite removed through
 * onRefresh reloads the list only while favourites are shown.
 */
package com.myapp.ipl.videos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.myapp.ipl.Global.All_Function;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.myapp.ipl.adapters.MoviesAdapter;
import com.myapp.ipl.db.DatabaseHandler;
import com.myapp.ipl.interfaces.OnMovieClickListener;
import com.myapp.ipl.models.Movie;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Videos from the backend. The "Favourites" menu item switches to the videos kept in the database
 * and back.
 */
public class Videos_MainActivity extends AppCompatActivity implements OnMovieClickListener {

    RecyclerView recyclerView;
    /**
     * Only the success callback fills it, and nothing ever clears it. After a failure or a
     * non-success status it stays empty.
     */
    ArrayList<Movie> movieList = new ArrayList<>();
    /**
     * Null until showList first runs. No rows exist before that, so no tap can reach
     * OnClickWithMovie with it null.
     */
    ArrayList<Movie> shownList;
    DatabaseHandler db;
    All_Function fun;
    /**
     * Starts false, so the backend list is shown first.
     */
    boolean showFavourites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        db = new DatabaseHandler(this);
        fun = new All_Function(this, this);
        getVideos();
    }

    /**
     * Posts the getVideos event and lists the videos of its data array.
     */
    private void getVideos() {
        // Shown before the post. Both callbacks hide it, and in onSuccess the hide comes after the
        // catch, so it also runs when the JSON fails to parse.
        fun.showDialog();
        JSONObject objSend = new JSONObject();
        try {
            // JSONObject.put with a string key and value does not fail here; the catch is there
            // only because put declares JSONException.
            objSend.put(Global.eventName, Global.eventgetVideos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 30 seconds for connecting and reading.
        client.setTimeout(30 * 1000);
        // The body is the JSON text sent as UTF-8 to Base_url. As Backend.await relies on, the
        // callbacks arrive on the main looper, so they may touch views.
        client.post(this, Global.Base_url, new StringEntity(objSend.toString(), "UTF-8"), "application/json", new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                fun.hideDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // The status is trimmed before the comparison, so " success " also counts. Any
                    // other status lists nothing.
                    if (json.getString(Global.status).trim().equals(Global.statusvalsuccess)) {
                        JSONArray videos = json.getJSONArray("data");
                        for (int i = 0; i < videos.length(); i++) {
                            JSONObject c = videos.getJSONObject(i);
                            // Name and id are trimmed. For example {"name":" A
                            // ","view_count":5,"thumb_id":"x"} becomes Movie("A", 5, "x"). A
                            // missing key throws partway through, which keeps the earlier items
                            // but skips showList.
                            movieList.add(new Movie(c.getString("name").trim(), c.getLong("view_count"), c.getString("thumb_id").trim()));
                        }
                        showList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fun.hideDialog();
            }
        });
    }

    private void showList() {
        // Favourites are read from the database again on every call, so additions and removals
        // made since the last call show up.
        shownList = showFavourites ? db.getAllMovies() : movieList;
        // A new adapter on each call, with this activity as the listener for taps and removals.
        recyclerView.setAdapter(new MoviesAdapter(this, shownList, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.videos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favourites) {
            showFavourites = !showFavourites;
            // The title names the list the next tap will switch to.
            item.setTitle(showFavourites ? "All Videos" : "Favourites");
            showList();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnClickWithMovie(Movie movie) {
        Intent intent = new Intent(this, TubePlayerActivity.class);
        intent.putExtra(TubePlayerActivity.EXTRA_MOVIE, movie);
        // Movie is Serializable and so is ArrayList, so the list fits in the extra.
        // TubePlayerActivity casts it back to List<Movie>.
        intent.putExtra(TubePlayerActivity.EXTRA_LIST, shownList);
        startActivity(intent);
    }

    /**
     * A favourite was removed: the Favourites list drops it at once.
     */
    @Override
    public void onRefresh() {
        // The backend list does not come from the database, so nothing changes there.
        if (showFavourites) {
            showList();
        }
    }
}
