/*
 * Connects the profile screen's views to the fields of a PersonActivity, sends taps on four views
 * to its onViewClicked, and undoes this in unbind. Lookups search the activity's decor view unless
 * another root view is passed in. Each view that gets a click listener is also kept in a private
 * field, so that unbind can detach its listener. unbind may run once per instance; a second call
 * throws.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class PersonActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here marks the bindings as
     * cleared.
     */
    private PersonActivity target;
    /**
     * This field and the next three hold the four views that received click listeners, kept only
     * for removal in unbind.
     */
    private View view7f090435;
    private View view7f0904ab;
    private View view7f0904f2;
    private View view7f0901d7;

    public PersonActivity_ViewBinding(PersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonActivity_ViewBinding(final PersonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing, so each of
        // these views must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        view7f090435 = view;
        // The debouncing listener ignores taps that come too close together, so a fast double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        // The avatar image is bound without a listener; taps on it are taken by the ll_tx row
        // wired below.
        target.ivTx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivTx'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
        target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
        view7f0904ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The avatar row gets no field in the activity and is kept here only so its listener can
        // be cleared.
        view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onViewClicked'");
        view7f0901d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field clears means any later unbind call fails the check
        // above.
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.ivTx = null;
        target.tvName = null;
        target.tvNick = null;
        target.tvSex = null;

        // Clearing each listener releases the reference that its anonymous class holds to the
        // activity.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f0904ab.setOnClickListener(null);
        view7f0904ab = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
    }
}
