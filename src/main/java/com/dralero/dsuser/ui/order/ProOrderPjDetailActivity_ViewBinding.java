/*
 * Connects ProOrderPjDetailActivity's annotated fields to views in its layout, and sends clicks on
 * tt_finish and tt_tv_r to its onViewClicked. The one-argument constructor searches the window's
 * decor view, so it only finds the views once the activity's layout is in place. unbind reverses
 * every assignment and listener, and it can succeed only once per binding.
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

public class ProOrderPjDetailActivity_ViewBinding implements Unbinder {
  private ProOrderPjDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View ttFinishView;

  private View ttTvRView;

  public ProOrderPjDetailActivity_ViewBinding(ProOrderPjDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProOrderPjDetailActivity_ViewBinding(final ProOrderPjDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // DebouncingOnClickListener collapses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'ttTvR' and method 'onViewClicked'");
    target.ttTvR = Utils.castView(view, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
    ttTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingBar3, "field 'ratingBar3'", RatingBar.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
  }

  @Override
  public void unbind() {
    ProOrderPjDetailActivity target = this.target;
    // The first unbind clears target, so any second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttTvR = null;
    target.recyclerView = null;
    target.ratingBar1 = null;
    target.tvStatus1 = null;
    target.ratingBar2 = null;
    target.tvStatus2 = null;
    target.ratingBar3 = null;
    target.tvStatus3 = null;

    // Removing the listeners stops the views from calling onViewClicked on the released activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
  }
}
