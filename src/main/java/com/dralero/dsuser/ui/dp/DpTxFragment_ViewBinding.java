/*
 * Looks up DpTxFragment's two grids, its "more" frame and its refresh layout in the inflated view,
 * assigns them to the fragment, and routes debounced clicks on the frame to onViewClicked. unbind
 * nulls those fields and detaches the click listener. The fragment's network callbacks use those
 * nulls to detect a destroyed view, and a second unbind throws.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class DpTxFragment_ViewBinding implements Unbinder {
  private DpTxFragment target;
  /**
   * The clickable frame, kept so unbind can remove its listener.
   */
  private View view;

  public DpTxFragment_ViewBinding(DpTxFragment target, View source) {
    this.target = target;

    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.fm_more, "field 'fmMore' and method 'onViewClicked'");
    target.fmMore = Utils.castView(view, R.id.fm_more, "field 'fmMore'", FrameLayout.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A missing id fails here with an exception that names the field.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DpTxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.fmMore = null;
    target.smartRefresh = null;

    // Detaching the listener stops a click from reaching a fragment whose views are already
    // cleared.
    view.setOnClickListener(null);
    view = null;
  }
}
