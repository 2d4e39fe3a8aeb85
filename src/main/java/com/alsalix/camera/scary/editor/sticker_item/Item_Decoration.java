/*
 * Gives every RecyclerView item the same pixel gap on all four sides, so neighbouring items end up
 * two gaps apart.
 */
package com.alsalix.camera.scary.editor.sticker_item;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class Item_Decoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * The space value is used as pixels.
     */
    public Item_Decoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
