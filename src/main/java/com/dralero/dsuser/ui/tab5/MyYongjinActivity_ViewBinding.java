/*
 * Binds MyYongjinActivity's title views, balance text, list and refresh layout, and sends clicks
 * on tt_finish and iv_tx to onViewClicked. unbind nulls every view field the constructor set and
 * detaches both click listeners, which is why those two views are kept in fields here.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class MyYongjinActivity_ViewBinding implements Unbinder {
  private MyYongjinActivity target;

  private View view2131297333;

  private View view2131296638;

  /**
   * Uses the window's decor view as the lookup root, so the layout must be set before binding.
   */
  public MyYongjinActivity_ViewBinding(MyYongjinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyYongjinActivity_ViewBinding(final MyYongjinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view2131297333 = view;
    // Clicks are debounced, so a quick double tap on the back icon reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // iv_tx has no field on the activity; it is looked up only so its listener can be attached.
    view = Utils.findRequiredView(source, R.id.iv_tx, "method 'onViewClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyYongjinActivity target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvMoney = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
