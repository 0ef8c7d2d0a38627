/*
 * Binds QuestionListActivity's input, list, refresh layout and title fields to their views. It
 * points the close icon and the btn view at the activity's onViewClicked(View), which has to tell
 * them apart by view id. unbind clears the four fields, detaches both listeners, and throws on a
 * second call.
 */
package com.dralero.dsuser.ui.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  private View ttFinishView;

  private View btnView;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings come first; views that only take clicks are looked up afterwards and
    // are kept in this class, not in the activity.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    // Both listeners pass the tapped view, so one handler can serve two different ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local view is harmless because its previous value was already saved in
    // ttFinishView.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // After the first unbind the target is null, so calling again throws rather than detaching
    // listeners from views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ttContent = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
