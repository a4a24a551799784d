/*
 * Runs the home screen under Robolectric with native graphics and prints every visible text. It
 * can then trigger one action, follow the screen that results and draw the final screen into a
 * PNG. The screen to print and draw starts as the home window. A started activity replaces it, and
 * a showing dialog replaces that in turn, so a dialog wins over an activity.
 */
package com.myapp.ipl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric and prints its home tiles:
 * mvn -q test -Dtest=StartApp [-Dopen=N|more|back]
 * With open, it then taps tile N, the "More Apps" menu item or Back, waits for the backend
 * (stubs/backend.py), and prints the texts on the screen that opens. Either way it saves that
 * screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView tiles = main.findViewById(R.id.rc_main);
        View screen = main.getWindow().getDecorView();
        print(tiles);

        String open = System.getProperty("open");
        if (open != null) {
            if (open.equals("more")) {
                shadowOf(main).clickMenuItem(R.id.more_apps);
            } else if (open.equals("back")) {
                main.onBackPressed();
            } else {
                // The value is read as an adapter position, so "0" taps the first tile.
                tiles.findViewHolderForAdapterPosition(Integer.parseInt(open)).itemView.performClick();
            }
            Intent next = shadowOf(main).getNextStartedActivity();
            // An intent with a component names an activity class. That activity is built with the
            // same intent so its extras reach it. An intent without a component is only printed.
            if (next != null && next.getComponent() != null) {
                Activity started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                screen = started.getWindow().getDecorView();
            } else if (next != null) {
                System.out.println("Intent: " + next + " " + next.getExtras());
            }
            // The condition is never true, so this waits out Backend.await's whole wait, which
            // gives the opened screen time to receive backend replies.
            Backend.await(() -> false);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                screen = dialog.getWindow().getDecorView();
            }
            System.out.println("---");
            print(screen);
        }

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Walks the view tree depth first in child order and prints only TextViews that are currently
     * shown, including subclasses such as Button. A TextView ends the walk at that view.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
