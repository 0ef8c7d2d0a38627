/*
 * Binds MoneyHisActivity's four annotated view fields from its layout and routes taps on the back
 * icon to onViewClicked. The required-view lookups fail immediately, naming the field, if the
 * layout lacks an id or holds a different view type. unbind nulls those fields, detaches the
 * listener, and throws if it is called a second time.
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

public class MoneyHisActivity_ViewBinding implements Unbinder {
  private MoneyHisActivity target;

  /**
   * Kept apart from the target's field so its listener can still be cleared in unbind.
   */
  private View ttFinishView;

  public MoneyHisActivity_ViewBinding(MoneyHisActivity target) {
    // The decor view serves as the root for the lookups, so this must run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyHisActivity_ViewBinding(final MoneyHisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing wrapper ignores a repeat tap that comes in before the previous click has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoneyHisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other fields means a repeated unbind hits the
    // IllegalStateException above.
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
