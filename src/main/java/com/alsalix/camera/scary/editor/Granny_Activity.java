/*
 * Takes a photo and hands it to the editor. The camera click makes the album folder, picks a
 * timestamped file in it and asks a camera app to write there; onActivityResult then opens
 * Editor_Activity on that same file. photoFile carries the path between the two, so a result only
 * makes sense after a click.
 */
package com.alsalix.camera.scary.editor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alsalix.camera.scary.editor.TakePic.Album;

import java.io.File;

/**
 * Home screen: takes a photo into the album folder and opens it in the editor, or opens the
 * collection of saved images.
 */
public class Granny_Activity extends AppCompatActivity {

    static final int TAKE_PHOTO = 1;
    File photoFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.granny_activity);
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File dir = new Album().getAlbumStorageDir(getString(R.string.app_name));
                // The camera app writes into this folder, so it must exist; mkdirs does nothing if
                // it already does.
                dir.mkdirs();
                photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(camera, TAKE_PHOTO);
            }
        });
        findViewById(R.id.collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Granny_Activity.this, Collection_Activity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture opens nothing.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            Intent edit = new Intent(this, Editor_Activity.class);
            edit.putExtra("imageUri", "file://" + photoFile.getAbsolutePath());
            startActivity(edit);
        }
    }
}
