/*
 * Draws a fixed bitmap scaled to cover the whole view with its aspect ratio kept and centred, so
 * any overflow on one axis falls outside the view; the matrix is rebuilt from the current size on
 * every draw.
 */
package com.eltavel.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

/**
 * Shows one picked image filling its frame slot (centre-crop).
 */
public class SandboxView extends View {
    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The larger ratio makes both sides at least fill the view; for example, a 60×40 bitmap in
        // a 300×300 view gives max(5, 7.5) = 7.5, which is 450×300.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Half the overflow is moved off each side: (300 − 450) / 2 = −75 on x and 0 on y for the
        // example above.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
