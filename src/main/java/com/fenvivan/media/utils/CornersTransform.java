/*
 * Glide BitmapTransformation that centre-crops the decoded bitmap to the target size and then
 * rounds its corners. The radius is converted to pixels once, in the constructor. equals, hashCode
 * and updateDiskCacheKey all depend on that pixel radius, so Glide's caches treat two instances
 * with the same radius as the same transformation.
 */
package com.fenvivan.media.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to its view and rounds its corners by a radius in
 * dp.
 */
public class CornersTransform extends BitmapTransformation {
    /**
     * Mixed into the hash and the disk key so that these keys differ from those of other
     * transformations.
     */
    private static final String ID = "com.fenvivan.media.utils.CornersTransform";
    private final int radius;

    public CornersTransform(Context context, int radiusDp) {
        // For example, 8 dp at density 2.75 gives 22.0, which rounds to a radius of 22 px.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs before the rounding, so the corners are cut on the final visible edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances with the same pixel radius are equal, so Glide can reuse a cached result
        // between them.
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Has to change whenever equals does. Otherwise the disk cache would return a bitmap made
        // with another radius.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
