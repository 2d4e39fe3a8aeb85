/*
 * Drives a TitanicTextView through its setMaskX and setMaskY setters with two endless linear
 * animators played together.
 */
package com.alsalix.camera.scary.editor.animation_splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Moves the wave inside a TitanicTextView's letters, sideways and up and down, endlessly.
 */
public class Titanic {

    public void start(TitanicTextView textView) {
        // The shader repeats every WAVE_LENGTH px, so jumping back from 120 to 0 each second looks
        // seamless.
        ObjectAnimator sideways = ObjectAnimator.ofFloat(textView, "maskX", 0, TitanicTextView.WAVE_LENGTH);
        sideways.setDuration(1000);
        ObjectAnimator upDown = ObjectAnimator.ofFloat(textView, "maskY", 0.25f, 0.75f);
        upDown.setDuration(5000);
        // REVERSE makes the level rise for 5 s and fall for 5 s instead of jumping back.
        upDown.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet wave = new AnimatorSet();
        for (ObjectAnimator animator : new ObjectAnimator[]{sideways, upDown}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        wave.playTogether(sideways, upDown);
        wave.start();
    }
}
