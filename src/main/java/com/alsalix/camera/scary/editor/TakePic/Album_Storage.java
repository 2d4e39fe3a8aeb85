package com.alsalix.camera.scary.editor.TakePic;

import java.io.File;

/**
 * Subclasses decide which storage root the named album folder sits under.
 */
public abstract class Album_Storage {

    /**
     * Returns a File object of a given folder ( name)
     *
     * @param albumName the name of the folder in the External Public Storage Pictures Directory
     * @return a File object from a package of the External Public Storage Pictures Directory
     */
    public abstract File getAlbumStorageDir(String albumName);
}
