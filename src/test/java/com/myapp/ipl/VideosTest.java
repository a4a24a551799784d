/*
 * Drives the video list against a Backend that serves two videos. One test checks that hearts
 * toggle favourites and that those favourites survive into a new activity's favourites view. The
 * other checks that tapping a row opens the player, whose embedded page and list below switch
 * between videos. The helpers wait for rows or idle the main looper before reading views, because
 * binding happens after the backend reply or posted work.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.myapp.ipl.videos.TubePlayerActivity;
import com.myapp.ipl.videos.Videos_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * The thumb_id ends the embed URL, so row 1 plays .../embed/bbb, and view_count 1234567 is
     * expected on screen as "1,234,567".
     */
    static final String VIDEOS = "{'status':'success','data':[{'name':'Final','view_count':1234567,'thumb_id':'aaa'},"
            + "{'name':'Semi','view_count':42,'thumb_id':'bbb'}]}";

    static RecyclerView list(Videos_MainActivity videos, int rows) throws InterruptedException {
        RecyclerView list = videos.findViewById(R.id.recycler);
        // Waits until the list shows exactly the given number of rows, so callers pass the count
        // they expect after a backend reply or a removal.
        Backend.await(() -> list.getChildCount() == rows);
        return list;
    }

    static ImageView heart(RecyclerView list, int row) {
        // Running posted main-thread work first lets a rebind caused by an earlier click update
        // the icon before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(row).findViewById(R.id.img_fav);
    }

    static int icon(ImageView view) {
        // Compares drawables by the resource id they were created from, which is why the
        // assertions can name R.drawable values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartsKeepFavouritesThatFavouritesListsAndDrops() throws Exception {
        try (Backend backend = new Backend(200, VIDEOS)) {
            ActivityController<Videos_MainActivity> first = Robolectric.buildActivity(Videos_MainActivity.class).setup();
            RecyclerView list = list(first.get(), 2);
            assertEquals("1,234,567", DialogsTest.text(list, 0, R.id.tv_view));
            assertEquals(R.drawable.ic_abc, icon(heart(list, 0)));
            heart(list, 0).performClick();
            heart(list, 1).performClick();
            assertEquals(R.drawable.icn_heart_s, icon(heart(list, 0)));
            // The first activity is fully torn down before a second one opens, so any favourites
            // seen there were kept beyond the first instance.
            first.pause().stop().destroy();

            Videos_MainActivity videos = Robolectric.setupActivity(Videos_MainActivity.class);
            shadowOf(videos).clickMenuItem(R.id.favourites);
            list = list(videos, 2);
            // Unhearting the second favourite removes it, so the list is awaited at one row and
            // must keep only "Final".
            heart(list, 1).performClick();
            list = list(videos, 1);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Final", DialogsTest.text(list, 0, R.id.title));
        }
    }

    @Test
    public void tapPlaysTheVideoAndTheListBelowPlaysAnother() throws Exception {
        try (Backend backend = new Backend(200, VIDEOS)) {
            Videos_MainActivity videos = Robolectric.setupActivity(Videos_MainActivity.class);
            list(videos, 2).getChildAt(1).performClick();
            Intent play = shadowOf(videos).getNextStartedActivity();
            TubePlayerActivity player = Robolectric.buildActivity(TubePlayerActivity.class, play).setup().get();
            WebView web = player.findViewById(R.id.webview);
            assertEquals("https://www.youtube.com/embed/bbb", shadowOf(web).getLastLoadedUrl());

            RecyclerView below = player.findViewById(R.id.recycler);
            // The list below the player is filled by posted work, so the looper is idled before
            // its two rows are counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, below.getChildCount());
            below.getChildAt(0).performClick();
            assertEquals("https://www.youtube.com/embed/aaa", shadowOf(web).getLastLoadedUrl());
        }
    }
}
