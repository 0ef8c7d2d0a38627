/*
 * Binds NickEditActivity's back icon, title and nickname box, and routes clicks on tt_finish,
 * iv_del and btn_sure to onViewClicked. unbind clears the three view fields and, through the view
 * fields kept here, removes the three click listeners the constructor attached.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class NickEditActivity_ViewBinding implements Unbinder {
  private NickEditActivity target;

  private View view2131297333;

  private View view2131296399;

  private View view2131296595;

  /**
   * The one-argument form searches the window's decor view, so the activity must have set its
   * layout before binding.
   */
  public NickEditActivity_ViewBinding(NickEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickEditActivity_ViewBinding(final NickEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    // iv_del and btn_sure have no field on the activity, so they are looked up only to attach
    // listeners and are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    view2131296399 = view;
    // The debouncing listener ignores a click that comes too soon after another. This keeps a fast
    // double tap on the confirm button from posting the nickname twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickEditActivity target = this.target;
    // A repeated unbind fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.etNick = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
