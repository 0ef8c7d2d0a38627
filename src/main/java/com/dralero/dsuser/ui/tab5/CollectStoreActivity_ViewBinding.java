/*
 * Wires a CollectStoreActivity to its layout with ButterKnife. The constructor finds the back
 * arrow, title, SmartRefreshLayout and SwipeRecyclerView by id, stores them in the activity's
 * fields and routes back-arrow clicks to onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.dralero.dsuser.R;

public class CollectStoreActivity_ViewBinding implements Unbinder {
    private CollectStoreActivity target;
    /**
     * Saved so unbind can still detach the back arrow's listener after the activity field has been
     * cleared.
     */
    private View ttFinishView;

    @UiThread
    public CollectStoreActivity_ViewBinding(CollectStoreActivity target) {
        // The decor view is the search root, so each bound id must be present somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectStoreActivity_ViewBinding(final CollectStoreActivity target, View source) {
        this.target = target;

        View view;
        // Throws when tt_finish is missing, and the description string names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        CollectStoreActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.smartRefresh = null;
        target.recyclerView = null;

        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
    }
}
