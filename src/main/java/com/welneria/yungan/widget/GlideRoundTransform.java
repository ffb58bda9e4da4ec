/*
 * Glide bitmap transformation that centre-crops to the target size and then rounds the corners
 * using a radius given in dp. The disk cache key, equals and hashCode all include the radius.
 * Because of that, Glide reuses a cached result only for the same radius and keeps results for
 * different radii apart.
 */
package com.welneria.yungan.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再按 dp 圆角裁剪
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.welneria.yungan.widget.GlideRoundTransform";
    private final int mRadius;

    /**
     * @param context 不使用（适配器可能在 mContext 赋值前创建本对象）
     * @param dp      圆角半径，单位 dp
     */
    public GlideRoundTransform(Context context, int dp) {
        // Density comes from the system resources, not the context; for example, 8 dp at density
        // 2.75 gives round(22.0) = 22 px.
        mRadius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so that the corners are rounded on the bitmap that is actually
        // shown.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }
}
