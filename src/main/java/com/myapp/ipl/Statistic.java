package com.myapp.ipl;

/**
 * The season's statistics page.
 */
public class Statistic extends WebPage {

    public Statistic() {
        super(R.string.url_statistic);
    }
}
