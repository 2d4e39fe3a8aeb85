/*
 * until polls a condition while letting both other threads and the main looper advance. photo
 * writes a 40 × 30 PNG, the width the tests later check.
 */
package com.alsalix.camera.scary.editor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for work on other threads (Picasso, the splash wait) and writing a photo. */
final class Waits {

    static void until(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Sleeping lets other threads work; idleFor runs what they post to the main thread and any
        // timers now due.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("waited " + millis + " ms in vain", done.getAsBoolean());
    }

    static File photo(File dir, String name) throws Exception {
        // Creates the folder if needed; an existing file of that name is overwritten.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
