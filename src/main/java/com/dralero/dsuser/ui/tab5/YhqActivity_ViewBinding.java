/*
 * Binds the views of YhqActivity's layout into the activity's fields and routes clicks on the
 * finish icon and the three tabs tv1, tv2 and tv3 to the activity's single onViewClicked(View).
 * The constructor finds each required view by id under a root view and casts it into the matching
 * field. For the four clickable views it also keeps its own reference, so that unbind can detach
 * their listeners. unbind may run only once: it clears the activity's fields first and then
 * removes the listeners.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class YhqActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the flag that makes a second unbind throw.
     */
    private YhqActivity target;

    /**
     * Held only so unbind can remove this view's click listener; the activity's own field is
     * nulled separately.
     */
    private View ttFinishView;
    private View tv1View;
    private View tv2View;
    private View tv3View;

    public YhqActivity_ViewBinding(YhqActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public YhqActivity_ViewBinding(final YhqActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and ButterKnife puts it in the error
        // it raises when the id is not found.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks; every clickable view
        // passes itself to the same onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title text has no click handler, so it is bound as a field only.
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and refresh container are bound as fields only; their behaviour is set up in
        // the activity.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YhqActivity target = this.target;
        // A second call reaches this check with target already null and throws instead of touching
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.recyclerView = null;
        target.smartRefresh = null;

        // Clearing each listener drops the anonymous class's reference to the activity held
        // through target.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
    }
}
