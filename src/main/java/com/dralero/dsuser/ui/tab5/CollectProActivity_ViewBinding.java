/*
 * Binds the views of CollectProActivity from a root view, looking up five fields. It adds a
 * debounced click listener only on tt_finish, which calls the activity's no-argument
 * onViewClicked. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. Each findRequiredView call throws when its id is missing. unbind works
 * once: it clears the five fields, then detaches the listener, and a second call throws
 * IllegalStateException.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.dralero.dsuser.R;

public class CollectProActivity_ViewBinding implements Unbinder {
    private CollectProActivity target;

    /**
     * Keeps the finish button so unbind can remove its listener.
     */
    private View view7f090435;

    public CollectProActivity_ViewBinding(CollectProActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectProActivity_ViewBinding(final CollectProActivity target, View source) {
        this.target = target;

        View view;
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        view7f090435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", SwipeRecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CollectProActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.ttFinish = null;
        target.ttContent = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;

        // Detaching the listener releases the anonymous class that holds the activity.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
    }
}
