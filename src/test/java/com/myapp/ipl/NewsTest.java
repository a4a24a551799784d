/*
 * Tests the news fragment opened from tile 2: the body of the post, the list of its two items, the
 * detail screen opened by a tap, Back returning to the grid, and the two failure paths. On each
 * failure path the spinner must be hidden and no adapter set. Each case uses its own Backend,
 * which points Global.Base_url at itself.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * data carries both banner_list and newsfeed. The second failure case shows that leaving out
     * banner_list makes the answer unreadable.
     */
    static final String NEWS = "{'status':'success','data':{'banner_list':['b.jpg'],'newsfeed':["
            + "{'news_feed_id':'1','newsfeed_title':'Opening night','newsfeed_description':'Mumbai host Chennai.','newsfeed_image':'1.jpg'},"
            + "{'news_feed_id':'2','newsfeed_title':'Auction','newsfeed_description':'Eight teams bid.','newsfeed_image':'2.jpg'}]}}";

    /** Taps the "IPL News" tile and returns the fragment's list. */
    static RecyclerView openNews(MainActivity main) {
        RecyclerView tiles = main.findViewById(R.id.rc_main);
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Commits the fragment transaction so that rc_news exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.rc_news);
    }

    @Test
    public void newsTileListsItemsOpensDetailAndBackShowsGrid() throws Exception {
        try (Backend backend = new Backend(200, NEWS)) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            RecyclerView news = openNews(main);
            Backend.await(() -> news.getChildCount() == 2);
            // The post must carry banner_type "ipl".
            assertTrue(backend.request, backend.request.contains("\"banner_type\":\"ipl\""));
            // Once both rows are listed, the spinner must be hidden.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            news.getChildAt(1).performClick();
            // The test starts the recorded intent itself in a fresh Newsfeed_DetailActivity. This
            // checks that the adapter put the tapped item's fields under the keys the detail
            // screen reads.
            Newsfeed_DetailActivity detail = Robolectric.buildActivity(Newsfeed_DetailActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals("Auction", ((TextView) detail.findViewById(R.id.detail_title)).getText().toString());
            assertEquals("Eight teams bid.", ((TextView) detail.findViewById(R.id.detail_description)).getText().toString());

            // With the news fragment on the back stack, Back pops it instead of opening the exit
            // dialog.
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Once the pop has run, rc_news is gone from the hierarchy.
            assertNull(main.findViewById(R.id.rc_news));
        }
    }

    static void assertSpinnerHiddenAndNothingListed(int status, String body) throws Exception {
        try (Backend backend = new Backend(status, body)) {
            RecyclerView news = openNews(Robolectric.setupActivity(MainActivity.class));
            // The spinner, shown before the post; only the answer's callback hides it.
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner instanceof ProgressDialog);
            // Waits for at most 10 seconds. The assertion below names the body if the spinner is
            // still showing.
            Backend.await(() -> !spinner.isShowing());
            assertFalse(body, spinner.isShowing());
            // No adapter means the answer listed nothing.
            assertNull(news.getAdapter());
        }
    }

    @Test
    public void serverErrorOrUnreadableAnswerHidesSpinnerAndListsNothing() throws Exception {
        // A 500 status takes the failure callback, so the {} body is never read.
        assertSpinnerHiddenAndNothingListed(500, "{}");
        // Without the banner list the answer fails to parse.
        assertSpinnerHiddenAndNothingListed(200, "{'status':'success','data':{'newsfeed':[]}}");
    }
}
