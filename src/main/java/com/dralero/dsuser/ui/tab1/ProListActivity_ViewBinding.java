/*
 * Connects ProListActivity's annotated fields and click handlers to the views of a layout. The
 * constructor looks up each id under the source view, fails if an id is missing, and stores the
 * view in the activity's field. Click handlers are wrapped in debouncing listeners that forward to
 * onViewClicked1 or onViewClicked. Views that only carry a handler are kept in private fields so
 * that unbind can detach their listeners; unbind nulls every bound field and listener and may run
 * only once.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class ProListActivity_ViewBinding implements Unbinder {
  private ProListActivity target;

  private View ttFinishView;

  private View tv0View;

  private View ivTopView;

  private View fm1View;

  private View fm2View;

  private View fm3View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ProListActivity_ViewBinding(ProListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProListActivity_ViewBinding(final ProListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, which is why each
    // string names the field or method that needs the view.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked1'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tt_finish and iv_top both forward to onViewClicked1, which tells them apart by view id.
        target.onViewClicked1(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked1'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // line is bound as a plain View with no cast, matching its field type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // fm1, fm2 and fm3 have no field on the activity; they are looked up here only to forward
    // their clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fm1, "method 'onViewClicked'");
    fm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm2, "method 'onViewClicked'");
    fm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm3, "method 'onViewClicked'");
    fm3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProListActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivTop = null;
    target.line = null;
    target.llRoot = null;

    // Removing the listeners drops their references to the activity, so these views no longer call
    // into it.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tv0View.setOnClickListener(null);
    tv0View = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    fm1View.setOnClickListener(null);
    fm1View = null;
    fm2View.setOnClickListener(null);
    fm2View = null;
    fm3View.setOnClickListener(null);
    fm3View = null;
  }
}
