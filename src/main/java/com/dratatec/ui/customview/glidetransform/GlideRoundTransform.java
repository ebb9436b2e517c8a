/*
 * Rounds the corners of a bitmap. The whole source is drawn as a round rectangle through a clamped
 * bitmap shader onto a new ARGB_8888 bitmap of the same size, so only the corners turn
 * transparent. The radius is turned from dp into pixels once, in the constructor, and it is part
 * of the id so that transforms with different radii give different ids.
 */
package com.dratatec.ui.customview.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dratatec.ui.utils.DensityUtil;

/**
 * Rounds the corners of an image with a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // The radius is stored in pixels and stays fixed for the life of this instance.
        radius = DensityUtil.dp2px(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole bitmap, and the same radius is used on both axes, so each
        // corner is a quarter circle.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Appending the radius keeps two radii apart: 10 px and 20 px give two different ids.
        return getClass().getName() + radius;
    }
}
