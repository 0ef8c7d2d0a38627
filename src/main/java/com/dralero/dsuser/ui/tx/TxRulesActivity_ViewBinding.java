/*
 * Butter Knife binding for TxRulesActivity. The constructor finds the six annotated views, mapping
 * the tv_count id to the tvNum field. It routes five clickable views to onViewClicked, and unbind
 * clears both the fields and the listeners. btn_sure is both a field and a click target, so a
 * single lookup serves both.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxRulesActivity_ViewBinding implements Unbinder {
  private TxRulesActivity target;

  private View btnSureView;

  private View btnFinishView;

  private View ivCloseView;

  private View tvSubView;

  private View tvPlusView;

  public TxRulesActivity_ViewBinding(TxRulesActivity target) {
    // Uses the decor view, so the content view must already be set; TxRulesActivity calls
    // ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TxRulesActivity_ViewBinding(final TxRulesActivity target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id tv_count is assigned to the field tvNum.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvNum'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    View view;
    // One required lookup for btn_sure; the description names both the field and the method so the
    // error thrown when the view is absent covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with this description if it is
    // not.
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    // Kept so unbind can detach this listener later.
    btnSureView = view;
    // Repeat taps are ignored until the listener re-enables itself on the main thread, so a fast
    // double tap on confirm starts TxSureActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_sub and tv_plus share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxRulesActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeat call is caught by the check above.
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.tvKc = null;
    target.btnSure = null;

    // Clearing each listener drops its hold on the activity, and the view fields are nulled with
    // it.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
  }
}
