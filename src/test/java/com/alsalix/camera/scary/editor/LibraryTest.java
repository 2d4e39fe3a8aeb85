/*
 * Checks three small pieces. getFilePath names and creates a folder named after the app under
 * external storage, and Item_Decoration gives its spacing to every side. The ads bundle carries
 * "npa" only when the flag is set.
 */
package com.alsalix.camera.scary.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.os.Environment;

import com.alsalix.camera.scary.editor.Data.FilePath;
import com.alsalix.camera.scary.editor.sticker_item.Item_Decoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void appFolderIsMadeUnderExternalStorageAndGridCellsGetSpaceOnEverySide() {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(FilePath.getFilePath(app));
        assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), folder);
        assertTrue(folder.isDirectory());

        Rect offsets = new Rect();
        // Nulls for view, parent and state hold only while getItemOffsets reads none of them.
        new Item_Decoration(4).getItemOffsets(offsets, null, null, null);
        assertEquals(new Rect(4, 4, 4, 4), offsets);
    }

    @Test
    public void adsAreAskedNonPersonalizedOnlyWhenFlagged() {
        Collection_Activity collection = Robolectric.buildActivity(Collection_Activity.class).setup().get();
        assertFalse(collection.getNonPersonalizedAdsBundle().containsKey("npa"));
        collection.mGetNonPersonalizedAdsBundle = true;
        // "npa" set to "1" is the extra the Google Mobile Ads SDK reads as a request for
        // non-personalized ads.
        assertEquals("1", collection.getNonPersonalizedAdsBundle().getString("npa"));
    }
}
