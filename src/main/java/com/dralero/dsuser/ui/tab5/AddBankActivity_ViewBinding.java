/*
 * Wires AddBankActivity's layout views into its fields and routes taps on the close control and
 * the confirm button to its onViewClicked handler. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails if a view is absent or of
 * another type. unbind later releases the field references.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // The one-argument form uses the window's decor view as the search root, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'").setOnClickListener(click);
    Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ttContent = null;
    target.etName = null;
    target.etBank = null;
    target.etNo = null;
  }
}
