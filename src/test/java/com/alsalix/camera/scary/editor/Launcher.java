/*
 * start resolves the app's launcher activity and builds it, then alternates real sleeps with
 * looper time until the splash finishes, for at most 100 rounds. It then opens whatever the splash
 * started. show turns an intent into an activity class through the package manager, builds it and
 * prints the texts visible on it, which collectWords gathers.
 */
package com.alsalix.camera.scary.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, with Robolectric as the host: does what a phone's launcher does (finds the
 * MAIN/LAUNCHER activity, starts it), lets the splash run its course and prints each screen shown.
 * Run it with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Activity splash = show(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // Sleeping lets background threads progress while idleFor moves the main looper's clock;
        // 100 rounds cap the wait near 10 s.
        for (int wait = 0; wait < 100 && !splash.isFinishing(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Passing the intent keeps its extras and category for the built activity.
        Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        StringBuilder words = new StringBuilder();
        collectWords(screen.getWindow().getDecorView(), words);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " shows:" + words);
        return screen;
    }

    private static void collectWords(View view, StringBuilder words) {
        // isShown is false if the view or any ancestor is hidden, and empty texts are skipped.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.append(" [").append(((TextView) view).getText()).append(']');
        }
        // Depth-first, children in order, so the words print in view order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
