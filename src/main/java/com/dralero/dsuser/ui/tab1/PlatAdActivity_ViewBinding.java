/*
 * Binds PlatAdActivity's three view fields from a view tree using ButterKnife's Utils, sends
 * clicks on the close view to onViewClicked, and clears the fields and the listener in unbind.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class PlatAdActivity_ViewBinding implements Unbinder {
  private PlatAdActivity target;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View view2131297333;

  public PlatAdActivity_ViewBinding(PlatAdActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public PlatAdActivity_ViewBinding(final PlatAdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view2131297333 = view;
    // Debounced clicks call finish once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlatAdActivity target = this.target;
    // The first unbind clears target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
  }
}
