package com.alsalix.camera.scary.editor.TakePic;

import android.os.Environment;

import java.io.File;

/**
 * This class defines the root directory of the pictures Album
 * inside the public pictures directory.
 */
public final class Album extends Album_Storage {

    /**
     * Only builds the File under the public Pictures directory. The folder is not created here, so
     * callers must create it before writing.
     */
    @Override
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
    }
}
