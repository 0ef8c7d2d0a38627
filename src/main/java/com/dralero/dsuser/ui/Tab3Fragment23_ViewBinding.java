/*
 * Wires a Tab3Fragment23 to its layout. The constructor finds the refresh layout, list and top
 * icon by id, stores them in the fragment and sends icon clicks to onViewClicked. unbind later
 * clears those fields and the listener.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class Tab3Fragment23_ViewBinding implements Unbinder {
  private Tab3Fragment23 target;

  /**
   * This is kept because unbind nulls the fragment's ivTop but still has to detach the listener
   * from this view.
   */
  private View ivTopView;

  @UiThread
  public Tab3Fragment23_ViewBinding(final Tab3Fragment23 target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // The debouncing listener drops clicks that follow too closely before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab3Fragment23 target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.ivTop = null;

    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
