/*
 * Binds MyTgActivity's title bar, six text views and an image view from its layout. Clicks on
 * tt_finish, tt_tv_r, iv_desc and btn_invite all go to the activity's onViewClicked. The
 * constructor does every lookup and listener setup at once, and unbind undoes it by nulling the
 * activity's view fields and detaching each listener. The four view fields here exist so unbind
 * can still reach those clickable views.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class MyTgActivity_ViewBinding implements Unbinder {
  private MyTgActivity target;

  private View view2131297333;

  private View view2131297337;

  private View view2131296596;

  private View view2131296384;

  /**
   * Looks views up from the window's decor view, so the activity's layout must already be set or
   * the required lookups fail.
   */
  public MyTgActivity_ViewBinding(MyTgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTgActivity_ViewBinding(final MyTgActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife reports this description string if the id is missing or the view has the wrong
    // type. The same view is both stored in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view2131297333 = view;
    // A debouncing listener drops a click that follows another too closely, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    // iv_desc and btn_invite have no field on the activity, so only the listener is attached and
    // the view kept here.
    view = Utils.findRequiredView(source, R.id.iv_desc, "method 'onViewClicked'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTgActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.ivEwm = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
