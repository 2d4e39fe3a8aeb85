/*
 * get creates a typeface on its first request and afterwards returns that same object, locked on
 * the map so two threads can't both create one for the same name.
 */
package com.alsalix.camera.scary.editor.animation_splash;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Typefaces made from the app's assets, each made once and then kept by its asset name.
 */
public class Typefaces {

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    public static Typeface get(Context context, String name) {
        synchronized (cache) {
            if (!cache.containsKey(name)) {
                cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
            }
            return cache.get(name);
        }
    }
}
