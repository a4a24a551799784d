package com.myapp.ipl.interfaces;

import com.myapp.ipl.models.Movie;

/**
 * Told by MoviesAdapter when a video is tapped and when a favourite is removed.
 */
public interface OnMovieClickListener {

    void OnClickWithMovie(Movie movie);

    void onRefresh();
}
