/*
 * A scroll view that shows a registered back-to-top image once it has scrolled further than its
 * own height, and hides it otherwise; tapping the image smooth-scrolls to the top.
 */
package com.dralero.dsuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

/**
 * 滑动超过一屏显示回到顶部按钮
 */
public class My2TopScrollView extends NestedScrollView {

    private ImageView goTopView;

    public My2TopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageViewOnClickGoToFirst(ImageView imageView) {
        goTopView = imageView;
        // Stays hidden until the first scroll past one view height.
        goTopView.setVisibility(GONE);
        goTopView.setOnClickListener(v -> smoothScrollTo(0, 0));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Before an image is registered, scrolling does nothing extra.
        if (goTopView != null) {
            goTopView.setVisibility(t > getHeight() ? VISIBLE : GONE);
        }
    }
}
