/*
 * Connects OrderAfter1SendActivity's view fields and click handler to its layout. The constructor
 * looks up each required view under a root view and assigns the four fields. It gives the back
 * button, the chooser text and the confirm button a debouncing listener that forwards to
 * onViewClicked. Those three views are kept so that unbind can detach their listeners and clear
 * the fields, and unbind may run only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class OrderAfter1SendActivity_ViewBinding implements Unbinder {
    private OrderAfter1SendActivity target;

    private View view2131297333;
    private View view2131297378;
    private View view2131296399;

    public OrderAfter1SendActivity_ViewBinding(OrderAfter1SendActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OrderAfter1SendActivity_ViewBinding(final OrderAfter1SendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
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
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        view2131297378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // The confirm button has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAfter1SendActivity target = this.target;
        // Because target is cleared just below, a second unbind call fails here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.tvChoose = null;
        target.etInput = null;

        view2131297333.setOnClickListener(null);
        view2131297333 = null;
        view2131297378.setOnClickListener(null);
        view2131297378 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
    }
}
