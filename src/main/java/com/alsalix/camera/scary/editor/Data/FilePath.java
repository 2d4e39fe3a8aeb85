/*
 * Builds the path of a folder named after the app under external storage, creating the folder on
 * first use, and shows long snackbar messages over an activity's content view.
 */
package com.alsalix.camera.scary.editor.Data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.Snackbar;

import com.alsalix.camera.scary.editor.R;

import java.io.File;

public class FilePath {

    static File filepath,dir;
    public static Bitmap bitmap= null;
    /**
     * The static fields are overwritten on each call, so they hold the values from the last
     * context passed in.
     */
    public static String getFilePath(Context context) {
        filepath = Environment.getExternalStorageDirectory();
        dir = new File(filepath.getAbsolutePath() + "/" + context.getString(R.string.app_name) + "/");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the path is returned whether or not the folder
            // could be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }


    public static void ShowSnackBar(String msg, Activity activity) {
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

}
