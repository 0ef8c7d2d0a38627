/*
 * Connects TxSureActivity to its layout: looks up each annotated view by id, stores it in the
 * matching field, and routes clicks on the six ids through one listener to onViewClicked. unbind
 * clears those fields so the views can be released.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxSureActivity_ViewBinding implements Unbinder {
  private TxSureActivity target;

  public TxSureActivity_ViewBinding(TxSureActivity target) {
    // Without an explicit root the activity's decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TxSureActivity_ViewBinding(final TxSureActivity target, View source) {
    this.target = target;
    // One debouncing listener is shared by all six clickable views, so quick repeated taps are
    // filtered before onViewClicked sees them.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup throws if the id is missing or is not a view of the requested type; the field
    // name string only labels that error.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.btnYue = Utils.findRequiredViewAsType(source, R.id.btn_yue, "field 'btnYue'", TextView.class);
    target.btnWx = Utils.findRequiredViewAsType(source, R.id.btn_wx, "field 'btnWx'", TextView.class);
    target.btnAli = Utils.findRequiredViewAsType(source, R.id.btn_ali, "field 'btnAli'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // tt_finish and btn_sure have no fields, so they are found just to attach the click listener.
    Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'").setOnClickListener(click);
    target.tvYhq.setOnClickListener(click);
    target.btnYue.setOnClickListener(click);
    target.btnWx.setOnClickListener(click);
    target.btnAli.setOnClickListener(click);
    Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    TxSureActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ttContent = null;
    target.tvDpName = null;
    target.ivPro = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvYhq = null;
    target.btnYue = null;
    target.btnWx = null;
    target.btnAli = null;
    target.tvAllMoney = null;
  }
}
