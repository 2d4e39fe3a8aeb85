/*
 * Drives Collection_Activity over the real folder that FilePath names, filling it with 40 × 30
 * PNGs from Waits.photo. choose taps the first grid cell and picks an option of the dialog that
 * opens; the tests show that 0 views, 1 edits, 2 deletes and 3 shares. Each test expects the
 * folder to hold only the images it writes itself.
 */
package com.alsalix.camera.scary.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alsalix.camera.scary.editor.Data.FilePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * A path string resolved through the application context, by the same call Editor_Activity
     * saves through.
     */
    private final File folder = new File(FilePath.getFilePath(RuntimeEnvironment.getApplication()));

    private Collection_Activity open() {
        // setup runs the activity up to visible, so the grid is laid out and has child views to
        // tap.
        return Robolectric.buildActivity(Collection_Activity.class).setup().get();
    }

    /** Taps the only saved image and picks option i of the dialog. */
    private void choose(Collection_Activity collection, int i) {
        RecyclerView grid = collection.findViewById(R.id.Img_saved);
        grid.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        // Runs the work the tap posted before the caller looks for a started activity or a new
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsOneCellPerSavedImageOrSaysThereAreNone() throws Exception {
        Collection_Activity empty = open();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.opps_text).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.Img_saved)).getAdapter().getItemCount());
        // A folder path that cannot be listed (here a plain file) shows the same empty grid.
        folder.delete();
        folder.createNewFile();
        assertEquals(View.VISIBLE, open().findViewById(R.id.opps_text).getVisibility());
        folder.delete();

        Waits.photo(folder, "a.png");
        Waits.photo(folder, "b.png");
        Collection_Activity collection = open();
        RecyclerView grid = collection.findViewById(R.id.Img_saved);
        // Counting children works because both cells fit on screen, so both are laid out.
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, collection.findViewById(R.id.opps_text).getVisibility());
        // Picasso decodes thumbnails off the main thread; Waits.until keeps the looper moving
        // until the second cell has its image.
        Waits.until(() -> ((ImageView) grid.getChildAt(1)).getDrawable() != null, 5000);

        collection.findViewById(R.id.onback).performClick();
        assertTrue(collection.isFinishing());
    }

    @Test
    public void viewEditAndShareHandOverTheImage() throws Exception {
        String uri = "file://" + Waits.photo(folder, "a.png").getAbsolutePath();
        Collection_Activity collection = open();

        choose(collection, 0);
        Intent view = shadowOf(collection).getNextStartedActivity();
        assertEquals(Result_Activity.class.getName(), view.getComponent().getClassName());
        assertEquals(uri, view.getStringExtra("imageUri"));

        choose(collection, 1);
        Intent edit = shadowOf(collection).getNextStartedActivity();
        assertEquals(Editor_Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals(uri, edit.getStringExtra("imageUri"));

        choose(collection, 3);
        Intent chooser = shadowOf(collection).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse(uri), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesTheImageAndItsCell() throws Exception {
        File image = Waits.photo(folder, "a.png");
        Collection_Activity collection = open();

        choose(collection, 2);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation must leave the file in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(image.exists());

        choose(collection, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the deletion and the grid update run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        assertEquals(0, ((RecyclerView) collection.findViewById(R.id.Img_saved)).getChildCount());
        assertEquals(View.VISIBLE, collection.findViewById(R.id.opps_text).getVisibility());
        // Compared character for character with the text the activity shows.
        assertEquals("Image deleted susccessfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultShowsTheImage() throws Exception {
        File image = Waits.photo(folder, "a.png");
        Result_Activity result = Robolectric.buildActivity(Result_Activity.class,
                new Intent().putExtra("imageUri", "file://" + image.getAbsolutePath())).setup().get();
        ImageView shown = result.findViewById(R.id.result_image);
        Waits.until(() -> shown.getDrawable() != null, 5000);
        // 40 is the width Waits.photo writes, so the image reaches the view at its own size.
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
