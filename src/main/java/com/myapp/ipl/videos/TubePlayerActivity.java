package com.myapp.ipl.videos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.myapp.ipl.R;
import com.myapp.ipl.adapters.MoviesAdapter;
import com.myapp.ipl.interfaces.OnMovieClickListener;
import com.myapp.ipl.models.Movie;

import java.util.List;

/**
 * Plays a video in YouTube's embedded player and lists the videos below it; a tap on one plays it
 * here.
 */
public class TubePlayerActivity extends AppCompatActivity implements OnMovieClickListener {

    public static final String EXTRA_MOVIE = "movie";
    public static final String EXTRA_LIST = "movie_list";

    WebView webView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tube_player);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        List<Movie> movieList = (List<Movie>) getIntent().getSerializableExtra(EXTRA_LIST);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MoviesAdapter(this, movieList));

        OnClickWithMovie((Movie) getIntent().getSerializableExtra(EXTRA_MOVIE));
    }

    @Override
    public void OnClickWithMovie(Movie movie) {
        setTitle(movie.getName());
        webView.loadUrl("https://www.youtube.com/embed/" + movie.getThumb_id());
    }

    /**
     * The list here holds every video handed over, so a removed favourite stays listed; its heart
     * follows the database.
     */
    @Override
    public void onRefresh() {
    }
}
