/*
 * Connects SelectProductActivity's annotated fields and click handler to views in its layout, and
 * disconnects them again in unbind. Each lookup throws an IllegalStateException naming the field
 * when the id is missing or the view has another type. The two clickable views forward taps to
 * onViewClicked through debounced listeners, and are also kept in fields so unbind can detach
 * those listeners.
 */
package com.dralero.dsuser.rongyun.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;

public class SelectProductActivity_ViewBinding implements Unbinder {
    private SelectProductActivity target;

    /**
     * Held only so unbind can remove the click listeners attached in the constructor.
     */
    private View ttFinishView;
    private View ttTvRView;

    public SelectProductActivity_ViewBinding(SelectProductActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // One view supplies both the field and the click listener, so it is looked up once and
        // then cast separately.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // Debounced so a burst of repeated taps does not run onViewClicked, and thus finish or
        // returnData, several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
        target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
        ttTvRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectProductActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running the clears again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ttFinish = null;
        target.ttContent = null;
        target.ttTvR = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity through
        // the captured target parameter.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        ttTvRView.setOnClickListener(null);
        ttTvRView = null;
    }
}
