/*
 * Binds MoneyTxActivity's views and attaches a separate debouncing click listener to each of nine
 * clickable views, all forwarding to onViewClicked. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. Views that are both a field and a click target are
 * looked up once and cast. The total, confirm and look views are click-only and never reach the
 * activity's fields.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class MoneyTxActivity_ViewBinding implements Unbinder {
  private MoneyTxActivity target;

  /**
   * Retained only so that unbind can remove the listener; the same holds for each View field
   * below.
   */
  private View ttFinishView;

  private View guizeView;

  private View tvWxView;

  private View tvAliView;

  private View tvBankView;

  private View tvAddBankView;

  private View tvAllView;

  private View btnSureView;

  private View tvLookView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public MoneyTxActivity_ViewBinding(MoneyTxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyTxActivity_ViewBinding(final MoneyTxActivity target, View source) {
    this.target = target;

    // Reused for every lookup; each step reassigns it before storing it in the matching retained
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    // castView checks that the view already found has the expected type, so a layout mismatch
    // fails at bind time with a message naming the field.
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener and need no retained View.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.guize, "field 'guize' and method 'onViewClicked'");
    target.guize = Utils.castView(view, R.id.guize, "field 'guize'", TextView.class);
    guizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "field 'tvAddBank' and method 'onViewClicked'");
    target.tvAddBank = Utils.castView(view, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
    tvAddBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Field references are cleared first; then
   * each retained view loses its listener and is released.
   */
  @Override
  public void unbind() {
    MoneyTxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvYue = null;
    target.etInput = null;
    target.guize = null;
    target.tvDes = null;
    target.tvWx = null;
    target.tvAli = null;
    target.tvBank = null;
    target.tvAddBank = null;

    // Each listener closure captures target, so removing the listener drops the view's reference
    // back to the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    guizeView.setOnClickListener(null);
    guizeView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvAddBankView.setOnClickListener(null);
    tvAddBankView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
