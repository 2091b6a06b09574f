/*
 * Runs the app's start under Robolectric with native graphics. It starts the stub servers,
 * resolves the package's launcher intent and builds that activity. It then runs the main looper
 * until a dialog appears or another activity is requested. It prints the screen's class and
 * visible texts, plus the dialog's texts or the next intent. Finally it renders the screen, with
 * any dialog centred over it, into a PNG file.
 */
package com.dortaro.csdapp;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.StubServers;

/**
 * The app's start (README): the stand-in servers, then the manifest's launcher as Android would
 * start it; prints the screen that shows with its texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServers.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dortaro.csdapp");
        // setup() runs create, start and resume, and the class comes from the launch intent, so
        // whichever activity the manifest marks as launcher is the one built.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Dialog dialog = null;
        // At most 100 rounds of 100 ms of looper time, about 10 s of clock; it stops early once a
        // dialog exists or the activity has asked to start another.
        for (int i = 0; i < 100 && dialog == null && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads time to post their results back to the main
            // looper.
            Thread.sleep(20);
            dialog = ShadowDialog.getLatestDialog();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        print(screen);
        if (dialog != null) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        } else if (shadowOf(activity).peekNextStartedActivity() != null) {
            System.out.println("Opens: " + shadowOf(activity).getNextStartedActivity());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is drawn centred on the screen; for a 1080-wide screen and an 800-wide
            // dialog, the x offset is (1080 - 800) / 2 = 140.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // Invisible and gone views are skipped with everything under them, and empty TextViews
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
