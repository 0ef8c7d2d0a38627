/*
 * Wires a TxOrderPjDetailActivity to its views: each bound field is looked up by id under a root
 * view, and the back button is connected to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup fails with an exception naming the field
 * if the id is absent or the view has a different type. unbind reverses everything and may run
 * only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxOrderPjDetailActivity_ViewBinding implements Unbinder {
  private TxOrderPjDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f090435;

  public TxOrderPjDetailActivity_ViewBinding(TxOrderPjDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxOrderPjDetailActivity_ViewBinding(final TxOrderPjDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view7f090435 = view;
    // Clicks pass through a debouncing listener that drops rapid repeats before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
    target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'recyclerViewPic'", RecyclerView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
  }

  @Override
  public void unbind() {
    TxOrderPjDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ivPro = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvStatus = null;
    target.tvInput = null;
    target.recyclerViewPic = null;
    target.ratingBar1 = null;
    target.tvStatus1 = null;

    // The listener is removed before the reference is dropped, so the view stops holding the
    // activity through the anonymous listener.
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
  }
}
