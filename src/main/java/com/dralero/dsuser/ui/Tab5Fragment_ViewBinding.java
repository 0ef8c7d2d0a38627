/*
 * Connects a Tab5Fragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by resource id inside the source view, casts it where the
 * fragment needs a typed field, and stores it in that field. It also attaches a debouncing click
 * listener to twenty-four views, and every one of those listeners forwards to the fragment's
 * single onViewClicked(View). Each view that got a listener is also kept in a field here, because
 * unbind must reach it again to detach the listener after clearing the fragment's own fields.
 * unbind may run only once per instance, after the constructor has completed.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.My2TopScrollView;
import com.dralero.dsuser.widget.viewpager.MeasureViewPager;

/**
 * Implements Butter Knife's Unbinder, whose unbind is the one way to release everything the
 * constructor set up.
 */
public class Tab5Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets this to null, which is also how a repeated unbind is
   * detected.
   */
  private Tab5Fragment target;

  /**
   * Views kept here only so unbind can remove their click listeners; of these, only the title icon
   * is also exposed through a field on the fragment.
   */
  private View titleIvRView;

  private View llInfoView;

  private View llOrderView;

  private View tvOrder1View;

  private View tvOrder2View;

  private View tvOrder3View;

  private View tvOrder4View;

  private View tvOrder5View;

  private View tvOrder21View;

  private View tvOrder22View;

  private View tvOrder23View;

  private View tvOrder24View;

  private View tvOrder25View;

  private View tvTxView;

  private View btnMoneyView;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tvDescView;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  /**
   * Every lookup fails fast: the Utils helpers throw IllegalStateException, naming the quoted
   * field or method, when an id is absent from source or a view has the wrong class. A layout
   * missing any of these ids therefore fails at construction instead of leaving a null field.
   */
  public Tab5Fragment_ViewBinding(final Tab5Fragment target, View source) {
    // Stored before any lookup so that unbind knows which fragment to clear.
    this.target = target;

    // Reused for each clickable view: it holds the untyped view so the same object can receive the
    // listener and then be saved for unbind.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    // topView is bound as a plain View, so no cast is applied.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // titleIvR needs both a typed field and a click listener, so the view is found untyped once
    // and then cast separately; the description names both uses, so a lookup failure reports them
    // together.
    view = Utils.findRequiredView(source, R.id.title_iv_r, "field 'titleIvR' and method 'onViewClicked'");
    target.titleIvR = Utils.castView(view, R.id.title_iv_r, "field 'titleIvR'", ImageView.class);
    titleIvRView = view;
    // After a click, the debouncing listener ignores further clicks on this or any other debounced
    // view until the main thread runs a re-enable it has queued, so a quick double tap reaches
    // onViewClicked only once; every listener below shares this behaviour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views route to this same handler, so the View argument v is the only thing
        // that tells the handler which view was tapped.
        target.onViewClicked(v);
      }
    });
    target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MeasureViewPager.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The tv_num text views are bound for display only and receive no listener.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
    target.tvNum21 = Utils.findRequiredViewAsType(source, R.id.tv_num21, "field 'tvNum21'", TextView.class);
    target.tvNum22 = Utils.findRequiredViewAsType(source, R.id.tv_num22, "field 'tvNum22'", TextView.class);
    target.tvNum23 = Utils.findRequiredViewAsType(source, R.id.tv_num23, "field 'tvNum23'", TextView.class);
    target.tvNum25 = Utils.findRequiredViewAsType(source, R.id.tv_num25, "field 'tvNum25'", TextView.class);
    // From here on, views are bound only for clicks: the fragment gets no field for them, and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each tv_order view gets its own listener instance, but all of them call the same handler.
    // Adding another clickable id means adding a field, a block like this one and a matching pair
    // of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_order1, "method 'onViewClicked'");
    tvOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order2, "method 'onViewClicked'");
    tvOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order3, "method 'onViewClicked'");
    tvOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order4, "method 'onViewClicked'");
    tvOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order5, "method 'onViewClicked'");
    tvOrder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order21, "method 'onViewClicked'");
    tvOrder21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order22, "method 'onViewClicked'");
    tvOrder22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order23, "method 'onViewClicked'");
    tvOrder23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order24, "method 'onViewClicked'");
    tvOrder24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order25, "method 'onViewClicked'");
    tvOrder25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'onViewClicked'");
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_money follows the same click-only pattern, so any handling specific to it has to happen
    // inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_money, "method 'onViewClicked'");
    btnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv1 to tv8 and tv_desc are also click-only; each listener is independent of the others, so
    // the order of these blocks does not affect behaviour.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    tvDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "method 'onViewClicked'");
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "method 'onViewClicked'");
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv8, "method 'onViewClicked'");
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings, so the fragment stops holding views from a torn-down layout and those
   * views stop holding listeners that reach the fragment.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the rest of the method still reaches
    // the fragment.
    Tab5Fragment target = this.target;
    // A second call fails here loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so if a later step throws, a retry still reports the
    // bindings as already cleared.
    this.target = null;

    // Only the fragment fields assigned in the constructor are nulled; views bound just for clicks
    // have no fragment field to clear.
    target.scrollView = null;
    target.titleContent = null;
    target.rlTt = null;
    target.topView = null;
    target.titleIvR = null;
    target.ivTx = null;
    target.tvNick = null;
    target.tvName = null;
    target.tvYue = null;
    target.tvYj = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivTop = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvNum21 = null;
    target.tvNum22 = null;
    target.tvNum23 = null;
    target.tvNum25 = null;

    // These saved references are non-null only because the constructor, whose lookups throw on any
    // missing view, ran to completion. Removing the listener also drops the listener's captured
    // reference to the fragment.
    titleIvRView.setOnClickListener(null);
    titleIvRView = null;
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    tvOrder1View.setOnClickListener(null);
    tvOrder1View = null;
    tvOrder2View.setOnClickListener(null);
    tvOrder2View = null;
    tvOrder3View.setOnClickListener(null);
    tvOrder3View = null;
    tvOrder4View.setOnClickListener(null);
    tvOrder4View = null;
    tvOrder5View.setOnClickListener(null);
    tvOrder5View = null;
    tvOrder21View.setOnClickListener(null);
    tvOrder21View = null;
    tvOrder22View.setOnClickListener(null);
    tvOrder22View = null;
    tvOrder23View.setOnClickListener(null);
    tvOrder23View = null;
    tvOrder24View.setOnClickListener(null);
    tvOrder24View = null;
    tvOrder25View.setOnClickListener(null);
    tvOrder25View = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    btnMoneyView.setOnClickListener(null);
    btnMoneyView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    // Last saved view; after this the binder holds no views or fragment, and any further unbind
    // call throws at the check above.
    tv8View.setOnClickListener(null);
    tv8View = null;
  }
}
