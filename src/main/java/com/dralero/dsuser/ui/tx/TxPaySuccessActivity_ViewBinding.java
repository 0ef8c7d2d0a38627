/*
 * Binds TxPaySuccessActivity's six view fields from its layout and routes the four button clicks
 * to onViewClicked. The constructor performs the lookups and attaches debounced listeners. unbind
 * clears the fields, removes the four listeners and may run only once.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.My2TopScrollView;

public class TxPaySuccessActivity_ViewBinding implements Unbinder {
  private TxPaySuccessActivity target;

  /**
   * One field per clickable view, kept so unbind can detach its listener; views only copied into
   * activity fields need none.
   */
  private View ttFinishView;

  private View btnLookView;

  private View btnKfView;

  private View btnAgainView;

  public TxPaySuccessActivity_ViewBinding(TxPaySuccessActivity target) {
    // Looks up views under the decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public TxPaySuccessActivity_ViewBinding(final TxPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // tt_finish is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Debouncing stops a quick double tap from opening the order detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
    btnLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_kf gets a listener like the others; what a click does is decided in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_kf, "method 'onViewClicked'");
    btnKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    btnAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxPaySuccessActivity target = this.target;
    // Throws on a second call because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.smartRefresh = null;
    target.ivTop = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // them.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnLookView.setOnClickListener(null);
    btnLookView = null;
    btnKfView.setOnClickListener(null);
    btnKfView = null;
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
  }
}
