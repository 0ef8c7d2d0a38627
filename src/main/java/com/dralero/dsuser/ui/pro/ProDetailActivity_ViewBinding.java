/*
 * Binds ProDetailActivity's view fields and click handling to views found under a given root view.
 * The constructor looks up each id, casts it to the field's declared type and stores it in the
 * activity. For every clickable id it also installs a debouncing listener that forwards the click
 * to target.onViewClicked, and keeps the looked-up view in a private field of its own. unbind
 * reverses both halves exactly once: it nulls the activity's fields, then detaches each stored
 * listener. Binding must happen after the activity's layout is in place, because every lookup here
 * is required and fails on a missing id.
 */
package com.dralero.dsuser.ui.pro;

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

public class ProDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set in the constructor and cleared first in unbind, so
   * null here marks the bindings as already released.
   */
  private ProDetailActivity target;

  /**
   * Clicked views are held here, apart from the activity's fields, so unbind can remove their
   * listeners after those fields have been nulled. Six of them (btn_kf, btn_l, ll_question_more,
   * iv_dp_in, tt_finish, tt_share) have no activity field at all, which makes these fields the
   * only references to them.
   */
  private View btnCollectView;

  private View btnRView;

  private View llPjView;

  private View llTxView;

  private View llQuanView;

  private View goodTypeView;

  private View btnKfView;

  private View btnLView;

  private View llQuestionMoreView;

  private View ivDpInView;

  private View ttFinishView;

  private View ttShareView;

  /**
   * Searches the whole window from its decor view. Called after setContentView, this finds the
   * layout's ids; called before it, the first required lookup throws.
   */
  public ProDetailActivity_ViewBinding(ProDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this fixed sequence, and the first missing id or wrong type throws, leaving
   * every later field unset. The quoted text in each call only names the field or method in that
   * error message.
   */
  public ProDetailActivity_ViewBinding(final ProDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable id is found into it, copied to its own field, then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    btnCollectView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has been posted back
    // to the main thread, so a fast double tap reaches onViewClicked once. Every clickable view
    // below forwards to this same onViewClicked, which must tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_r, "field 'btnR' and method 'onViewClicked'");
    target.btnR = Utils.castView(view, R.id.btn_r, "field 'btnR'", TextView.class);
    btnRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call with no listener, so unbind only has to
    // null the activity field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYhq1 = Utils.findRequiredViewAsType(source, R.id.tv_yhq1, "field 'tvYhq1'", TextView.class);
    target.tvYhq2 = Utils.findRequiredViewAsType(source, R.id.tv_yhq2, "field 'tvYhq2'", TextView.class);
    target.tvYhq3 = Utils.findRequiredViewAsType(source, R.id.tv_yhq3, "field 'tvYhq3'", TextView.class);
    target.tvBaozhang = Utils.findRequiredViewAsType(source, R.id.tv_baozhang, "field 'tvBaozhang'", TextView.class);
    target.tvPjNum = Utils.findRequiredViewAsType(source, R.id.tv_pj_num, "field 'tvPjNum'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.tvQuestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tvQuestion1'", TextView.class);
    target.tvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tvQuestion2'", TextView.class);
    target.recyclerViewJm = Utils.findRequiredViewAsType(source, R.id.recyclerViewJm, "field 'recyclerViewJm'", RecyclerView.class);
    target.llDpJm = Utils.findRequiredViewAsType(source, R.id.ll_dp_jm, "field 'llDpJm'", LinearLayout.class);
    target.ivDpLogo = Utils.findRequiredViewAsType(source, R.id.iv_dp_logo, "field 'ivDpLogo'", ImageView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvDpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dp_status, "field 'tvDpStatus'", TextView.class);
    target.tvDpFen1 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen1, "field 'tvDpFen1'", TextView.class);
    target.tvDpFen2 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen2, "field 'tvDpFen2'", TextView.class);
    target.tvDpFen3 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen3, "field 'tvDpFen3'", TextView.class);
    target.tvYongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
    target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerViewTj, "field 'recyclerViewTj'", RecyclerView.class);
    target.llDpTj = Utils.findRequiredViewAsType(source, R.id.ll_dp_tj, "field 'llDpTj'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The element at this id in the layout must be My2TopScrollView or a subclass of it, or the
    // cast throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pj, "field 'llPj' and method 'onViewClicked'");
    target.llPj = Utils.castView(view, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
    llPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPjItem = Utils.findRequiredViewAsType(source, R.id.ll_pj_item, "field 'llPjItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tx, "field 'llTx' and method 'onViewClicked'");
    target.llTx = Utils.castView(view, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
    llTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan, "field 'llQuan' and method 'onViewClicked'");
    target.llQuan = Utils.castView(view, R.id.ll_quan, "field 'llQuan'", LinearLayout.class);
    llQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivPjLogo = Utils.findRequiredViewAsType(source, R.id.iv_pj_logo, "field 'ivPjLogo'", ImageView.class);
    target.tvPjName = Utils.findRequiredViewAsType(source, R.id.tv_pj_name, "field 'tvPjName'", TextView.class);
    target.tvPjTime = Utils.findRequiredViewAsType(source, R.id.tv_pj_time, "field 'tvPjTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvPjRules = Utils.findRequiredViewAsType(source, R.id.tv_pj_rules, "field 'tvPjRules'", TextView.class);
    target.tvPjContent = Utils.findRequiredViewAsType(source, R.id.tv_pj_content, "field 'tvPjContent'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tvDpTj = Utils.findRequiredViewAsType(source, R.id.tv_dp_tj, "field 'tvDpTj'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goodType, "field 'goodType' and method 'onViewClicked'");
    target.goodType = Utils.castView(view, R.id.goodType, "field 'goodType'", TextView.class);
    goodTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only the method is bound. The view is found but never cast or stored in the
    // activity, so btnKfView and the fields after it are what unbind later clears.
    view = Utils.findRequiredView(source, R.id.btn_kf, "method 'onViewClicked'");
    btnKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_l, "method 'onViewClicked'");
    btnLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_more, "method 'onViewClicked'");
    llQuestionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dp_in, "method 'onViewClicked'");
    ivDpInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_finish, "method 'onViewClicked'");
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_share, "method 'onViewClicked'");
    ttShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up. A second call throws instead of repeating the work.
   */
  @Override
  public void unbind() {
    ProDetailActivity target = this.target;
    // target doubles as the released flag. It is copied to a local and nulled at once, so the rest
    // of the method works on the local, and any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity no longer holds
    // these views. The six method-only views never had fields and are not listed.
    target.btnCollect = null;
    target.btnR = null;
    target.banner = null;
    target.tvMoney1 = null;
    target.tvSales = null;
    target.tvName = null;
    target.tvYhq1 = null;
    target.tvYhq2 = null;
    target.tvYhq3 = null;
    target.tvBaozhang = null;
    target.tvPjNum = null;
    target.llQuestion = null;
    target.tvQuestion1 = null;
    target.tvQuestion2 = null;
    target.recyclerViewJm = null;
    target.llDpJm = null;
    target.ivDpLogo = null;
    target.tvDpName = null;
    target.tvDpStatus = null;
    target.tvDpFen1 = null;
    target.tvDpFen2 = null;
    target.tvDpFen3 = null;
    target.tvYongjin = null;
    target.recyclerViewTj = null;
    target.llDpTj = null;
    target.webview = null;
    target.scrollView = null;
    target.rlTt = null;
    target.llPj = null;
    target.llPjItem = null;
    target.llTx = null;
    target.llQuan = null;
    target.ivTop = null;
    target.ivPjLogo = null;
    target.tvPjName = null;
    target.tvPjTime = null;
    target.ratingBar = null;
    target.tvPjRules = null;
    target.tvPjContent = null;
    target.flowLayout = null;
    target.tvDpTj = null;
    target.tvOld = null;
    target.goodType = null;

    // Listeners are removed through the private view references because the activity fields were
    // nulled above, and each reference is then dropped too. After this, clicks on these views no
    // longer reach onViewClicked on the unbound activity.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnRView.setOnClickListener(null);
    btnRView = null;
    llPjView.setOnClickListener(null);
    llPjView = null;
    llTxView.setOnClickListener(null);
    llTxView = null;
    llQuanView.setOnClickListener(null);
    llQuanView = null;
    goodTypeView.setOnClickListener(null);
    goodTypeView = null;
    btnKfView.setOnClickListener(null);
    btnKfView = null;
    btnLView.setOnClickListener(null);
    btnLView = null;
    llQuestionMoreView.setOnClickListener(null);
    llQuestionMoreView = null;
    ivDpInView.setOnClickListener(null);
    ivDpInView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    ttShareView.setOnClickListener(null);
    ttShareView = null;
  }
}
