/*
 * Connects SearchTxActivity's annotated fields to views found under a root view and routes eight
 * clickable views to onViewClicked through debouncing listeners. Utils.findRequiredView throws
 * when an id is absent, so construction must happen after the activity's layout is in place.
 * unbind reverses the work by nulling each bound field and detaching each stored listener; a
 * second call throws because target is already null.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class SearchTxActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the binding as cleared.
   */
  private SearchTxActivity target;

  /**
   * Click views are kept separately from the activity's fields so that unbind can detach every
   * listener, including tt_finish, tt_tv_r, fm2 and fm3, which have no field of their own.
   */
  private View tv0ClickView;

  private View tv1ClickView;

  private View tv5ClickView;

  private View ivTopClickView;

  private View ttFinishClickView;

  private View ttTvRClickView;

  private View fm2ClickView;

  private View fm3ClickView;

  @UiThread
  public SearchTxActivity_ViewBinding(SearchTxActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTxActivity_ViewBinding(final SearchTxActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing or has the
    // wrong type.
    target.ttEdit = Utils.findRequiredViewAsType(source, R.id.tt_edit, "field 'ttEdit'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // Each view that is both a field and a click target is looked up once, cast for the field,
    // then stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0ClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not trigger two
    // refreshes or two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv2 and tv3 get fields but no listener; clicks reach onViewClicked through fm2 and fm3
    // instead.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked'");
    ttTvRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm2, "method 'onViewClicked'");
    fm2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm3, "method 'onViewClicked'");
    fm3ClickView = view;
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
    SearchTxActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttEdit = null;
    target.llRoot = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv5 = null;
    target.line = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivTop = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    tv0ClickView.setOnClickListener(null);
    tv0ClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    ivTopClickView.setOnClickListener(null);
    ivTopClickView = null;
    ttFinishClickView.setOnClickListener(null);
    ttFinishClickView = null;
    ttTvRClickView.setOnClickListener(null);
    ttTvRClickView = null;
    fm2ClickView.setOnClickListener(null);
    fm2ClickView = null;
    fm3ClickView.setOnClickListener(null);
    fm3ClickView = null;
  }
}
