/*
 * Lays children out left to right in rows, starting a new row when the next child would pass the
 * right padding, with 8dp between items and between rows. onMeasure and onLayout share one pass in
 * layoutChildren. When measuring, that pass sizes each child and adds up the row heights. When
 * laying out, it places the children using the sizes from the last measure, so a measure must come
 * before a layout.
 */
package com.dralero.dsuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View从左到右排列，放不下时换行
 */
public class FlowLayout extends ViewGroup {

    private final int spacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = layoutChildren(width, false);
        // The width is taken from the spec as given; the height is the rows plus vertical padding,
        // limited by resolveSize to the spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width is needed, because children are positioned relative to this view.
        layoutChildren(r - l, true);
    }

    /**
     * Measures (or lays out) the children in rows and returns the height of the rows.
     */
    private int layoutChildren(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!layout) {
                // Each child may be as wide as the whole view and as tall as it likes.
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Only a row that already holds a child can wrap, so a child wider than the view still
            // gets a row of its own. Example with width 300, no padding and spacing 16: two
            // 140-wide children sit at x 0 and 156; a third would end at 312 + 140 = 452 > 300, so
            // it moves to x 0 on the next row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                // The next row starts below the tallest child of the row just finished, plus the
                // spacing.
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, getPaddingTop() + y, x + w, getPaddingTop() + y + h);
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // No spacing is added after the last row; with no visible children the result is 0.
        return y + rowHeight;
    }
}
