/*
 * Binds the activity's view fields and click handlers from a root view, and undoes that on unbind.
 * The constructor looks up each required view by id, casts it where the field has a type, and
 * attaches a debouncing click listener that forwards to onViewClicked or onViewClicked1. Views
 * that carry a listener are also kept in fields here so unbind can detach them. unbind clears the
 * target's fields and these listeners, and may run only once per binding.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class ProCateListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ProCateListActivity target;

  /**
   * Clickable views kept here only to remove their listeners in unbind; iv_sx and fm1 to fm3 have
   * no field on the target.
   */
  private View ttFinishView;

  private View tv0View;

  private View ivNetView;

  private View ivTopView;

  private View ivSxView;

  private View fm1View;

  private View fm2View;

  private View fm3View;

  @UiThread
  public ProCateListActivity_ViewBinding(ProCateListActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProCateListActivity_ViewBinding(final ProCateListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when the view is
    // missing.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked1'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener ignores rapid repeat clicks, then forwards to onViewClicked1 with
    // the clicked view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // tv0 goes to onViewClicked, the sort bar handler, while the toolbar and floating buttons go
    // to onViewClicked1.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_net, "field 'ivNet' and method 'onViewClicked1'");
    target.ivNet = Utils.castView(view, R.id.iv_net, "field 'ivNet'", ImageView.class);
    ivNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked1'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Only a click binding, so this view is not assigned to any target field.
    view = Utils.findRequiredView(source, R.id.iv_sx, "method 'onViewClicked1'");
    ivSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm1, "method 'onViewClicked'");
    fm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm2, "method 'onViewClicked'");
    fm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm3, "method 'onViewClicked'");
    fm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProCateListActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity's callbacks notice an unbound screen, as getList does by
    // checking smartRefresh.
    target.line = null;
    target.llRoot = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.tabLayout = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivNet = null;
    target.ivTop = null;
    target.llEmpty = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    ivNetView.setOnClickListener(null);
    ivNetView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivSxView.setOnClickListener(null);
    ivSxView = null;
    fm1View.setOnClickListener(null);
    fm1View = null;
    fm2View.setOnClickListener(null);
    fm2View = null;
    fm3View.setOnClickListener(null);
    fm3View = null;
  }
}
