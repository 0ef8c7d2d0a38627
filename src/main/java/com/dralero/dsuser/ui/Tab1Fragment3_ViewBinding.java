/*
 * Connects Tab1Fragment3's view fields to the views found by id under the given root, and sends
 * clicks on tv0, tv1, tv5, fm2 and fm3 to onViewClicked2 and clicks on iv_gg to onViewClicked. The
 * constructor needs the inflated layout; a missing id or a wrong view type throws from the
 * ButterKnife Utils lookups. unbind undoes both parts and may run only once.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.My2TopScrollView;

public class Tab1Fragment3_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  private Tab1Fragment3 target;

  /**
   * Views that received click listeners are kept so unbind can detach them. fm2 and fm3 have no
   * fragment fields, so only these references reach them.
   */
  private View tv0ClickView;
  private View tv1ClickView;
  private View tv5ClickView;
  private View ivGgClickView;
  private View fm2ClickView;
  private View fm3ClickView;

  public Tab1Fragment3_ViewBinding(final Tab1Fragment3 target, View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // tv0 is both a field and a click source, so it is looked up once, cast for the field, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked2'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0ClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked2'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // tv2 and tv3 get no listeners; their highlight is set from the fm2 and fm3 click branches.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked2'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg' and method 'onViewClicked'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    ivGgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // Bound as a plain View with no cast, since it only serves as a popup anchor.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Only the click is bound for fm2; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.fm2, "method 'onViewClicked2'");
    fm2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm3, "method 'onViewClicked2'");
    fm3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab1Fragment3 target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's callbacks tell, via checks such as the smartRefresh
    // null test, that the views are gone.
    target.llRoot = null;
    target.llEmpty = null;
    target.tabLayout = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv5 = null;
    target.ivGg = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.scrollView = null;
    target.ivTop = null;
    target.line = null;

    // Removing listeners stops the views from holding references back to the fragment through
    // target.
    tv0ClickView.setOnClickListener(null);
    tv0ClickView = null;
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv5ClickView.setOnClickListener(null);
    tv5ClickView = null;
    ivGgClickView.setOnClickListener(null);
    ivGgClickView = null;
    fm2ClickView.setOnClickListener(null);
    fm2ClickView = null;
    fm3ClickView.setOnClickListener(null);
    fm3ClickView = null;
  }
}
