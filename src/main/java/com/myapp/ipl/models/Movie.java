package com.myapp.ipl.models;

import java.io.Serializable;

/**
 * A video: its title, view count and YouTube video id. Serializable so that it travels in an
 * Intent to the player.
 */
public class Movie implements Serializable {

    String name, thumb_id;
    long view_count;

    public Movie(String name, long view_count, String thumb_id) {
        this.name = name;
        this.view_count = view_count;
        this.thumb_id = thumb_id;
    }

    public String getName() {
        return name;
    }

    public long getView_count() {
        return view_count;
    }

    public String getThumb_id() {
        return thumb_id;
    }
}
