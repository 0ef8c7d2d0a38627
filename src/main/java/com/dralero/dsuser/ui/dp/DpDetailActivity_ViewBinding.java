/*
 * Binds the detail activity's view fields from a root view and routes clicks on seven views to its
 * onViewClicked. Each lookup fails at bind time if a required view is missing or has the wrong
 * type. Each clickable view is kept in a field so unbind can remove its listener. unbind also
 * nulls the activity's fields and may run only once.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.RoundImageView;

public class DpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private DpDetailActivity target;

  /**
   * Hold the clickable views only so unbind can detach their listeners.
   */
  private View llQuanView;
  private View tvDpCollectView;
  private View ttFinishView;
  private View ttShareView;
  private View ttSearchView;
  private View tvDpKfView;
  private View llDpInfoView;

  @UiThread
  public DpDetailActivity_ViewBinding(DpDetailActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DpDetailActivity_ViewBinding(final DpDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the field and method for the error. castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.ll_quan, "field 'llQuan' and method 'onViewClicked'");
    target.llQuan = Utils.castView(view, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
    llQuanView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled, so
    // double taps do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp_collect, "field 'tvDpCollect' and method 'onViewClicked'");
    target.tvDpCollect = Utils.castView(view, R.id.tv_dp_collect, "field 'tvDpCollect'", TextView.class);
    tvDpCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are only bound, with no listener, so unbind needs no stored reference for them.
    target.ivDpLogo = Utils.findRequiredViewAsType(source, R.id.iv_dp_logo, "field 'ivDpLogo'", RoundImageView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvDpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dp_status, "field 'tvDpStatus'", TextView.class);
    target.tvDpFen1 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen1, "field 'tvDpFen1'", TextView.class);
    target.tvDpFen2 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen2, "field 'tvDpFen2'", TextView.class);
    target.tvDpFen3 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen3, "field 'tvDpFen3'", TextView.class);
    target.tvDpSales = Utils.findRequiredViewAsType(source, R.id.tv_dp_sales, "field 'tvDpSales'", TextView.class);
    target.tvDpDesc = Utils.findRequiredViewAsType(source, R.id.tv_dp_desc, "field 'tvDpDesc'", TextView.class);
    target.tvYhq1 = Utils.findRequiredViewAsType(source, R.id.tv_yhq1, "field 'tvYhq1'", TextView.class);
    target.tvYhq2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq2, "field 'tvYhq2'", TextView.class);
    target.tvYhq3 = Utils.findRequiredViewAsType(source, R.id.tv_yhq3, "field 'tvYhq3'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // These views are looked up only to attach the click handler; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_share, "method 'onViewClicked'");
    ttShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_search, "method 'onViewClicked'");
    ttSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp_kf, "method 'onViewClicked'");
    tvDpKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp_info, "method 'onViewClicked'");
    llDpInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DpDetailActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    target.llQuan = null;
    target.tvDpCollect = null;
    target.ivDpLogo = null;
    target.tvDpName = null;
    target.tvDpStatus = null;
    target.tvDpFen1 = null;
    target.tvDpFen2 = null;
    target.tvDpFen3 = null;
    target.tvDpSales = null;
    target.tvDpDesc = null;
    target.tvYhq1 = null;
    target.tvYhq2 = null;
    target.tvYhq3 = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching listeners stops the views from holding callbacks into the activity after
    // unbinding.
    llQuanView.setOnClickListener(null);
    llQuanView = null;
    tvDpCollectView.setOnClickListener(null);
    tvDpCollectView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttShareView.setOnClickListener(null);
    ttShareView = null;
    ttSearchView.setOnClickListener(null);
    ttSearchView = null;
    tvDpKfView.setOnClickListener(null);
    tvDpKfView = null;
    llDpInfoView.setOnClickListener(null);
    llDpInfoView = null;
  }
}
