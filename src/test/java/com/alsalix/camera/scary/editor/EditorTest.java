/*
 * Every test opens Editor_Activity on a 40 × 30 PNG kept in the cache folder. picker taps
 * open_stickers and idles so the fragment commit has run, then returns a view inside the picker.
 * assertPickerClosed checks that both the fragment and its list are gone, and snackbarText idles
 * and then reads the snackbar's text view.
 */
package com.alsalix.camera.scary.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsalix.camera.scary.editor.Data.FilePath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private Editor_Activity editor;
    private FrameLayout frame;

    @Before
    public void openEditorOnAPhoto() throws Exception {
        // Kept outside the collection folder, so the save test's first listed file is the saved
        // image, provided nothing else is there.
        File photo = Waits.photo(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        editor = Robolectric.buildActivity(Editor_Activity.class, new Intent()
                .putExtra("imageUri", "file://" + photo.getAbsolutePath())).setup().get();
        frame = editor.findViewById(R.id.editor_frame);
    }

    private View picker(int id) {
        editor.findViewById(R.id.open_stickers).performClick();
        // Fragment commits run later on the main thread; idling runs this one so the picker's
        // views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(id);
    }

    private void assertPickerClosed() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(editor.getSupportFragmentManager().findFragmentById(R.id.sticker_container));
        assertNull(editor.findViewById(R.id.sticker_itmes_view));
    }

    private String snackbarText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) editor.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void showsPhotoAndPlacesAStickerPickedFromATab() throws Exception {
        ImageView photo = editor.findViewById(R.id.editor_image);
        Waits.until(() -> photo.getDrawable() != null, 5000);
        assertEquals(40, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        RecyclerView stickers = (RecyclerView) picker(R.id.sticker_itmes_view);
        // The first tab shows 20 stickers; tapping sticker4 switches the list to 72 and shows only
        // that tab's pressed overlay.
        assertEquals(20, stickers.getAdapter().getItemCount());
        editor.findViewById(R.id.sticker4).performClick();
        assertEquals(72, stickers.getAdapter().getItemCount());
        int[] overlays = {R.id.sticker1_pressed, R.id.sticker2_pressed, R.id.sticker3_pressed, R.id.sticker4_pressed};
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, editor.findViewById(overlays[i]).getVisibility());
        }

        // Lets the list lay out the new tab's items before a holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Two children: the photo and the placed sticker, whose 48 px bitmap may arrive only after
        // a wait.
        Waits.until(() -> frame.getChildCount() == 2, 5000);
        ImageView sticker = (ImageView) frame.getChildAt(1);
        assertEquals(48, ((BitmapDrawable) sticker.getDrawable()).getBitmap().getWidth());
        assertPickerClosed();
    }

    @Test
    public void pickerBackArrowReturnsToThePhoto() {
        picker(R.id.backto_edit).performClick();
        assertPickerClosed();
        // The back arrow adds nothing, so only the photo remains.
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void saveWritesANewImageIntoTheCollectionFolderOrSaysItFailed() throws Exception {
        File folder = new File(FilePath.getFilePath(editor));
        editor.findViewById(R.id.save_image).performClick();
        assertEquals("Image saved", snackbarText());
        File saved = new File(folder, folder.list()[0]);
        // The saved width must equal the frame's on-screen width.
        assertEquals(frame.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());

        // The folder's name taken by a file: the image can't be written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        saved.delete();
        // A folder must be empty to be deleted, so the saved file goes first.
        folder.delete();
        folder.createNewFile();
        editor.findViewById(R.id.save_image).performClick();
        assertEquals("Image could not be saved", snackbarText());
    }
}
