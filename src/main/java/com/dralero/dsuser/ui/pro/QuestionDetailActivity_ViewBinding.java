/*
 * Binds QuestionDetailActivity's input field and list by Butter Knife, and sends clicks on btn and
 * tt_finish to the activity's onViewClicked, which tells them apart by id. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.dralero.dsuser.ui.pro;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Neither clickable view has a field in the activity, so these are their only references and let
   * unbind detach the listeners.
   */
  private View btnView;
  private View ttFinishView;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Searches the whole decor view, so a missing id fails at construction with the description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    QuestionDetailActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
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
