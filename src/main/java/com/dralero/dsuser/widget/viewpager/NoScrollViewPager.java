/*
 * A ViewPager that ignores touch input, so pages change only through code, and that switches pages
 * without animation.
 */
package com.dralero.dsuser.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止滑动的ViewPager，切换页面没有动画
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the page content, so it stays clickable.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument call is sent to the no-animation form; the two-argument form still
        // animates if asked to.
        super.setCurrentItem(item, false);
    }
}
