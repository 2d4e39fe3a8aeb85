/*
 * onSizeChanged builds the wave bitmap for the current height and sets it as the text paint's
 * shader. onDraw then shifts that shader by maskX and maskY before the text is drawn. Each setter
 * invalidates the view, so every animator step is redrawn.
 */
package com.alsalix.camera.scary.editor.animation_splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose letters are filled, below a wave line, in the text colour and left empty above
 * it. The wave is a shader made in code; Titanic moves it through maskX (sideways, in px) and maskY
 * (the wave's level, as a share of the height from the top).
 */
public class TitanicTextView extends TextView {

    static final int WAVE_LENGTH = 120;
    private BitmapShader wave;
    private final Matrix shaderMatrix = new Matrix();
    private float maskX, maskY = 0.5f;

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero height cannot make a bitmap, so no shader is built until the view has a size.
        if (h == 0) return;
        // One wave length wide and twice the view's height, the wave line in the middle: repeated
        // sideways, and stretched from its top and bottom rows up and down.
        Bitmap bitmap = Bitmap.createBitmap(WAVE_LENGTH, h * 2, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        path.moveTo(0, h);
        for (int x = 0; x <= WAVE_LENGTH; x++) {
            // Amplitude 8 px, one period across: x = 30 gives y = h + 8, and x = 90 gives h − 8.
            path.lineTo(x, h + 8 * (float) Math.sin(2 * Math.PI * x / WAVE_LENGTH));
        }
        path.lineTo(WAVE_LENGTH, h * 2);
        path.lineTo(0, h * 2);
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getCurrentTextColor());
        new Canvas(bitmap).drawPath(path, paint);
        // CLAMP stretches the empty top row upward and the filled bottom row downward.
        wave = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        getPaint().setShader(wave);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wave != null) {
            shaderMatrix.setTranslate(maskX, (maskY - 1) * getHeight());
            wave.setLocalMatrix(shaderMatrix);
        }
        super.onDraw(canvas);
    }

    public float getMaskX() {
        return maskX;
    }

    public void setMaskX(float maskX) {
        this.maskX = maskX;
        invalidate();
    }

    public void setMaskY(float maskY) {
        this.maskY = maskY;
        invalidate();
    }
}
