/*
 * Robolectric tests of the two dialogs that list the backend's apps: More Apps, opened from the
 * options menu, and the exit dialog, opened by Back on the home grid. Each test runs against a
 * Backend that answers every post with APPS. It waits until the dialog's list has bound both rows,
 * then checks the row texts, the intents started by taps and the close buttons.
 */
package com.myapp.ipl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * At more than 70 characters, this description is shown as its first 70 characters followed by
     * "... Read More". The short one is shown whole.
     */
    static final String LONG = "Keep the score of your own matches ball by ball, with overs and extras and a scorecard.";
    /**
     * Written with single quotes, which Backend turns into double quotes. For that reason no value
     * here may contain an apostrophe.
     */
    static final String APPS = "{'status':'success','data':["
            + "{'app_title':'Quiz','app_description':'Test what you know.','app_image':'q.png','app_link':'market://details?id=quiz'},"
            + "{'app_title':'Scorer','app_description':'" + LONG + "','app_image':'s.png','app_link':'market://details?id=scorer'}]}";

    /**
     * getChildAt counts laid-out children, so row is a position on screen. That works here because
     * both rows fit.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void moreAppsMenuListsAppsCutsLongTextsAndOpensLinks() throws Exception {
        try (Backend backend = new Backend(200, APPS)) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            shadowOf(main).clickMenuItem(R.id.more_apps);
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView apps = dialog.findViewById(R.id.rc_MoreApps);
            // Runs the main looper until both rows are bound, for at most 10 seconds.
            Backend.await(() -> apps.getChildCount() == 2);
            // The request body is the failure message. The account type must be the string "2",
            // not a number.
            assertTrue(backend.request, backend.request.contains("\"acc_type\":\"2\""));
            assertEquals("Test what you know.", text(apps, 0, R.id.appdesc));
            assertEquals(LONG.substring(0, 70) + "... Read More", text(apps, 1, R.id.appdesc));

            apps.getChildAt(1).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("market://details?id=scorer", view.getDataString());

            // img_close dismisses the More Apps dialog.
            dialog.findViewById(R.id.img_close).performClick();
            assertFalse(dialog.isShowing());

            // Opened again and left while loading: the answer leaves the finishing screen's spinner alone.
            shadowOf(main).clickMenuItem(R.id.more_apps);
            RecyclerView again = ShadowDialog.getLatestDialog().findViewById(R.id.rc_MoreApps);
            // Finishing happens before the answer has been handled. The await below then runs
            // until the answer has set an adapter.
            main.finish();
            Backend.await(() -> again.getAdapter() != null);
            // The earliest dialog shown in this test is expected to be still showing after the
            // late answer.
            assertTrue(ShadowDialog.getShownDialogs().get(0).isShowing());
        }
    }

    @Test
    public void backOnHomeShowsExitDialogWithAppsAndRateUs() throws Exception {
        try (Backend backend = new Backend(200, APPS)) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // Called directly on a fresh grid. With no fragment on the back stack, it takes the
            // exit-dialog branch.
            main.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView strip = dialog.findViewById(R.id.rc_MoreApps);
            Backend.await(() -> strip.getChildCount() == 2);
            assertEquals("Scorer", text(strip, 1, R.id.exit_appname));

            strip.getChildAt(0).performClick();
            assertEquals("market://details?id=quiz", shadowOf(main).getNextStartedActivity().getDataString());

            dialog.findViewById(R.id.exit_rateus).performClick();
            Intent rate = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            // The Rate Us page is built from the app's own package name.
            assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());

            // img_cloze is the exit dialog's own close button.
            dialog.findViewById(R.id.img_cloze).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
