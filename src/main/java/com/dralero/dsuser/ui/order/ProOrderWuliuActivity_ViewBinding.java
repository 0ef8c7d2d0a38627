/*
 * Binds ProOrderWuliuActivity's header, carrier text views and EmsLineView from a root view into
 * its fields. Debounced clicks on tt_finish go to the activity's no-argument onViewClicked. unbind
 * nulls the fields and removes that listener, and throws if called again.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.EmsLineView;

public class ProOrderWuliuActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings have already been cleared.
     */
    private ProOrderWuliuActivity target;

    /**
     * Kept so the listener can be removed after target.ttFinish has been nulled.
     */
    private View viewTtFinish;

    public ProOrderWuliuActivity_ViewBinding(ProOrderWuliuActivity target) {
        // The decor view is the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProOrderWuliuActivity_ViewBinding(final ProOrderWuliuActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tt_finish is missing; the same view serves both the field and the click
        // handler.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        viewTtFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // Each lookup throws if the id is absent or the widget has another type.
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.emsLineView = Utils.findRequiredViewAsType(source, R.id.emsLineView, "field 'emsLineView'", EmsLineView.class);
    }

    @Override
    public void unbind() {
        ProOrderWuliuActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvNo = null;
        target.emsLineView = null;

        // Detaching the listener drops the handler's reference to the activity.
        viewTtFinish.setOnClickListener(null);
        viewTtFinish = null;
    }
}
