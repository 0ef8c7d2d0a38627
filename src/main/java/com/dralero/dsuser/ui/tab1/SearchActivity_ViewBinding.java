/*
 * Binds SearchActivity's edit box and list to their ids under the source view, and forwards clicks
 * on the finish and right title buttons to onViewClicked through debouncing listeners. unbind
 * clears the fields and detaches the listeners, and throws if it is called a second time.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ttFinishView;

  private View ttTvRView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.ttEdit = Utils.findRequiredViewAsType(source, R.id.tt_edit, "field 'ttEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tt_tv_r has no field on the activity; its view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tt_tv_r, "method 'onViewClicked'");
    ttTvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttEdit = null;
    target.recyclerView = null;

    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttTvRView.setOnClickListener(null);
    ttTvRView = null;
  }
}
