/*
 * Connects CardActivity to its layout: each bound field is looked up by id and cast, and four
 * views get click listeners that forward to onViewClicked. Every lookup is required, so a layout
 * missing one of these ids fails while binding rather than later with a null field. The clickable
 * views are kept in fields so that unbind can detach their listeners and drop every reference into
 * the activity's views.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  private View viewTitleFinish;
  private View viewLlAli;
  private View viewLlWx;
  private View viewTvAddBank;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    // tt_finish is both a bound field and a click target, so the same lookup result is cast for
    // the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.tt_finish, "field 'titleFinish'", ImageView.class);
    viewTitleFinish = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap opens one dialog or screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'titleContent'", TextView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.tvEditAli = Utils.findRequiredViewAsType(source, R.id.tv_edit_ali, "field 'tvEditAli'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvEditWx = Utils.findRequiredViewAsType(source, R.id.tv_edit_wx, "field 'tvEditWx'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_ali, ll_wx and tv_add_bank are only click targets, so they are found without a type cast.
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    viewLlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    viewLlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onViewClicked'");
    viewTvAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleFinish = null;
    target.titleContent = null;
    target.tvAli = null;
    target.tvEditAli = null;
    target.tvWx = null;
    target.tvEditWx = null;
    target.recyclerView = null;

    // Detaching the listeners stops later taps from calling onViewClicked on an activity whose
    // view fields are now null.
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
    viewLlAli.setOnClickListener(null);
    viewLlAli = null;
    viewLlWx.setOnClickListener(null);
    viewLlWx = null;
    viewTvAddBank.setOnClickListener(null);
    viewTvAddBank = null;
  }
}
