/*
 * Wires a Tab4Fragment to its layout. The constructor looks up nine views by id, stores them in
 * the fragment's fields and routes clicks on four of them to the single onViewClicked, which tells
 * them apart by view id. unbind reverses this by nulling every field and detaching each click
 * listener, and it may be called only once.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  private Tab4Fragment target;

  /**
   * These four references outlive the nulling of the fragment's fields in unbind, so the click
   * listeners can still be removed from the views.
   */
  private View tvAllSelectView;

  private View ttTvRView;

  private View tvSubmitView;

  private View ivTopView;

  @UiThread
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect' and method 'onViewClicked'");
    target.mTvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'mTvAllSelect'", TextView.class);
    tvAllSelectView = view;
    // Each debouncing listener drops clicks that follow too closely and forwards the rest to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab4Fragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.mTvAllSelect = null;
    target.tvAll = null;
    target.mTvAllMoney = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.tvSubmit = null;
    target.ivTop = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding.
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
