/*
 * Binds DpProFragment's views from an inflated layout and clears them again. The constructor looks
 * up each required view by id, casts it to the field's type and writes it into the fragment. It
 * also routes clicks on the fm_more frame through a debouncing listener to onViewClicked. unbind
 * nulls every bound field and removes that listener, and the fragment's callbacks rely on those
 * nulls to skip replies that arrive late.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class DpProFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DpProFragment target;
  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view;

  public DpProFragment_ViewBinding(DpProFragment target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // One lookup serves both the field and the click handler; the description string goes into the
    // exception thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.fm_more, "field 'fmMore' and method 'onViewClicked'");
    target.fmMore = Utils.castView(view, R.id.fm_more, "field 'fmMore'", FrameLayout.class);
    this.view = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps trigger
    // one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DpProFragment target = this.target;
    // Calling unbind a second time fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tabLayout = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.fmMore = null;

    view.setOnClickListener(null);
    view = null;
  }
}
