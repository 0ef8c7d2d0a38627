/*
 * Connects SearchProActivity's annotated fields and click handlers to views found under a given
 * root view, and undoes that in unbind. Each lookup is required, so a missing id fails at
 * construction with the field or method name in its message. Views that get click listeners are
 * kept in the view7f fields so unbind can detach them; unbind also sets every bound field of the
 * activity to null, which is what the activity's list callback checks before touching
 * smartRefresh.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class SearchProActivity_ViewBinding implements Unbinder {
  private SearchProActivity target;

  private View view7f09043a;

  private View view7f090435;

  private View view7f090439;

  private View view7f090115;

  private View view7f090116;

  private View view7f090117;

  public SearchProActivity_ViewBinding(SearchProActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchProActivity_ViewBinding(final SearchProActivity target, View source) {
    this.target = target;

    View view;
    target.ttEdit = Utils.findRequiredViewAsType(source, R.id.tt_edit, "field 'ttEdit'", EditText.class);
    // tv0 is both a field and a click target, so it is fetched once, cast, stored for unbind and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv0, "field 'tv0'", TextView.class);
    view7f09043a = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest through doClick to
    // the handler named in the annotation.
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
    // line is kept as a plain View because only its screen position is used.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // tt_finish and tt_tv_r have no fields; they are looked up only to attach listeners that call
    // onViewClicked1.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked1'");
    view7f090435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked1'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // fm1, fm2 and fm3 all call onViewClicked, whose switch tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.fm1, "method 'onViewClicked'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm2, "method 'onViewClicked'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm3, "method 'onViewClicked'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProActivity target = this.target;
    // A second unbind is rejected, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so code that runs later, such
    // as a late network callback, must check them.
    target.ttEdit = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.line = null;
    target.llRoot = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f090435.setOnClickListener(null);
    view7f090435 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
