/*
 * Binds ShopApplyActivity's layout views into its fields and sends clicks on nine of them to its
 * single onViewClicked(View) method, which has to tell them apart by view id. The constructor
 * looks up each id under source and casts it to the field's type. Each clickable view is also kept
 * in a view... field, so unbind can later detach its listener. unbind reverses all of this: it
 * nulls the activity's fields, clears each listener and drops the stored references, and it may
 * run only once per binding.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ShopApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it is how a second unbind call is detected.
   */
  private ShopApplyActivity target;

  /**
   * Each view... field keeps one clickable view whose listener unbind must remove.
   */
  private View view2131297333;

  private View view2131297404;

  private View view2131297526;

  private View view2131297551;

  private View view2131297417;

  private View view2131296607;

  private View view2131296606;

  private View view2131296641;

  /**
   * btn_sure has no matching field on the activity, so this is the only handle through which its
   * listener can be cleared.
   */
  private View view2131296399;

  /**
   * Searches the window's decor view, so every id must exist somewhere in the activity's window
   * hierarchy; the content view has to be set first or the lookups fail.
   */
  public ShopApplyActivity_ViewBinding(ShopApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field or method when the id is
   * absent from source, so removing one of these ids from the layout fails binding immediately
   * instead of leaving a null field.
   */
  public ShopApplyActivity_ViewBinding(final ShopApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where a view needs both a field and a
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view2131297333 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onViewClicked
    // once; every listener here forwards to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dp_type, "field 'tvDpType' and method 'onViewClicked'");
    target.tvDpType = Utils.castView(view, R.id.tv_dp_type, "field 'tvDpType'", TextView.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sj_type, "field 'tvSjType' and method 'onViewClicked'");
    target.tvSjType = Utils.castView(view, R.id.tv_sj_type, "field 'tvSjType'", TextView.class);
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx_type, "field 'tvTxType' and method 'onViewClicked'");
    target.tvTxType = Utils.castView(view, R.id.tv_tx_type, "field 'tvTxType'", TextView.class);
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = Utils.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views are clickable as well, so each gets a listener and a stored reference
    // besides its field.
    view = Utils.findRequiredView(source, R.id.iv_id_z, "field 'ivIdZ' and method 'onViewClicked'");
    target.ivIdZ = Utils.castView(view, R.id.iv_id_z, "field 'ivIdZ'", ImageView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_f, "field 'ivIdF' and method 'onViewClicked'");
    target.ivIdF = Utils.castView(view, R.id.iv_id_f, "field 'ivIdF'", ImageView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
    target.ivYyzz = Utils.castView(view, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    // btn_sure is bound only for its click, so no field is assigned, and the description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopApplyActivity target = this.target;
    // A null target means unbind already ran, and the second call fails loudly instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so the guard trips on any later call, while this method
    // keeps using the local copy.
    this.target = null;

    // After this, any activity code touching these fields sees null.
    target.ttFinish = null;
    target.ttContent = null;
    target.tvDpType = null;
    target.etName = null;
    target.etDesc = null;
    target.tvSjType = null;
    target.tvTxType = null;
    target.tvGoodsType = null;
    target.ivIdZ = null;
    target.ivIdF = null;
    target.ivYyzz = null;
    target.llTx = null;
    target.llGoods = null;
    target.tvTx = null;
    target.tvGoods = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
