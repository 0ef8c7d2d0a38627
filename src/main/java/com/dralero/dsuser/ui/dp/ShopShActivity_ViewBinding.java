/*
 * Binds ShopShActivity's views into its fields and wires clicks on tt_finish and btn_again to its
 * onViewClicked method. The constructor finds each id under source, casting where a field is
 * assigned. Only the two clickable views are also stored, so unbind can strip their listeners.
 * unbind nulls every field and listener and may run just once.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ShopShActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind clears it, and that is how a repeated call is
   * detected.
   */
  private ShopShActivity target;

  private View view2131297333;

  /**
   * btn_again has no field on the activity, so this is the only reference through which unbind can
   * remove its listener.
   */
  private View view2131296374;

  public ShopShActivity_ViewBinding(ShopShActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopShActivity_ViewBinding(final ShopShActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying this description, so the layout and these
    // bindings must change together.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view2131297333 = view;
    // The debounced listener filters rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The display-only views are looked up and cast in a single call each, with no listener
    // attached.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSjType = Utils.findRequiredViewAsType(source, R.id.tv_sj_type, "field 'tvSjType'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTxType = Utils.findRequiredViewAsType(source, R.id.tv_tx_type, "field 'tvTxType'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.ivIdZ = Utils.findRequiredViewAsType(source, R.id.iv_id_z, "field 'ivIdZ'", ImageView.class);
    target.ivIdF = Utils.findRequiredViewAsType(source, R.id.iv_id_f, "field 'ivIdF'", ImageView.class);
    target.ivYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'ivYyzz'", ImageView.class);
    target.llTx = Utils.findRequiredViewAsType(source, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.tvShz = Utils.findRequiredViewAsType(source, R.id.tv_shz, "field 'tvShz'", TextView.class);
    // Bound only for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopShActivity target = this.target;
    // Rejects a second unbind rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code touching these fields sees null.
    target.ttFinish = null;
    target.ttContent = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvSjType = null;
    target.tvType = null;
    target.tvTxType = null;
    target.tvGoodsType = null;
    target.ivIdZ = null;
    target.ivIdF = null;
    target.ivYyzz = null;
    target.llTx = null;
    target.llGoods = null;
    target.llFail = null;
    target.tvShz = null;

    // Clears both listeners so the views stop referencing the anonymous listeners, each of which
    // captures target.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
