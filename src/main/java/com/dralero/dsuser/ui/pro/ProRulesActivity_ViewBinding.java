/*
 * Binds the views of a ProRulesActivity to its fields and routes clicks on five views to its
 * onViewClicked method. The constructor finds each required view in the given root, writes it into
 * the activity's field, and keeps each clicked view in a field of its own. Unbind uses those
 * fields to detach the listeners, then nulls the activity's fields and its own, and it may run
 * only once.
 */
package com.dralero.dsuser.ui.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ProRulesActivity_ViewBinding implements Unbinder {
  private ProRulesActivity target;

  /**
   * Each view field holds a view that got a click listener and exists only so unbind can remove
   * that listener again.
   */
  private View view7f09008f;

  private View view7f09007f;

  private View view7f090151;

  private View view7f0904fb;

  private View view7f0904df;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public ProRulesActivity_ViewBinding(ProRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProRulesActivity_ViewBinding(final ProRulesActivity target, View source) {
    this.target = target;

    View view;
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvNum'", TextView.class);
    target.tvKc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tvKc'", TextView.class);
    // btn_sure is both a field and a click target, so it is found once with findRequiredView and
    // then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    view7f09008f = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProRulesActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvMoney = null;
    target.tvRules = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.tvKc = null;
    target.btnSure = null;

    // Removing the listeners drops the anonymous classes that refer to the activity.
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
  }
}
