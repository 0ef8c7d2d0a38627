/*
 * Binds DpProListActivity's header, four tab labels, grid, refresh layout and divider line. It
 * then gives five views a debounced listener that forwards to onViewClicked(View). The click views
 * are kept in one array so unbind can detach them all in a loop. unbind also clears the fields and
 * throws on a second call.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class DpProListActivity_ViewBinding implements Unbinder {
  private DpProListActivity target;

  /**
   * The array order is the close icon, tv0, fm1, fm2 and fm3. Only tv0 is also an activity field;
   * the other four are referenced only here.
   */
  private View[] clickViews;

  public DpProListActivity_ViewBinding(DpProListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DpProListActivity_ViewBinding(final DpProListActivity target, View source) {
    this.target = target;

    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // line is bound without a cast because the activity declares it as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // tv0 reuses the field bound above instead of a second lookup, so the field assignments must
    // run before this array is built.
    clickViews = new View[]{Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'"), target.tv0, Utils.findRequiredView(source, R.id.fm1, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.fm2, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.fm3, "method 'onViewClicked'")};
    // Every click view forwards the tapped view to the same handler, which switches on its id.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    DpProListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttContent = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.line = null;

    // The target check above throws on a repeat call before this loop could reach a cleared array.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
