/*
 * Connects the detail screen's layout to an activity. It looks up each required child view by
 * resource id, casts it to the declared widget type and stores it in a field of the activity. It
 * also attaches click listeners that all forward to the activity's single onViewClicked method.
 * Construction does every lookup in one pass, so an id missing from the given root, or a view of
 * the wrong type, fails the whole binding with an exception naming the field or method. The
 * binding keeps its own references to the twelve clickable views so that unbind can detach their
 * listeners. unbind clears the activity's fields and listeners once, and a second call throws.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.FlowLayout;
import com.dralero.dsuser.widget.My2TopScrollView;

public class TxDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private TxDetailActivity target;

    public TxDetailActivity_ViewBinding(TxDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set. Otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the views can be looked up in any hierarchy that contains every
     * id used below, not only the activity window.
     */
    public TxDetailActivity_ViewBinding(TxDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one call. The quoted description is used only
        // in the exception message when the id is absent or the view is not of the requested
        // class.
        target.tvPjNum = Utils.findRequiredViewAsType(source, R.id.tv_pj_num, "field 'tvPjNum'", TextView.class);
        View view;
        // Views that are both fields and click targets are first fetched as a plain View. The same
        // reference can then be cast into the activity field and also kept in this binding for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_pj, "field 'llPj' and method 'onViewClicked'");
        target.llPj = Utils.castView(view, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
        // Kept so unbind can remove this listener. The activity's llPj field is cleared
        // separately.
        llPjView = view;
        // The debouncing listener ignores clicks that arrive before the main thread has moved past
        // the current one, which keeps a quick double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The anonymous listener captures the constructor's target parameter, not the field.
            // Setting the field to null in unbind therefore does not stop it; only removing the
            // listener does.
            @Override
            public void doClick(View clickedView) {
                // Every listener calls this same method with the clicked view, so onViewClicked
                // must tell the twelve sources apart from the view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // Fields without a listener skip the raw-view step, since nothing else needs the uncast
        // view.
        target.ivPjLogo = Utils.findRequiredViewAsType(source, R.id.iv_pj_logo, "field 'ivPjLogo'", ImageView.class);
        target.tvPjName = Utils.findRequiredViewAsType(source, R.id.tv_pj_name, "field 'tvPjName'", TextView.class);
        target.tvPjTime = Utils.findRequiredViewAsType(source, R.id.tv_pj_time, "field 'tvPjTime'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvPjRules = Utils.findRequiredViewAsType(source, R.id.tv_pj_rules, "field 'tvPjRules'", TextView.class);
        target.tvPjContent = Utils.findRequiredViewAsType(source, R.id.tv_pj_content, "field 'tvPjContent'", TextView.class);
        target.llPjItem = Utils.findRequiredViewAsType(source, R.id.ll_pj_item, "field 'llPjItem'", LinearLayout.class);
        // Same pattern as llPj: the view becomes an activity field, a retained reference for
        // unbind and a click source.
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
        btnCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_r, "field 'btnR' and method 'onViewClicked'");
        target.btnR = Utils.castView(view, R.id.btn_r, "field 'btnR'", TextView.class);
        btnRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
        target.tvTimes1 = Utils.findRequiredViewAsType(source, R.id.tv_times1, "field 'tvTimes1'", TextView.class);
        target.tvTimes2 = Utils.findRequiredViewAsType(source, R.id.tv_times2, "field 'tvTimes2'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvYhq1 = Utils.findRequiredViewAsType(source, R.id.tv_yhq1, "field 'tvYhq1'", TextView.class);
        target.tvYhq2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq2, "field 'tvYhq2'", TextView.class);
        target.tvYhq3 = Utils.findRequiredViewAsType(source, R.id.tv_yhq3, "field 'tvYhq3'", TextView.class);
        target.tvBaozhang = Utils.findRequiredViewAsType(source, R.id.tv_baozhang, "field 'tvBaozhang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_question, "field 'llQuestion' and method 'onViewClicked'");
        target.llQuestion = Utils.castView(view, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
        llQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tvQuestion1'", TextView.class);
        target.tvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tvQuestion2'", TextView.class);
        // Both RecyclerViews are only looked up here. This binding sets no adapter or layout
        // manager on them.
        target.recyclerViewJm = Utils.findRequiredViewAsType(source, R.id.recyclerViewJm, "field 'recyclerViewJm'", RecyclerView.class);
        target.llDpJm = Utils.findRequiredViewAsType(source, R.id.ll_dp_jm, "field 'llDpJm'", LinearLayout.class);
        target.ivDpLogo = Utils.findRequiredViewAsType(source, R.id.iv_dp_logo, "field 'ivDpLogo'", ImageView.class);
        target.tvYongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
        target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
        target.tvDpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dp_status, "field 'tvDpStatus'", TextView.class);
        target.tvDpFen1 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen1, "field 'tvDpFen1'", TextView.class);
        target.tvDpFen2 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen2, "field 'tvDpFen2'", TextView.class);
        target.tvDpFen3 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen3, "field 'tvDpFen3'", TextView.class);
        target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerViewTj, "field 'recyclerViewTj'", RecyclerView.class);
        target.llDpTj = Utils.findRequiredViewAsType(source, R.id.ll_dp_tj, "field 'llDpTj'", LinearLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // castView accepts the declared class or any subclass, so the layout may use
        // My2TopScrollView or a widget derived from it.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_quan, "field 'llQuan' and method 'onViewClicked'");
        target.llQuan = Utils.castView(view, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
        llQuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        target.tvDpTj = Utils.findRequiredViewAsType(source, R.id.tv_dp_tj, "field 'tvDpTj'", TextView.class);
        // btnOffline is bound only as a field and gets no listener, so clicks on it do not reach
        // onViewClicked through this binding.
        target.btnOffline = Utils.findRequiredViewAsType(source, R.id.btn_offline, "field 'btnOffline'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMoney1 = Utils.findRequiredViewAsType(source, R.id.ll_money1, "field 'llMoney1'", LinearLayout.class);
        target.llMoney2 = Utils.findRequiredViewAsType(source, R.id.ll_money2, "field 'llMoney2'", LinearLayout.class);
        // From here on, the clickable views have no field in the activity. They are reached only
        // through onViewClicked and the references kept in this binding.
        view = Utils.findRequiredView(source, R.id.btn_kf, "method 'onViewClicked'");
        btnKfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jubao, "method 'onViewClicked'");
        btnJubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_l, "method 'onViewClicked'");
        btnLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dp_in, "method 'onViewClicked'");
        ivDpInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title-bar finish and share views follow the same click-only pattern as the buttons
        // above.
        view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
        ttFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_share, "method 'onViewClicked'");
        ttShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local before clearing it. The rest of the method can still reach
        // the activity, while a second call sees null and throws.
        TxDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor filled, in the same order, so the activity holds no
        // view references after unbinding. Code that reads these fields afterwards gets null.
        target.tvPjNum = null;
        target.llPj = null;
        target.ivPjLogo = null;
        target.tvPjName = null;
        target.tvPjTime = null;
        target.ratingBar = null;
        target.tvPjRules = null;
        target.tvPjContent = null;
        target.llPjItem = null;
        target.btnCollect = null;
        target.btnR = null;
        target.banner = null;
        target.tvMoney1 = null;
        target.tvTimes1 = null;
        target.tvTimes2 = null;
        target.tvSales = null;
        target.tvMoney2 = null;
        target.ivOnline = null;
        target.tvOnline = null;
        target.tvName = null;
        target.tvYhq1 = null;
        target.tvYhq2 = null;
        target.tvYhq3 = null;
        target.tvBaozhang = null;
        target.llQuestion = null;
        target.tvQuestion1 = null;
        target.tvQuestion2 = null;
        target.recyclerViewJm = null;
        target.llDpJm = null;
        target.ivDpLogo = null;
        target.tvYongjin = null;
        target.tvDpName = null;
        target.tvDpStatus = null;
        target.tvDpFen1 = null;
        target.tvDpFen2 = null;
        target.tvDpFen3 = null;
        target.recyclerViewTj = null;
        target.llDpTj = null;
        target.webview = null;
        target.scrollView = null;
        target.ivTop = null;
        target.rlTt = null;
        target.llQuan = null;
        target.flowLayout = null;
        target.tvDpTj = null;
        target.btnOffline = null;
        target.tvEndTime = null;
        target.llTime = null;
        target.llMoney1 = null;
        target.llMoney2 = null;

        // Each listener is removed before its reference is dropped, because it holds the activity
        // through its captured target and the view would otherwise keep calling onViewClicked.
        this.llPjView.setOnClickListener(null);
        this.llPjView = null;
        this.btnCollectView.setOnClickListener(null);
        this.btnCollectView = null;
        this.btnRView.setOnClickListener(null);
        this.btnRView = null;
        this.llQuestionView.setOnClickListener(null);
        this.llQuestionView = null;
        this.llQuanView.setOnClickListener(null);
        this.llQuanView = null;
        this.llTimeView.setOnClickListener(null);
        this.llTimeView = null;
        this.btnKfView.setOnClickListener(null);
        this.btnKfView = null;
        this.btnJubaoView.setOnClickListener(null);
        this.btnJubaoView = null;
        this.btnLView.setOnClickListener(null);
        this.btnLView = null;
        this.ivDpInView.setOnClickListener(null);
        this.ivDpInView = null;
        this.ttFinishView.setOnClickListener(null);
        this.ttFinishView = null;
        this.ttShareView.setOnClickListener(null);
        this.ttShareView = null;
    }

    /**
     * References to every view that got a listener, including those with no activity field. unbind
     * uses them without null checks, which holds because the constructor always sets all twelve
     * and a repeated unbind throws earlier.
     */
    private View llPjView;
    private View btnCollectView;
    private View btnRView;
    private View llQuestionView;
    private View llQuanView;
    private View llTimeView;
    private View btnKfView;
    private View btnJubaoView;
    private View btnLView;
    private View ivDpInView;
    private View ttFinishView;
    private View ttShareView;
}
