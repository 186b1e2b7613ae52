// Stand-in for the common util library: bitmap scaling.
package com.didi.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The bitmap drawn into width x height: CENTER_CROP fills it and cuts the overflow, any other type stretches.
     * The source is recycled when asked.
     */
    public static Bitmap scaleBitmap(Bitmap src, float width, float height, ImageView.ScaleType type, boolean recycle) {
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Bitmap out = Bitmap.createBitmap(w, h, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
        Matrix m = new Matrix();
        float sx = w / (float) src.getWidth();
        float sy = h / (float) src.getHeight();
        if (type == ImageView.ScaleType.CENTER_CROP) {
            float s = Math.max(sx, sy);
            m.setScale(s, s);
            m.postTranslate((w - src.getWidth() * s) / 2f, (h - src.getHeight() * s) / 2f);
        } else {
            m.setScale(sx, sy);
        }
        new Canvas(out).drawBitmap(src, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        if (recycle && out != src) {
            src.recycle();
        }
        return out;
    }
}
