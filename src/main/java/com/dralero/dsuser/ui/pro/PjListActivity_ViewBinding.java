/*
 * Connects PjListActivity's title, list and refresh-layout fields to views in its window, and
 * sends taps on the close icon to the no-argument onViewClicked(). unbind clears the three fields
 * and detaches the listener, and it throws if called a second time.
 */
package com.dralero.dsuser.ui.pro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
public class PjListActivity_ViewBinding implements Unbinder {
  private PjListActivity target;

  private View ttFinishView;

  public PjListActivity_ViewBinding(PjListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjListActivity_ViewBinding(final PjListActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is not stored in the activity, so ttFinishView is the only reference unbind
    // has to detach its listener.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded, matching the @OnClick method, which takes no
        // parameters.
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PjListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttContent = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
