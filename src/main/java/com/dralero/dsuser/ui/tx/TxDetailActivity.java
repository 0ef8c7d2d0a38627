/*
 * Shows one service's detail screen and drives buying, collecting, sharing and contacting its
 * shop. The launching Intent's "jumpType" picks which detail endpoint and parameters initData
 * prepares in detailRequest. onResume then calls getDetail, which fires three independent
 * requests: coupons, the first evaluation, and the detail itself. The detail callback fills
 * goodsBean, shopBean, orderId, shopId, bList and yongjin1. onViewClicked reads those fields
 * later, and each handler that needs them checks for null or empty first, because a click can
 * arrive before the detail response. The purchase dialog shares the num field between its plus,
 * minus and confirm listeners.
 */
package com.dralero.dsuser.ui.tx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.ProJmAdapter;
import com.dralero.dsuser.adapter.ProTjAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.bean.CouponListBean;
import com.dralero.dsuser.bean.EvaluateListBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsDetailBean;
import com.dralero.dsuser.bean.ServiceOrderUseBean;
import com.dralero.dsuser.bean.ShareProBean;
import com.dralero.dsuser.bean.ShopInfoBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.rongyun.RongUserInfoEngine;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.BigDecimalUtil;
import com.dralero.dsuser.util.ComplaintUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.WebViewUtils;
import com.dralero.dsuser.util.banner.GlideImageLoader;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.FlowLayout;
import com.dralero.dsuser.widget.My2TopScrollView;
import com.dralero.dsuser.widget.ShareDialog;
import com.dralero.dsuser.widget.dialog.DialogUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TxDetailActivity extends BaseActivity {
    @BindView(R.id.btn_r)
    TextView btnR;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_times1)
    TextView tvTimes1;
    @BindView(R.id.ll_money1)
    LinearLayout llMoney1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_times2)
    TextView tvTimes2;
    @BindView(R.id.ll_money2)
    LinearLayout llMoney2;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_baozhang)
    TextView tvBaozhang;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_question1)
    TextView tvQuestion1;
    @BindView(R.id.tv_question2)
    TextView tvQuestion2;

    @BindView(R.id.iv_dp_logo)
    ImageView ivDpLogo;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_fen1)
    TextView tvDpFen1;
    @BindView(R.id.tv_dp_fen2)
    TextView tvDpFen2;
    @BindView(R.id.tv_dp_fen3)
    TextView tvDpFen3;
    @BindView(R.id.iv_online)
    ImageView ivOnline;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_dp_status)
    TextView tvDpStatus;
    @BindView(R.id.tv_dp_tj)
    TextView tvDpTj;

    @BindView(R.id.iv_pj_logo)
    ImageView ivPjLogo;
    @BindView(R.id.tv_pj_name)
    TextView tvPjName;
    @BindView(R.id.tv_pj_num)
    TextView tvPjNum;
    @BindView(R.id.tv_pj_time)
    TextView tvPjTime;
    @BindView(R.id.tv_pj_content)
    TextView tvPjContent;

    @BindView(R.id.recyclerViewJm)
    RecyclerView recyclerViewJm;
    @BindView(R.id.recyclerViewTj)
    RecyclerView recyclerViewTj;

    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.btn_offline)
    TextView btnOffline;

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_pj_rules)
    TextView tvPjRules;
    @BindView(R.id.tv_yhq1)
    TextView tvYhq1;
    @BindView(R.id.tv_yhq2)
    TextView tvYhq2;
    @BindView(R.id.tv_yhq3)
    TextView tvYhq3;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;

    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.ll_dp_jm)
    LinearLayout llDpJm;
    @BindView(R.id.ll_dp_tj)
    LinearLayout llDpTj;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.ll_pj_item)
    LinearLayout llPjItem;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    /**
     * Stays null until the detail response succeeds, so the share, buy and question handlers test
     * it before use.
     */
    private GoodsBean goodsBean;//商品实体
    private ShopInfoBean shopBean;//店铺实体

    /**
     * Set only when the detail says the service was bought and is not taken down;
     * getShopIdAndRecordId sends it when the remaining-time row is tapped.
     */
    private String orderId = "";//已购买的订单id

    private String shopId = "";//店铺id

    /**
     * Holds each banner path with the image host prefixed, for the full-screen preview; the banner
     * itself gets the raw paths.
     */
    private List<String> bList;//轮播图

    /**
     * Filled by the coupon request and handed to ChooseYhqDialog; it stays null if that request
     * has not succeeded when ll_quan is tapped.
     */
    private List<CouponBean> couponList;//优惠券

    /**
     * Read from the "id" extra in initData and sent as serviceId or id by every request on this
     * screen.
     */
    private String serviceId = "";

    /**
     * Built once in initData according to jumpType and executed again on every getDetail call.
     */
    private PostRequest<String> detailRequest;
    /**
     * Starting value only; each jumpType branch in initData assigns the endpoint it actually uses.
     */
    private String detailUrl = "http://203.0.113.10:8080/dssc/action/ServiceAction/getInfoById";
    ProJmAdapter jmAdapter;
    ProTjAdapter tjAdapter;
    ChooseYhqDialog yhqDialog;
    /**
     * Commission text computed in the detail callback; stays empty when commission is off or there
     * is no first price, and is passed to the share dialog either way.
     */
    private String yongjin1 = "";

    /**
     * Launch variant that carries a promotion flag, a history id and an explicit jumpType, so any
     * of the four detail endpoints can be reached.
     */
    public static void start(Context context, String id, String promotion, String hisId, String jumpType) {
        Intent starter = new Intent(context, TxDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("promotionFlag", promotion);
        starter.putExtra("hisId", hisId);
        starter.putExtra("jumpType", jumpType);
        // Always written, so TxSureActivity later receives an empty string rather than a missing
        // extra.
        starter.putExtra("recommendCustomerId", "");//此处无推荐人，将推荐人置为空
        context.startActivity(starter);
    }

    /**
     * Launch variant for a plain service reached through a referrer; it fixes jumpType to "0" and
     * puts no "hisId" extra.
     */
    public static void start(Context context, String id, String recommendCustomerId) {
        Intent starter = new Intent(context, TxDetailActivity.class);
        starter.putExtra("id", id);
        // With jumpType "0", initData posts to the plain service detail endpoint with this flag
        // and the id.
        starter.putExtra("promotionFlag", "N");//此处没有活动，不传活动历史编码
        starter.putExtra("jumpType", "0");
        starter.putExtra("recommendCustomerId", recommendCustomerId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_detail;
    }

    /**
     * Sets up the static views and prepares detailRequest without executing it; getDetail, called
     * from onResume, sends it.
     */
    @Override
    protected void initData() {
        WebViewUtils.init(webview);
        // Coupon and evaluation sections start hidden; the callbacks in getDetail make them
        // visible only when they return at least one item.
        llQuan.setVisibility(View.GONE);
        llPj.setVisibility(View.GONE);
        llPjItem.setVisibility(View.GONE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        // One horizontal row for the alliance list, whose section visibility is later derived from
        // the adapter's item count.
        recyclerViewJm.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        jmAdapter = new ProJmAdapter();
        recyclerViewJm.setAdapter(jmAdapter);
        // Three columns for the recommend list.
        recyclerViewTj.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        tjAdapter = new ProTjAdapter();
        recyclerViewTj.setAdapter(tjAdapter);
        serviceId = getIntent().getStringExtra("id");
        KLog.e(serviceId);
        // Posts a history record for this service each time the screen is created; the empty
        // onSuccess means the result is ignored.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsServiceHistoryAction/insert")
                .tag(this)
                .params("serviceId", serviceId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
        // Each case stores a different endpoint and parameter set in detailRequest. For example,
        // jumpType "3" with promotionFlag "Y" posts promotionFlag=Y and serviceId to the rank
        // endpoint.
        switch (getIntent().getStringExtra("jumpType")) {
            case "0"://普通商品
                detailUrl = "http://203.0.113.10:8080/dssc/action/ServiceAction/getInfoById";
                detailRequest = OkGo.<String>post(detailUrl)
                        .tag(this)
                        .params("promotionFlag", getIntent().getStringExtra("promotionFlag"))
                        .params("id", serviceId);
                break;
            case "1"://通信-活动-情景
                detailUrl = "http://203.0.113.10:8080/dssc/action/ScenePromotionAction/getDetails";
                detailRequest = OkGo.<String>post(detailUrl)
                        .tag(this)
                        .params("promotionFlag", getIntent().getStringExtra("promotionFlag"))
                        .params("serviceId", serviceId);
                break;
            case "2"://通信-活动-展位
                detailUrl = "http://203.0.113.10:8080/dssc/action/BoothPromotionAction/getDetails";
                // The booth case sends only the "hisId" extra as boothPromotionId, with no service
                // id or promotion flag.
                detailRequest = OkGo.<String>post(detailUrl)
                        .tag(this)
                        .params("boothPromotionId", getIntent().getStringExtra("hisId"));
                break;
            case "3"://通信-活动-排行
                detailUrl = "http://203.0.113.10:8080/dssc/action/RankPromotionAction/getDetails";
                detailRequest = OkGo.<String>post(detailUrl)
                        .tag(this)
                        .params("promotionFlag", getIntent().getStringExtra("promotionFlag"))
                        .params("serviceId", serviceId);
                break;
            // Any other jumpType closes the screen, so detailRequest is never built for it.
            default:
                toast("未知商品");
                finish();
                break;
        }
    }


    /**
     * Reloads coupons, the first evaluation and the detail on every resume, so state changed on
     * another screen, such as a purchase, shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    /**
     * Sends three requests whose callbacks write to separate views. They may complete in any
     * order, and none of them waits for another.
     */
    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("serviceId", serviceId);
        // Uses the project's OkGoUtils wrapper, which delivers an already parsed CouponListBean to
        // onSuccess.
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CouponAction/getListByServiceId", params, CouponListBean.class, new OkGoCallback<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean couponListBean, int id) {
                super.onSuccess(couponListBean, id);
                // A "c" value of "0" marks success here, as in every other response on this
                // screen; other codes leave the coupon row hidden.
                if (couponListBean.getC().equals("0")) {
                    couponList = couponListBean.getD().getList();
                    if (couponList.size() > 0) {
                        llQuan.setVisibility(View.VISIBLE);
                        // Only the first three coupons get a label view; a list of five shows
                        // items 0–2 and ignores the rest.
                        for (int i = 0; i < couponList.size(); i++) {
                            if (i == 0) {
                                tvYhq1.setVisibility(View.VISIBLE);
                                // A coupon whose useScene is not "1" still makes its label visible
                                // but keeps the label's layout text.
                                if (couponList.get(i).getUseScene().equals("1")) {
                                    // Joins both amounts after AmountUtil.changeF2Y into one
                                    // threshold-and-discount label.
                                    tvYhq1.setText("满" + AmountUtil.changeF2Y(couponList.get(i).getFullAmount()) + "减" + AmountUtil.changeF2Y(couponList.get(i).getAmount()));
                                }
                            } else if (i == 1) {
                                tvYhq2.setVisibility(View.VISIBLE);
                                if (couponList.get(i).getUseScene().equals("1")) {
                                    tvYhq2.setText("满" + AmountUtil.changeF2Y(couponList.get(i).getFullAmount()) + "减" + AmountUtil.changeF2Y(couponList.get(i).getAmount()));
                                }
                            } else if (i == 2) {
                                tvYhq3.setVisibility(View.VISIBLE);
                                if (couponList.get(i).getUseScene().equals("1")) {
                                    tvYhq3.setText("满" + AmountUtil.changeF2Y(couponList.get(i).getFullAmount()) + "减" + AmountUtil.changeF2Y(couponList.get(i).getAmount()));
                                }
                            }
                        }
                    }
                }
            }
        });
        // Requests page 1 with limit 1, so at most one evaluation is rendered, while totalCount
        // still reports the full number.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceEvaluateAction/getListByServiceId")
                .tag(this)
                .params("serviceId", serviceId)
                .params("page", 1)
                .params("limit", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EvaluateListBean bean = JsonUtils.parseByGson(response.body(), EvaluateListBean.class);
                        if (bean != null) {
                            if (bean.getC().equals("0")) {
                                // The count is set even when the list is empty, although llPj
                                // stays hidden in that case.
                                tvPjNum.setText("(" + bean.getD().getTotalCount() + ")");
                                if (bean.getD().getList().size() > 0) {
                                    llPj.setVisibility(View.VISIBLE);
                                    llPjItem.setVisibility(View.VISIBLE);
                                    EvaluateListBean.ListBean listBean = bean.getD().getList().get(0);
                                    ViewUtils.loadCircleImage(mContext, listBean.getCustomerAvatar(), ivPjLogo);
                                    tvPjName.setText(listBean.getCustomerNickname());
                                    tvPjTime.setText(listBean.getCreateTime());
                                    tvPjContent.setText(listBean.getEvaluateContent());
                                    tvPjRules.setText("");
                                    // totalRate arrives as a string and is parsed to a float for
                                    // the star bar.
                                    ratingBar.setRating(Float.parseFloat(listBean.getTotalRate()));
                                }
                            }
                        }
                    }
                });
        // Renders the main detail. Every step sits inside one try block, so a null bean or a
        // missing nested field throws and ends in the failure toast. Views after the failing step
        // keep their previous values.
        detailRequest.execute(new StringCallback() {
                                  @Override
                                  public void onSuccess(Response<String> response) {
                                      // Returns early on a null response and shows no toast.
                                      if (response == null) return;
                                      try {
                                          GoodsDetailBean bean =
                                                  JsonUtils.parseByGson(response.body(), GoodsDetailBean.class);
                                          if (bean.getC().equals("0")) {
                                              goodsBean = bean.getD().getBean();
                                              //轮播图
                                              if (!TextUtils.isEmpty(goodsBean.getCircularImgs())) {
                                                  String[] strings = goodsBean.getCircularImgs().split(",");
                                                  bList = new ArrayList<>();
                                                  List<String> list = new ArrayList<>();
                                                  for (int i = 0; i < strings.length; i++) {
                                                      list.add(strings[i]);
                                                      bList.add("http://203.0.113.10:8081/" + strings[i]);
                                                  }
                                                  banner.setImages(list);
                                                  banner.start();
                                              }

                                              // Both price rows are filled before their visibility
                                              // is decided, so a hidden row still holds text.
                                              tvMoney1.setText(AmountUtil.changeF2Y(goodsBean.getPriceFirst()) + "/");
                                              tvTimes1.setText(goodsBean.getPriceFirstUnit() + "分钟");
                                              tvMoney2.setText(AmountUtil.changeF2Y(goodsBean.getPriceSecond()) + "/");
                                              tvTimes2.setText(goodsBean.getPriceSecondUnit() + "分钟");
                                              // The first price row hides only when the price is
                                              // empty.
                                              llMoney1.setVisibility(TextUtils.isEmpty(goodsBean.getPriceFirst()) ? View.GONE :
                                                      View.VISIBLE);
                                              // The second price row also hides when the price
                                              // equals "0", so a second price of "0" is never
                                              // shown.
                                              llMoney2.setVisibility((TextUtils.isEmpty(goodsBean.getPriceSecond()) ||
                                                      goodsBean.getPriceSecond().equals("0")) ?
                                                      View.GONE : View.VISIBLE);

                                              tvSales.setText("已通讯次数" + goodsBean.getServicesTimes() + "次");
                                              tvName.setText(goodsBean.getName());
                                              tvBaozhang.setText(goodsBean.getGuaranteeContents());
                                              WebViewUtils.setH5Data(webview, goodsBean.getDetails());
                                              btnCollect.setSelected(goodsBean.getIsCollect().equals("Y"));
                                              tvYongjin.setVisibility(goodsBean.getIfBuyerCommission().equals("Y") ?
                                                      View.VISIBLE : View.GONE);

                                              //佣金
                                              if (goodsBean.getIfBuyerCommission().equals("Y")) {
                                                  if (!TextUtils.isEmpty(goodsBean.getPriceFirst())) {
                                                      // Strips grouping commas so Double.parseDouble
                                                      // accepts the formatted amount.
                                                      String replace = AmountUtil.changeF2Y(goodsBean.getPriceFirst()).replaceAll(",",
                                                              "");
                                                      Double money1 = Double.parseDouble(replace);
                                                      Double mul = BigDecimalUtil.mul(money1,
                                                              Double.parseDouble(goodsBean.getProportionCommission()));
                                                      Double div = BigDecimalUtil.div(mul, 100);
                                                      yongjin1 = BigDecimalUtil.formatDoubleScale(div);
                                                  }
                                                  // yongjin1 keeps its earlier value across resumes,
                                                  // so the label can show a commission left from a
                                                  // previous load.
                                                  if (!TextUtils.isEmpty(yongjin1)) {
                                                      tvYongjin.setText("佣金：" + yongjin1);
                                                  }
                                              }

                                              // Hidden by default; only the
                                              // bought-and-still-listed branch shows it again.
                                              llTime.setVisibility(View.GONE);
                                              // A non-null ifBuyed object means a purchase exists.
                                              // The buy button is then hidden, and what shows
                                              // depends on whether the service is still listed.
                                              if (null != bean.getD().getIfBuyed()) {//购买了，在购买记录里看到
                                                  btnR.setVisibility(View.GONE);
                                                  // serviceStatus "2" shows the offline button in
                                                  // place of the remaining-time row; orderId is not
                                                  // updated in this branch.
                                                  if (goodsBean.getServiceStatus().equals("2")) {//下架显示
                                                      btnOffline.setVisibility(View.VISIBLE);
                                                      llTime.setVisibility(View.GONE);
                                                  } else {//没下架显示时间
                                                      btnOffline.setVisibility(View.GONE);
                                                      llTime.setVisibility(View.VISIBLE);
                                                      // Stores the order id used when the remaining-time
                                                      // row is tapped to start the video session.
                                                      orderId = bean.getD().getIfBuyed().getOrderId();
                                                      tvEndTime.setText("剩余时长： " + bean.getD().getIfBuyed().getRemainTime() + "分钟");
                                                  }
                                              } else {//未购买，显示立即购买
                                                  btnR.setVisibility(View.VISIBLE);
                                              }

                                              // Tags come as one comma-separated string; "a,b"
                                              // becomes two tag views, and an empty string hides
                                              // the tag row.
                                              String labelNames = goodsBean.getLabelNames();
                                              if (TextUtils.isEmpty(labelNames)) {
                                                  flowLayout.setVisibility(View.GONE);
                                              } else {
                                                  String[] split = labelNames.split(",");
                                                  List<String> list = new ArrayList<>();
                                                  for (int i = 0; i < split.length; i++) {
                                                      list.add(split[i]);
                                                  }
                                                  initFlow(list);
                                                  flowLayout.setVisibility(View.VISIBLE);
                                              }

                                              // Shows at most the first two problems; views for
                                              // missing entries keep their layout visibility.
                                              if (goodsBean.getProblemList().size() > 0) {
                                                  tvQuestion1.setVisibility(View.VISIBLE);
                                                  tvQuestion1.setText(goodsBean.getProblemList().get(0));
                                                  if (goodsBean.getProblemList().size() > 1) {
                                                      tvQuestion2.setVisibility(View.VISIBLE);
                                                      tvQuestion2.setText(goodsBean.getProblemList().get(1));
                                                  }
                                              }

                                              // shopId is kept separately so the shop-entry click
                                              // can test it for emptiness without shopBean.
                                              shopBean = bean.getD().getShopInfo();//店铺有关
                                              shopId = shopBean.getShopId();
                                              tvDpStatus.setSelected(shopBean.getAttestationFlag().equals("Y"));
                                              tvDpStatus.setText(shopBean.getAttestationFlag().equals("Y") ?
                                                      shopBean.getStoreTypeName() + "认证" : "未认证");
                                              ViewUtils.loadRoundCircleImage(mContext, shopBean.getShopAvatar(),
                                                      ivDpLogo);
                                              tvDpName.setText(shopBean.getShopName());
                                              tvDpFen1.setText(shopBean.getDescriptionScore());
                                              tvDpFen2.setText(shopBean.getServiceScore());
                                              tvDpFen3.setText(shopBean.getLogisticsScore());
                                              // Status "0", "1" and "2" each set an icon and a
                                              // label; any other value leaves both as they were.
                                              switch (shopBean.getServiceStatus()) {
                                                  case "0"://在线
                                                      ivOnline.setImageResource(R.mipmap.tx_online);
                                                      tvOnline.setText("在线");
                                                      break;
                                                  case "1"://忙碌
                                                      ivOnline.setImageResource(R.mipmap.tx_busy);
                                                      tvOnline.setText("忙碌");
                                                      break;
                                                  case "2"://离线
                                                      ivOnline.setImageResource(R.mipmap.tx_offline);
                                                      tvOnline.setText("离线");
                                                      break;
                                              }

                                              // The alliance section hides when the new list gives
                                              // the adapter no items.
                                              jmAdapter.setNewData(bean.getD().getAllianceList());
                                              llDpJm.setVisibility(jmAdapter.getItemCount() == 0 ? View.GONE :
                                                      View.VISIBLE);

                                              // Only the heading tvDpTj is toggled here;
                                              // recyclerViewTj keeps its own visibility.
                                              tjAdapter.setNewData(bean.getD().getRecommendList());
                                              tvDpTj.setVisibility(tjAdapter.getItemCount() == 0 ? View.GONE :
                                                      View.VISIBLE);
                                          }
                                      } catch (Exception e) {
                                          // Catches parse failures and null fields from anywhere
                                          // in the render above and reports them with one toast.
                                          e.printStackTrace();
                                          toast("数据加载失败");
                                      }

                                  }
                              }
        );
    }

    /**
     * Quantity shared by the purchase dialog's plus, minus and confirm listeners; reset to 1 each
     * time the dialog opens.
     */
    int num = 1;

    /**
     * Rebuilds the tag views from scratch. Clearing first matters because getDetail runs on every
     * resume, and each run would otherwise add another copy of the tags.
     */
    private void initFlow(List<String> list) {
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_tag, null);
            TextView tv = view.findViewById(R.id.tv_content);
            tv.setText(list.get(i));
            flowLayout.addView(view);
        }
    }

    /**
     * Banner clicks open a preview of bList at the tapped index.
     */
    @Override
    protected void setListener() {
        scrollView.setImageViewOnClickGoToFirst(ivTop);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // bList is null until the detail with images arrives; the bounds check stops an
                // index past the list from reaching the preview.
                if (bList == null || position >= bList.size()) {
                    return;
                }

                ViewUtils.previewPics(mContext, bList, position);
            }
        });
    }

    /**
     * A single handler for all listed ids; most branches check the data they need because the
     * detail may not have loaded yet.
     */
    @OnClick({R.id.btn_l, R.id.btn_r, R.id.btn_kf, R.id.btn_jubao, R.id.btn_collect,
            R.id.ll_question, R.id.ll_time, R.id.iv_dp_in, R.id.ll_quan,
            R.id.ll_pj, R.id.tt_share, R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_share:
                // Sharing copies the loaded name, cover, both prices and units, plus the current
                // yongjin1, into a ShareProBean of type 1.
                if (goodsBean != null) {
                    ShareProBean bean = new ShareProBean();
                    bean.setId(serviceId);
                    bean.setName(goodsBean.getName());
                    bean.setPic(goodsBean.getCoverImg());
                    bean.setPrice1(goodsBean.getPriceFirst());
                    bean.setPrice2(goodsBean.getPriceSecond());
                    bean.setPriceUnit1(goodsBean.getPriceFirstUnit());
                    bean.setPriceUnit2(goodsBean.getPriceSecondUnit());
                    bean.setType(1);
                    bean.setYongjin1(yongjin1);
                    ShareDialog.showShareDialog(mContext, bean);
                }
                break;
            case R.id.ll_pj:
                TxPjListActivity.start(mContext, serviceId);
                break;
            // The dialog is created once with the couponList present at first tap; later taps
            // reuse it even if getDetail has loaded a newer list.
            case R.id.ll_quan:
                if (yhqDialog == null) {
                    yhqDialog = new ChooseYhqDialog(couponList);
                    yhqDialog.setHeight(450);
                }
                yhqDialog.show(getSupportFragmentManager());
                break;
            case R.id.btn_kf:
                // Opens a private conversation with the shop's rongcloudId and passes shopId in a
                // Bundle; nothing happens before the shop info has loaded.
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopBean.getShopId());
                    RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE,
                            shopBean.getRongcloudId(), shopBean.getShopName(), bundle);
                }
                break;
            case R.id.btn_jubao:
                ComplaintUtil.post(getSupportFragmentManager(), mContext, serviceId, "1");
                break;
            // Opens TxDingzhiActivity with the shop's id, name and avatar once shopBean is
            // present.
            case R.id.btn_l:
                if (shopBean != null) {
                    TxDingzhiActivity.start(mContext, shopBean.getShopId(), shopBean.getShopName(),
                            shopBean.getShopAvatar());
                }
                break;
            case R.id.btn_collect:
                // The selected state of btnCollect decides between delete and insert. The state
                // flips only when the server returns "0", but the server message is shown in
                // either case.
                if (btnCollect.isSelected()) {
                    HttpParams params = new HttpParams();
                    params.put("serviceId", getIntent().getStringExtra("id"));
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsServiceCollectAction/delete", params
                            , BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean, int id) {
                                    super.onSuccess(baseBean, id);
                                    if (baseBean.getC().equals("0")) {
                                        btnCollect.setSelected(!btnCollect.isSelected());
                                    }
                                    toast(baseBean.getM());
                                }
                            });
                } else {
                    HttpParams params = new HttpParams();
                    params.put("serviceId", getIntent().getStringExtra("id"));
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsServiceCollectAction/insert", params
                            , BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean, int id) {
                                    super.onSuccess(baseBean, id);
                                    if (baseBean.getC().equals("0")) {
                                        btnCollect.setSelected(!btnCollect.isSelected());
                                    }
                                    toast(baseBean.getM());
                                }
                            });
                }
                break;
            case R.id.btn_r:
                // Opens the purchase dialog, which repeats the price-row rules of the detail page
                // and keeps its own quantity and option selection.
                if (goodsBean != null) {
                    DialogUtils.showDialog(getSupportFragmentManager(), true, R.layout.layout_tx_rules,
                            (holder, dialog) -> {
                                ViewUtils.loadRoundCircleImage(mContext, goodsBean.getCoverImg(),
                                        (ImageView) holder.getView(R.id.iv_goods));
                                holder.setText(R.id.tv_name, goodsBean.getName());
                                holder.setText(R.id.tv_money1, AmountUtil.changeF2Y(goodsBean.getPriceFirst())
                                        + "/");
                                holder.setText(R.id.tv_dw1, goodsBean.getPriceFirstUnit() + "分钟");
                                TextView tvSub = holder.getView(R.id.tv_sub);
                                TextView tvPlus = holder.getView(R.id.tv_plus);
                                TextView tvCount = holder.getView(R.id.tv_count);
                                LinearLayout ll1 = holder.getView(R.id.ll1);
                                LinearLayout ll2 = holder.getView(R.id.ll2);
                                ll1.setVisibility(TextUtils.isEmpty(goodsBean.getPriceFirst()) ? View.GONE :
                                        View.VISIBLE);
                                ll2.setVisibility((TextUtils.isEmpty(goodsBean.getPriceSecond()) ||
                                        goodsBean.getPriceSecond().equals("0")) ? View.GONE : View.VISIBLE);
                                // Resets the quantity so a new dialog does not inherit the count
                                // from an earlier one.
                                num = 1;
                                tvCount.setText("" + num);
                                // Minus stops at 1; tapping it at 1 leaves the count at 1.
                                tvSub.setOnClickListener(v -> {
                                    if (num != 1) {
                                        num--;
                                    }
                                    tvCount.setText("" + num);
                                });
                                tvPlus.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Plus is capped by SpUtils.getTxMaxNum(). For example,
                                        // with a cap of 3 and num at 3, a tap shows the limit
                                        // toast and the count stays 3.
                                        if (num < SpUtils.getTxMaxNum()) {
                                            num++;
                                        } else {
                                            toast("已达购买上限");
                                        }
                                        tvCount.setText("" + num);
                                    }
                                });
                                // The first option is preselected when a first price exists;
                                // otherwise the second is preselected if it has a price. With both
                                // empty, neither option is selected.
                                if (!TextUtils.isEmpty(goodsBean.getPriceFirst())) {
                                    ll1.setSelected(true);
                                    ll2.setSelected(false);
                                }
                                if (TextUtils.isEmpty(goodsBean.getPriceFirst()) &&
                                        !TextUtils.isEmpty(goodsBean.getPriceSecond())) {
                                    ll1.setSelected(false);
                                    ll2.setSelected(true);
                                }
                                ll1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ll1.setSelected(true);
                                        ll2.setSelected(false);
                                    }
                                });
                                ll2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ll1.setSelected(false);
                                        ll2.setSelected(true);
                                    }
                                });
                                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // Confirm sends typeFlag, the quantity and the referrer extra to
                                // TxSureActivity, then closes the dialog.
                                holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Any state other than the first option selected,
                                        // including neither option selected, maps to "2".
                                        String typeFlag = ll1.isSelected() ? "1" : "2";
                                        TxSureActivity.start(mContext, getIntent().getStringExtra("id"), typeFlag, num + "", getIntent().getStringExtra("recommendCustomerId"));
                                        dialog.dismiss();
                                    }
                                });
                            });
                }
                break;
            // This row is visible only after the detail reports a purchase that is not taken down,
            // so orderId has been set by then.
            case R.id.ll_time://已购买，进入视频通讯
                getShopIdAndRecordId(orderId);
                break;
            case R.id.ll_question:
                if (goodsBean != null) {
                    TxQuestionListActivity.start(mContext, serviceId, goodsBean.getName(),
                            goodsBean.getCoverImg());
                }
                break;
            case R.id.iv_dp_in:
                // shopId stays empty until the detail sets it, so this branch does nothing before
                // then.
                if (!TextUtils.isEmpty(shopId)) {
                    DpDetailActivity.start(mContext, shopId);
                }
                break;
        }
    }

    /**
     * Asks the server to use the given order. On success it opens the video screen with the
     * receiver's rongcloudId, the order id and the returned useInfoId.
     */
    private void getShopIdAndRecordId(String orderId) {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceOrderAction/serviceOrderUse").tag(this)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Reads "c" and "m" with org.json first, so a failure message can be
                            // shown without the full bean parsing.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String c = jsonObject.optString("c");//"0"为成功
                            String m = jsonObject.optString("m");
                            if ("0".equals(c)) {
                                // The body is parsed a second time into the typed bean for the
                                // nested receiver info and useInfoId.
                                ServiceOrderUseBean serviceOrderUseBean = JsonUtils.parseByGson(response.body(), ServiceOrderUseBean.class);
                                if (serviceOrderUseBean != null && serviceOrderUseBean.getC().equals("0")) {
                                    ServiceOrderUseBean.DBean d = serviceOrderUseBean.getD();
                                    //跳转融云视频
                                    String rongCloudId = d.getReceiverInfo().getRongcloudId();
                                    int useInfoId = d.getUseInfoId();
                                    // useInfoId is an int in the bean and is passed on as its
                                    // decimal string.
                                    RongUserInfoEngine.startVideoActivity(TxDetailActivity.this, rongCloudId, orderId, useInfoId + "");
                                }

                            } else {
                                // Any code other than "0" shows the server message and does not
                                // open the video screen.
                                toast(m);
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON is only printed; the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
