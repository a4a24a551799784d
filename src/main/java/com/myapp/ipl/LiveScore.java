package com.myapp.ipl;

/**
 * The season's live scores page.
 */
public class LiveScore extends WebPage {

    public LiveScore() {
        super(R.string.url_livescore);
    }
}
