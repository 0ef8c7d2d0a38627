/*
 * Binds MyMoneyActivity's title and balance views and wires six tap targets to its onViewClicked
 * switch through one shared debouncing listener. The ids here must match the cases in that switch.
 * A required view missing from the layout makes construction throw, and unbind releases only the
 * two field references, leaving the listeners on the views.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.btn_cz, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.tv_his, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.tv_cz_his, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ttContent = null;
    target.tvMoney = null;
  }
}
