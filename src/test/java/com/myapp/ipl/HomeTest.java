/*
 * Checks that the home grid shows nine tiles and that a tap routes by adapter position. Positions
 * 0 to 7, except 2, start activities; position 8 starts a share chooser; position 2 puts Frag_Vote
 * into main_relative. getNextStartedActivity takes each intent in turn, so each assertion sees
 * only the intent from the tap just made.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.myapp.ipl.fragments.Frag_Vote;
import com.myapp.ipl.videos.Videos_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void nineTilesRouteByPosition() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rc_main);
        assertEquals(9, tiles.getChildCount());

        // Index i is the tile position. null marks position 2, which opens a fragment instead of
        // an activity and is checked after the loop.
        Class<?>[] screens = {Videos_MainActivity.class, Schedule.class, null, LiveScore.class, Point_table.class,
                Statistic.class, History.class, TickectBook.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
                assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }

        tiles.findViewHolderForAdapterPosition(8).itemView.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text to share is inside the chooser's EXTRA_INTENT, not on the chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with the store query for this package.
        assertTrue(text, text.endsWith("details?id=com.myapp.ipl"));

        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the pending fragment transaction so that findFragmentById can see it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_relative) instanceof Frag_Vote);
    }
}
