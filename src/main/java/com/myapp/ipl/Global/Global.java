package com.myapp.ipl.Global;

/**
 * The backend's address, and the event names and JSON keys of its protocol. Each request is a
 * JSON body posted to Base_url; each answer is JSON with a status.
 */
public class Global {

    // The backend's stand-in, stubs/backend.py, on this machine. Not final, so tests can point it
    // at their own server.
    public static String Base_url = "http://localhost:8080/";

    public static final String eventName = "event";
    public static final String eventgetMoreAppList = "getMoreAppList";
    public static final String eventgetNewsfeed = "getNewsfeed";
    public static final String eventgetVideos = "getVideos";
    public static final String eventAccType = "acc_type";
    public static final String eventLimit = "limit";
    public static final String Tag_banner_type = "banner_type";

    public static final String status = "status";
    public static final String statusvalsuccess = "success";

    public static final String Tag_App_title = "app_title";
    public static final String Tag_App_description = "app_description";
    public static final String Tag_App_image = "app_image";
    public static final String Tag_App_link = "app_link";

    public static final String Tag_news_feed_id = "news_feed_id";
    public static final String Tag_newsfeed_title = "newsfeed_title";
    public static final String Tag_newsfeed_description = "newsfeed_description";
    public static final String Tag_newsfeed_image = "newsfeed_image";
}
