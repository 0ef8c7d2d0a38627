/*
 * Binds HisActivity's toolbar, list, refresh layout and bottom bar fields by id. Clicks on the
 * back arrow, right toolbar text, select-all text and delete text all go to the single
 * onViewClicked(View), which tells them apart by view id. unbind clears the fields, detaches all
 * four listeners, and throws if it runs twice.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class HisActivity_ViewBinding implements Unbinder {
  private HisActivity target;

  /**
   * One saved view per click target lets unbind remove each listener; tvDelView has no matching
   * activity field.
   */
  private View ttFinishView;

  private View ttTvRView;

  private View tvAllSelectView;

  private View tvDelView;

  @UiThread
  public HisActivity_ViewBinding(HisActivity target) {
    // Searches the whole decor view, so every listed id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisActivity_ViewBinding(final HisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tv_del is bound for its click only, so the description names just the method and the
    // activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HisActivity target = this.target;
    // A cleared target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.tvAllSelect = null;
    target.llBottom = null;

    // Each listener is removed so the views no longer reference the activity through these
    // anonymous listeners.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
