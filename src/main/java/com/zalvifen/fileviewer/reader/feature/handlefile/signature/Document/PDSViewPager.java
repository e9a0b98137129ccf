/*
 * A ViewPager whose swiping can be switched off for multi-touch gestures. While swiping is off,
 * onInterceptTouchEvent returns false, so child pages keep receiving the touch events instead of
 * the pager taking them for paging.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature.Document;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import pageview.PageChangeListener;

import androidx.viewpager.widget.ViewPager;

public class PDSViewPager extends ViewPager {
    public Context context = null;
    public boolean swipeEnabled = true;

    public PDSViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.context = paramContext;
        setOnPageChangeListener(new PageChangeListener(this, 0));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent paramMotionEvent) {
        // A second pointer turns paging off until the next ACTION_DOWN.
        if (paramMotionEvent.getActionMasked() == 0) {
            this.swipeEnabled = true;
        }
        // Any event with more than one pointer turns paging off. Only a later ACTION_DOWN turns it
        // back on, so paging stays off until the whole gesture ends.
        if (paramMotionEvent.getPointerCount() > 1) {
            this.swipeEnabled = false;
        }
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(paramMotionEvent);
        }
        // Not intercepting leaves the events with the child view under the touch.
        return false;
    }
}
