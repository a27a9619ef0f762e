package com.dallavan.penyikang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host runs it (the README's start command, not part of the test run): the
 * backend stand-in with its data file, then the manifest's launcher activity, following the screen
 * it opens; prints the visible texts of the screen the user lands on and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String url = App.context.getString(R.string.base_url);
        // Same port rule as AppTest: the digits after the last colon and before a slash.
        Backend.start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        Intent intent = App.context.getPackageManager().getLaunchIntentForPackage(App.context.getPackageName());
        Activity activity = launch(intent);
        // Follows screens that finish after starting another, as a launcher screen does. It stops
        // at one that stays open or starts nothing.
        while (activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() != null) {
            activity = launch(shadowOf(activity).getNextStartedActivity());
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : AppTest.texts(screen)) {
            if (!text.isEmpty()) {
                System.out.println("  " + text);
            }
        }
        // The decor view has a size because setup() laid it out. NATIVE graphics mode makes draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target/ must exist, or the stream cannot
        // open.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png);
    }

    /** Starts the activity and lets the replies of the stand-in come in for a while. */
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 100 rounds of idling plus 20 ms sleeps, about two seconds for replies to arrive and be
        // handled.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }
}
