/*
 * Checks two groups of screens. The schedule activity must list five fixtures, with the expected
 * date, stadium and time in the first row. Each of five web pages must load the URL held in its
 * own string resource. Row text is read through a helper of DialogsTest.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleAndPagesTest {

    @Test
    public void scheduleListsTheFixtures() {
        RecyclerView fixtures = Robolectric.setupActivity(Schedule.class).findViewById(R.id.recycler);
        assertEquals(5, fixtures.getAdapter().getItemCount());
        assertEquals("07 Apr 2018", DialogsTest.text(fixtures, 0, R.id.date));
        assertEquals("Wankhede Stadium, Mumbai", DialogsTest.text(fixtures, 0, R.id.stadium));
        assertEquals("8:00 PM", DialogsTest.text(fixtures, 0, R.id.time));
    }

    @Test
    public void eachPageLoadsItsOwnUrl() {
        // Each row pairs an activity class with the string resource of the URL it should open, so
        // a new page needs a row here.
        Object[][] pages = {{LiveScore.class, R.string.url_livescore}, {Point_table.class, R.string.url_point_table},
                {Statistic.class, R.string.url_statistic}, {History.class, R.string.url_history}, {TickectBook.class, R.string.url_tickets}};
        for (Object[] page : pages) {
            Activity activity = Robolectric.setupActivity((Class<? extends Activity>) page[0]);
            // The content frame's first child is taken as the page's WebView, so each of these
            // activities must set a WebView as its whole content.
            WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(activity.getString((Integer) page[1]), shadowOf(web).getLastLoadedUrl());
        }
    }
}
