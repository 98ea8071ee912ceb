// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which Maven Central does not serve; it shows the image and reports taps, without zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float mTouchX, mTouchY;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mTouchX = event.getX();
        mTouchY = event.getY();
        return super.onTouchEvent(event);
    }

    /** A single tap calls the listener with the last touch position as fractions of the view's size. */
    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhotoTap(PhotoView.this, getWidth() > 0 ? mTouchX / getWidth() : 0,
                        getHeight() > 0 ? mTouchY / getHeight() : 0);
            }
        });
    }
}
