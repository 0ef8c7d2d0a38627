/*
 * Binds etInput and recyclerView for TxQuestionDetailActivity, and sends clicks on btn and
 * tt_finish, each through its own debouncing listener, to the single onViewClicked(View), which
 * picks the action by the clicked view's id. Required lookups fail at bind time when a view is
 * missing or has the wrong type. unbind clears the fields and both listeners and may run only
 * once.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxQuestionDetailActivity_ViewBinding implements Unbinder {
  private TxQuestionDetailActivity target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View btnView;

  private View ttFinishView;

  public TxQuestionDetailActivity_ViewBinding(TxQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxQuestionDetailActivity_ViewBinding(final TxQuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can tell btn from tt_finish by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxQuestionDetailActivity target = this.target;
    // Calling unbind again throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.recyclerView = null;

    btnView.setOnClickListener(null);
    btnView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
