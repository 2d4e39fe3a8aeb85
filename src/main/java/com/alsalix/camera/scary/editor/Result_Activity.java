/*
 * Opens one screen whose only step is handing the "imageUri" string to Picasso, which loads it off
 * the main thread into result_image.
 */
package com.alsalix.camera.scary.editor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows, full size, the image named by the extra "imageUri".
 */
public class Result_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        Picasso.with(this).load(getIntent().getStringExtra("imageUri")).into((ImageView) findViewById(R.id.result_image));
    }
}
