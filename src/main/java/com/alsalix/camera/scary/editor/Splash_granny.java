package com.alsalix.camera.scary.editor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alsalix.camera.scary.editor.animation_splash.Titanic;
import com.alsalix.camera.scary.editor.animation_splash.TitanicTextView;
import com.alsalix.camera.scary.editor.animation_splash.Typefaces;

public class Splash_granny extends AppCompatActivity {

    /**
     * While true, the wait loop keeps sleeping. Setting it false ends the wait at the next check
     * and opens the next screen early.
     */
    protected boolean isLoaded = true;
    /**
     * Minimum splash length in ms. Since each step sleeps 4000 ms, one step already passes 2000,
     * so the splash lasts about 4 s.
     */
    protected int splashTime = 2000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh);

        TitanicTextView tv = findViewById(R.id.loading_text);

        // set fancy typeface
        tv.setTypeface(Typefaces.get(this, "Loading_font.ttf"));

// start animation
        new Titanic().start(tv);

        // The wait runs on its own thread so sleeping never blocks the UI thread that drives the
        // text animation.
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    try {
                        // Step count: with waited 0 and splashTime 2000, one 4000 ms sleep runs,
                        // then waited = 4000 ends the loop.
                        while((isLoaded) && (waited < splashTime)) {
                            sleep(4000);
                            if(isLoaded) {
                                waited += 4000;
                            }
                        }
                    } catch (InterruptedException e) {
                        // do nothing
                        e.toString();
                    }
                } finally {
                    runOnUiThread(new Runnable() {
                        public void run() {
                        }
                    });
                    // Being inside finally, this navigation also runs when the sleep is
                    // interrupted, so the splash moves on and closes itself, unless the user
                    // has already left it with back.
                    if (!isFinishing()) {
                        startActivity(new Intent(Splash_granny.this, Granny_Activity.class));
                    }
                    finish();
                }
            }
        };
        splashThread.start();

        // apply some fancy effect on your TextView
        new Titanic().start(tv);

    }
}
