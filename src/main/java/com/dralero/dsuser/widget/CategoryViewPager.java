/*
 * A MeasureViewPager with no behaviour of its own, so its height comes from its tallest measured
 * child page.
 */
package com.dralero.dsuser.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dralero.dsuser.widget.viewpager.MeasureViewPager;

/**
 * 首页分类，高度由分类页决定
 */
public class CategoryViewPager extends MeasureViewPager {

    public CategoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
