/*
 * The camera test registers MediaScanner under the media authority, taps the camera button and
 * reads the output file from the capture intent. It then feeds back a cancelled result and an OK
 * one, to see that only the latter opens the editor on that file.
 */
package com.alsalix.camera.scary.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alsalix.camera.scary.editor.TakePic.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GrannyTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh home screen.
     */
    private final Granny_Activity home = Robolectric.buildActivity(Granny_Activity.class).setup().get();

    @Test
    public void cameraTakesPhotoIntoAlbumAndOnlyATakenOneOpensTheEditor() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        home.findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file the camera would write, taken from the EXTRA_OUTPUT Uri.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(new Album().getAlbumStorageDir(home.getString(R.string.app_name)), photo.getParentFile());
        // The click itself must have created the album folder.
        assertTrue(photo.getParentFile().isDirectory());

        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Writes a real image under the chosen name, as a camera app would, before reporting
        // success.
        Waits.photo(photo.getParentFile(), photo.getName());
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(Editor_Activity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the exact path the camera was told to write to.
        assertEquals("file://" + photo.getAbsolutePath(), edit.getStringExtra("imageUri"));
    }

    @Test
    public void collectionButtonOpensCollection() {
        home.findViewById(R.id.collection).performClick();
        assertEquals(Collection_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The device's media provider, which Android asks to scan a file:// camera output of an app
     * that targets SDK 22, and whose answer becomes the camera's output. The host has none; this one
     * answers with the file's own Uri.
     */
    public static class MediaScanner extends ContentProvider {
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }
        /**
         * Returning true reports the provider as ready; the other methods answer with null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
