/*
 * Mutable holder for one newsfeed item: its id, title, description and image address, set through
 * setters.
 */
package com.myapp.ipl.models;

/**
 * One item of the backend's newsfeed.
 */
public class Newsfeed {

    /**
     * The id is kept as a String, matching the quoted '1' and '2' ids in NewsTest's data. Every
     * field is null until its setter runs.
     */
    String news_feed_id, title, description, image;

    public String getNews_feed_id() {
        return news_feed_id;
    }

    public void setNews_feed_id(String news_feed_id) {
        this.news_feed_id = news_feed_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
