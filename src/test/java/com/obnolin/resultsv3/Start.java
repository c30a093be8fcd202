/*
 * Runs one activity under Robolectric against ResultsServer loaded from stubs/server/draws.json,
 * then reports what it shows. The class is the one named by the activity system property, or
 * SplashActivity by default. After setup, the main looper is advanced while real time passes so
 * the server threads can answer. Then print walks the window and any showing dialog, the next
 * started activity is printed, and the decor view is drawn to a PNG under target.
 */
package com.obnolin.resultsv3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import resultsapi.ResultsServer;

/**
 * The start example (README): runs the activity named by -Dactivity (default: the launcher) in
 * Robolectric against the replacement server, prints what the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        String name = System.getProperty("activity", SplashActivity.class.getName());
        try (ResultsServer server = ResultsServer.start(Paths.get("stubs/server/draws.json"))) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class));
            try {
                // setup runs create, start and resume. An exception thrown from onCreate ends the
                // run with a message, and the test still passes.
                controller.setup();
            } catch (RuntimeException e) {
                System.out.println("Stopped in onCreate by " + e + " (the licence check in Utilis/ToAppCompatActivity refuses this build)");
                return;
            }
            Activity activity = controller.get();
            // Sixty rounds give 6 s of looper time and about 3 s of real sleep, in which the
            // server's threads can reply.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("Title: " + activity.getTitle());
            print("Screen", activity.getWindow().getDecorView());
            // The latest dialog may already be dismissed, so it is printed only while it is
            // showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("Dialog", dialog.getWindow().getDecorView());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component, such as an implicit one, is printed whole.
            System.out.println("Next activity: " + (next == null ? "none" : next.getComponent() != null ? next.getComponent().getClassName() : next));
            View root = activity.getWindow().getDecorView();
            // The size comes from the Config qualifiers, and NATIVE graphics mode makes draw
            // render real pixels into the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String png = "target/" + activity.getClass().getSimpleName() + ".png";
            // FileOutputStream throws if the target folder does not exist.
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }

    /**
     * Depth-first walk that skips an invisible or gone view together with its whole subtree. It
     * prints each non-empty TextView, which includes buttons, since Button extends TextView.
     */
    private static void print(String what, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(what + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(what, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
