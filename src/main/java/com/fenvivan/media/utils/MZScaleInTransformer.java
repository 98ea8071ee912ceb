package com.fenvivan.media.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks and fades the cards beside the current one, so the current card stands out.
 */
public class MZScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - (1f - MIN_SCALE) * offset);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
