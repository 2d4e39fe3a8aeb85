/*
 * Shows the photo from the intent, opens the sticker picker fragment in sticker_container on
 * demand, and stacks each sticker it hands back inside editor_frame. saveImage renders
 * editor_frame as it stands, so the saved PNG holds the photo as shown with every sticker on top.
 * onCreate must have set editor_frame before either of them runs.
 */
package com.alsalix.camera.scary.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alsalix.camera.scary.editor.Data.FilePath;
import com.alsalix.camera.scary.editor.sticker_item.load_stickers_View;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo of the extra "imageUri", places stickers picked in load_stickers_View over it,
 * and saves photo and stickers as a new PNG in the folder the collection lists.
 */
public class Editor_Activity extends AppCompatActivity {

    FrameLayout editor_frame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_activity);
        editor_frame = findViewById(R.id.editor_frame);
        Picasso.with(this).load(getIntent().getStringExtra("imageUri")).into((ImageView) findViewById(R.id.editor_image));
        findViewById(R.id.open_stickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // replace, not add, so a second tap swaps in a fresh picker instead of stacking
                // two.
                getSupportFragmentManager().beginTransaction().replace(R.id.sticker_container, new load_stickers_View()).commit();
            }
        });
        findViewById(R.id.save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
    }

    /**
     * Places the picked sticker over the centre of the photo and goes back to the photo.
     */
    public void openDialogueStickers(Bitmap bitmap) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(bitmap);
        // Later children draw over earlier ones, so the newest sticker sits on top, at its
        // bitmap's own size.
        editor_frame.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backto_Edit();
    }

    /**
     * Closes the sticker picker.
     */
    public void backto_Edit() {
        // Null when no picker is shown; then nothing is committed.
        Fragment picker = getSupportFragmentManager().findFragmentById(R.id.sticker_container);
        if (picker != null) {
            getSupportFragmentManager().beginTransaction().remove(picker).commit();
        }
    }

    private void saveImage() {
        // The bitmap has the frame's on-screen size, not the photo's, which EditorTest checks.
        Bitmap bitmap = Bitmap.createBitmap(editor_frame.getWidth(), editor_frame.getHeight(), Bitmap.Config.ARGB_8888);
        editor_frame.draw(new Canvas(bitmap));
        File file = new File(FilePath.getFilePath(this), "IMG_" + System.currentTimeMillis() + ".png");
        // A folder path that cannot hold the file makes the constructor throw, which leads to the
        // failure message.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the encoder ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            FilePath.ShowSnackBar("Image saved", this);
        } catch (IOException e) {
            FilePath.ShowSnackBar("Image could not be saved", this);
        }
    }
}
