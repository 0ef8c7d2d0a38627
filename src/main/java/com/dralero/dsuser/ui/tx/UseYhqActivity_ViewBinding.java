/*
 * Connects UseYhqActivity to its layout: it fills the two view fields by id and sends tt_finish
 * clicks, debounced, to onViewClicked. unbind clears the fields.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class UseYhqActivity_ViewBinding implements Unbinder {
  private UseYhqActivity target;

  public UseYhqActivity_ViewBinding(UseYhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseYhqActivity_ViewBinding(final UseYhqActivity target, View source) {
    this.target = target;
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tt_finish has no field and is looked up only to attach the click listener; list item taps
    // are wired separately through the adapter.
    Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    UseYhqActivity target = this.target;
    // Throws if called twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ttContent = null;
    target.recyclerView = null;
  }
}
