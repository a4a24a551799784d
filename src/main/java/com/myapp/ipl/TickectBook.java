package com.myapp.ipl;

/**
 * The season's ticket booking page.
 */
public class TickectBook extends WebPage {

    public TickectBook() {
        super(R.string.url_tickets);
    }
}
