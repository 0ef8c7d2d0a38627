/*
 * Connects the payment-password screen's views to the fields of a PayPswActivity, sends taps on
 * its three clickable views to that activity's onViewClicked, and undoes all of it in unbind. The
 * constructor looks up each view by resource id and casts it to the field's widget type. It also
 * keeps each clickable view in a private field so that unbind can later detach its listener.
 * unbind may run once per instance; a second call throws.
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

public class PayPswActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    private PayPswActivity target;
    /**
     * This field and the next two hold the views that received click listeners, kept only so
     * unbind can remove those listeners.
     */
    private View view7f090435;
    private View view7f09007a;
    private View view7f09008f;

    public PayPswActivity_ViewBinding(PayPswActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PayPswActivity_ViewBinding(final PayPswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // missing any of these views breaks construction instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        view7f090435 = view;
        // DebouncingOnClickListener drops taps that come too close together, so a fast double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'etPsw2'", EditText.class);
        // The confirm button is wired for clicks only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayPswActivity target = this.target;
        // Reading target into a local first lets the method null the field and still clear the
        // activity's views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.etTel = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPsw = null;
        target.etPsw2 = null;

        // Removing each listener drops the anonymous class's hold on the activity, which it
        // captured through the final target parameter.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
    }
}
