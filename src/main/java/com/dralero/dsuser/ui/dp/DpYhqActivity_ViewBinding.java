/*
 * Binds DpYhqActivity's title bar, list and refresh layout to its fields. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * is set. The two-argument constructor does the lookups, casting each view to its field type and
 * throwing if an id is missing. Clicks on the back icon go through a debouncing listener to
 * onViewClicked, and unbind clears the fields and that listener.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class DpYhqActivity_ViewBinding implements Unbinder {
  private DpYhqActivity target;

  /**
   * Held so unbind can detach the back icon's listener.
   */
  private View ttFinishView;

  public DpYhqActivity_ViewBinding(DpYhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DpYhqActivity_ViewBinding(DpYhqActivity target, View source) {
    this.target = target;

    // One lookup serves both the ttFinish field and the click handler.
    View view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DpYhqActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
