/*
 * Binds the six form views of AddressOrderAddActivity and routes taps on the close control, the
 * area text and the confirm button to its onViewClicked switch. Every lookup is required, so the
 * layout must contain each id with the matching view type, or construction throws.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class AddressOrderAddActivity_ViewBinding implements Unbinder {
  private AddressOrderAddActivity target;

  public AddressOrderAddActivity_ViewBinding(AddressOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressOrderAddActivity_ViewBinding(final AddressOrderAddActivity target, View source) {
    this.target = target;
    // One debouncing listener instance is shared by all three clickable views; onViewClicked tells
    // them apart by view id.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'").setOnClickListener(click);
    // The area view is already bound as a field, so its listener is set on that field instead of
    // through a second lookup.
    target.tvArea.setOnClickListener(click);
    Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  public void unbind() {
    AddressOrderAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ttContent = null;
    target.etName = null;
    target.etTel = null;
    target.tvArea = null;
    target.etDetail = null;
    // Clearing these references leaves the click listeners on the views in place.
    target.cbDefault = null;
  }
}
