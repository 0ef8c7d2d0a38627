/*
 * Connects TxPjListActivity's bound fields to views in the activity's decor view or in a given
 * root, and sends back-button taps through a debouncing listener to onViewClicked. Each lookup is
 * required, so a missing id or a view of the wrong type fails while binding. unbind clears the
 * fields and the listener and may run only once.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class TxPjListActivity_ViewBinding implements Unbinder {
  private TxPjListActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ttFinishView;

  public TxPjListActivity_ViewBinding(TxPjListActivity target) {
    // The window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TxPjListActivity_ViewBinding(final TxPjListActivity target, View source) {
    this.target = target;

    View view;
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TxPjListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Removing the listener stops a late tap from calling into the finished activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
