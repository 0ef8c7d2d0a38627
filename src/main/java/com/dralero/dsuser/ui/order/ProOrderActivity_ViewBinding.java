/*
 * Finds the close icon, title text, tab strip, list and refresh container of an order-list screen,
 * stores each in a field of ProOrderActivity, and routes the close icon's clicks to its
 * onViewClicked(). unbind() clears those fields and detaches the listener. A binding can be
 * unbound only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class ProOrderActivity_ViewBinding implements Unbinder {
  private ProOrderActivity target;

  /**
   * Kept separately because unbind() nulls target.ttFinish before it removes the listener.
   */
  private View ttFinishView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or the first lookup fails.
   */
  public ProOrderActivity_ViewBinding(ProOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProOrderActivity_ViewBinding(final ProOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The listener drops clicks that arrive too soon after the previous one. It captures the
    // constructor's final target rather than the field, so it keeps the activity reachable until
    // unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProOrderActivity target = this.target;
    // Nulling the field first makes a second unbind() fail here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
