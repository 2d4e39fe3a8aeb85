/*
 * Builds Splash_granny and checks its loading text: the font comes from the Typefaces cache, and a
 * wave shader is installed and has moved. Granny_Activity starts only when the splash finishes on
 * its own.
 */
package com.alsalix.camera.scary.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alsalix.camera.scary.editor.animation_splash.TitanicTextView;
import com.alsalix.camera.scary.editor.animation_splash.Typefaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsWavingLoadingTextInItsFontThenOpensHome() throws Exception {
        Splash_granny splash = Robolectric.buildActivity(Splash_granny.class).setup().get();
        TitanicTextView text = splash.findViewById(R.id.loading_text);
        // assertSame holds only because Typefaces hands back the cached object.
        assertSame(Typefaces.get(splash, "Loading_font.ttf"), text.getTypeface());
        assertNotNull(text.getPaint().getShader());
        // Robolectric plays a started animation through at the next idle (ending endless ones), so
        // the wave is seen where the animator has moved it.
        shadowOf(Looper.getMainLooper()).idle();
        // maskX must differ from 0 by more than 1 px.
        assertNotEquals(0f, text.getMaskX(), 1f);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Up to 6 s of polling for the splash to end.
        Waits.until(splash::isFinishing, 6000);
        assertEquals(Granny_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
