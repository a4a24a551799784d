package com.myapp.ipl;

/**
 * The season's history page.
 */
public class History extends WebPage {

    public History() {
        super(R.string.url_history);
    }
}
