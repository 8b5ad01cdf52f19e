/*
 * A ViewPager whose swiping stays off until setScroll(true), and whose setCurrentItem always jumps
 * without animation.
 */
package com.valnerix.lcb.juneonexzcf.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class MainPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes until setScroll(true) is called.
     */
    private boolean isScroll = false;

    public MainPager(@NonNull Context context) {
        super(context);
    }

    public MainPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch to the child views, so taps inside pages still work
        // while paging is locked.
        if (isScroll) return super.onInterceptTouchEvent(ev);
        else return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes the touch so it goes no further, yet no page drag happens.
        if (isScroll) return super.onTouchEvent(ev);
        else return true;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }
    @Override
    public void setCurrentItem(int item) {
        // Page changes from code skip the smooth scroll and land on the target page at once.
        super.setCurrentItem(item, false);
    }

}
