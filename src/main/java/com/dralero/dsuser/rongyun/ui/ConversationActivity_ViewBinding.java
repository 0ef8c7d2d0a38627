/*
 * Binds ConversationActivity's annotated view fields to views found in a source view and routes
 * clicks on the finish icon and the right title text to onViewClicked. unbind reverses all of this
 * and can run only once. The binder keeps its own references to the two clickable views so their
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.dralero.dsuser.rongyun.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View ttFinishView;
    private View titleTvRView;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // With only the activity given, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        // findRequiredView throws an IllegalStateException naming the field when the id is absent
        // from source, so every bound id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread
        // re-enables it, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tt_tv_r, "field 'titleTvR' and method 'onViewClicked'");
        target.titleTvR = Utils.castView(view, R.id.tt_tv_r, "field 'titleTvR'", TextView.class);
        titleTvRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ttFinish = null;
        target.ttContent = null;
        target.titleTvR = null;
        target.parent = null;

        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        titleTvRView.setOnClickListener(null);
        titleTvRView = null;
    }
}
