/*
 * Binds RegisterActivity's layout: the constructor looks up the phone, code, invite and password
 * fields and the code, back and confirm views under a root view. It assigns fields on the activity
 * and routes each click to onViewClicked. unbind reverses this once, nulling the fields and
 * detaching the three listeners.
 */
package com.dralero.dsuser.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Held only so unbind can clear the listeners on these views.
   */
  private View btnCodeView;
  private View ttFinishView;
  private View btnSureView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_code serves as both field and click source: it is looked up once and cast to TextView
    // for btnCode, and the listener goes on the same View.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'etPsw2'", EditText.class);
    // tt_finish is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here because target is nulled on the first call; the fields are then
    // cleared before the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etCode = null;
    target.btnCode = null;
    target.etInvite = null;
    target.etPsw = null;
    target.etPsw2 = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
