/*
 * Draws a timeline beside vertically stacked children: a grey line from the first child's top to
 * the last child's top and a dot at each child, with the first dot larger and in the main colour.
 * The constructor reserves a 30dp left padding for this gutter. The timeline is drawn before the
 * children.
 */
package com.dralero.dsuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dralero.dsuser.R;

/**
 * 物流时间轴：子View竖向排列，左边画竖线和圆点，第一条高亮
 */
public class EmsLineView extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Display density, the number of pixels per dp.
     */
    private final float dp;

    public EmsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dp = getResources().getDisplayMetrics().density;
        // Replaces any left padding set in XML so the gutter always stays 30dp.
        setPadding((int) (30 * dp), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int count = getChildCount();
        if (count > 0) {
            float x = 15 * dp;
            // The line ends and each dot sit 12dp below their child's top.
            float offset = 12 * dp;
            paint.setColor(0xFFDDDDDD);
            paint.setStrokeWidth(dp);
            canvas.drawLine(x, getChildAt(0).getTop() + offset, x, getChildAt(count - 1).getTop() + offset, paint);
            // Walking from the last child to the first means the colour switches to the main
            // colour just once, for the first child, while the rest keep the grey set above.
            for (int i = count - 1; i >= 0; i--) {
                if (i == 0) {
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
                }
                // The first dot has a 5dp radius and the others 4dp; at density 2 that is 10px and
                // 8px.
                canvas.drawCircle(x, getChildAt(i).getTop() + offset, (i == 0 ? 5 : 4) * dp, paint);
            }
        }
        // Children are drawn after the timeline, so they paint over it wherever they overlap.
        super.dispatchDraw(canvas);
    }
}
