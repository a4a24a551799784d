package com.myapp.ipl;

/**
 * The season's points table page.
 */
public class Point_table extends WebPage {

    public Point_table() {
        super(R.string.url_point_table);
    }
}
