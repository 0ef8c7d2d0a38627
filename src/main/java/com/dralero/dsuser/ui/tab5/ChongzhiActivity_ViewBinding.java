/*
 * Binds the views of ChongzhiActivity and forwards their clicks to it. The constructor looks up
 * six fields from a root view and attaches debounced click listeners to four views. Each of those
 * four listeners calls target.onViewClicked(View) with the clicked view, so the activity tells the
 * buttons apart by the view it receives. unbind may run only once: it clears the six fields and
 * detaches the four listeners.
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

public class ChongzhiActivity_ViewBinding implements Unbinder {
    private ChongzhiActivity target;

    /**
     * These four fields hold the clickable views so that unbind can detach their listeners later.
     * btn_sure is stored here even though it has no field on the activity.
     */
    private View view7f090435;
    private View view7f090516;
    private View view7f090452;
    private View view7f09008f;

    public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and it uses the description
        // string in the error message.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        view7f090435 = view;
        // The Butter Knife debouncing listener ignores a second click that arrives before the
        // first has been handled, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        view7f090516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
        target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
        view7f090452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is looked up only to receive clicks; it is not assigned to any field
        // on the activity.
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
        ChongzhiActivity target = this.target;
        // target is read and nulled before anything else, so a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.etInput = null;
        target.tvYue = null;
        target.tvWx = null;
        target.tvAli = null;

        // Removing each listener drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f090516.setOnClickListener(null);
        view7f090516 = null;
        view7f090452.setOnClickListener(null);
        view7f090452 = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
    }
}
