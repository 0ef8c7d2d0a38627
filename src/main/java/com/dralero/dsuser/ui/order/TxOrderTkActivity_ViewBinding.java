/*
 * Wires a TxOrderTkActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also routes taps on the close icon and the confirm button
 * to the activity's onViewClicked(View). unbind() reverses this by nulling the activity's fields
 * and detaching both click listeners. A binding can be unbound only once, because unbind clears
 * the target and a second call then throws.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxOrderTkActivity_ViewBinding implements Unbinder {
  private TxOrderTkActivity target;

  private View ttFinishView;

  private View btnSureView;

  public TxOrderTkActivity_ViewBinding(TxOrderTkActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TxOrderTkActivity_ViewBinding(final TxOrderTkActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing or has the
    // wrong type; the same view becomes both the ttFinish field and a click target.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener filters out a second tap that arrives before the first is handled,
    // so one double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTkMoney = Utils.findRequiredViewAsType(source, R.id.tv_tk_money, "field 'tvTkMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    // The confirm button has no field in the activity, so btnSureView is the only reference unbind
    // has for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxOrderTkActivity target = this.target;
    // Clearing target before anything else makes the binding single-use: a repeat call sees null
    // and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ivPro = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvTkMoney = null;
    target.tvNum = null;
    target.tvProMoney = null;
    target.etReason = null;
    target.recyclerView = null;
    target.tvRules = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // anonymous listeners, which capture the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
