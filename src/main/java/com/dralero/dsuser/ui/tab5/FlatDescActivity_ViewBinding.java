/*
 * Binds FlatDescActivity's back arrow, title and WebView fields from its layout and routes
 * back-arrow clicks to onViewClicked. unbind clears the fields and detaches the listener, and
 * throws if it runs twice.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class FlatDescActivity_ViewBinding implements Unbinder {
  private FlatDescActivity target;

  private View ttFinishView;

  @UiThread
  public FlatDescActivity_ViewBinding(FlatDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlatDescActivity_ViewBinding(final FlatDescActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when tt_finish is missing, so the layout must hold it along with
    // tt_content and webview.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    FlatDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.webview = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
  }
}
