/*
 * Binds BeautifulFragment's ViewPager2 field to the view with id viewPager when constructed,
 * throwing if that view is absent or of another type, and clears the field on unbind; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.fenvivan.media.view.main.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvivan.media.R;

public class BeautifulFragment_ViewBinding implements Unbinder {
    private BeautifulFragment target;

    @UiThread
    public BeautifulFragment_ViewBinding(BeautifulFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautifulFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
