/*
 * Shows one product's detail page and lets the user act on it. initData picks the detail endpoint
 * and parameters from the jump type and stores them as a reusable request, records a
 * browsing-history entry, then calls getDetail. getDetail runs three independent posts for
 * coupons, reviews and the product detail, and each callback fills its own part of the page. The
 * detail response also fills shared fields (goodsBean, shopBean, skuList, coverImg, bList,
 * serviceId, yongjin, shopId) that the click handlers and the banner listener read later, so most
 * handlers check for null or empty values first. onResume calls getDetail again, so the page
 * reloads whenever it returns to the foreground.
 */
package com.dralero.dsuser.ui.pro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.dralero.dsuser.bean.ShareProBean;
import com.dralero.dsuser.bean.ShopInfoBean;
import com.dralero.dsuser.bean.SkuBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.ui.tx.ChooseYhqDialog;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.BigDecimalUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.WebViewUtils;
import com.dralero.dsuser.util.banner.GlideImageLoader;
import com.dralero.dsuser.widget.FlowLayout;
import com.dralero.dsuser.widget.My2TopScrollView;
import com.dralero.dsuser.widget.ShareDialog;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 *
 * 优惠券列表 参数:goodsId
 */
public class ProDetailActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerViewJm)
    RecyclerView recyclerViewJm;
    @BindView(R.id.btn_r)
    TextView btnR;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.tv_yongjin)
    TextView tvYongjin;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.goodType)
    TextView goodType;
    @BindView(R.id.tv_baozhang)
    TextView tvBaozhang;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.tv_question1)
    TextView tvQuestion1;
    @BindView(R.id.tv_question2)
    TextView tvQuestion2;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.tv_pj_num)
    TextView tvPjNum;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    @BindView(R.id.iv_pj_logo)
    ImageView ivPjLogo;
    @BindView(R.id.tv_pj_name)
    TextView tvPjName;
    @BindView(R.id.tv_pj_time)
    TextView tvPjTime;
    @BindView(R.id.ll_pj_item)
    LinearLayout llPjItem;
    @BindView(R.id.tv_pj_content)
    TextView tvPjContent;
    @BindView(R.id.tv_pj_rules)
    TextView tvPjRules;
    @BindView(R.id.ll_dp_jm)
    LinearLayout llDpJm;
    @BindView(R.id.iv_dp_logo)
    ImageView ivDpLogo;
    @BindView(R.id.tv_dp_tj)
    TextView tvDpTj;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_yhq1)
    TextView tvYhq1;
    @BindView(R.id.tv_yhq2)
    TextView tvYhq2;
    @BindView(R.id.tv_yhq3)
    TextView tvYhq3;
    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    /**
     * Replaced by each successful coupon response, and emptied when the response code is not "0";
     * the coupon dialog reads it when first built.
     */
    private List<CouponBean> couponList = new ArrayList<>();

    @BindView(R.id.recyclerViewTj)
    RecyclerView recyclerViewTj;
    @BindView(R.id.ll_dp_tj)
    LinearLayout llDpTj;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_dp_status)
    TextView tvDpStatus;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_fen1)
    TextView tvDpFen1;
    @BindView(R.id.tv_dp_fen2)
    TextView tvDpFen2;
    @BindView(R.id.tv_dp_fen3)
    TextView tvDpFen3;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;

    /**
     * Stays 0 until the banner has been laid out, so at first any downward scroll counts as past
     * the banner.
     */
    int bannerHeight = 0;

    ProTjAdapter tjAdapter;
    ProJmAdapter jmAdapter;

    private String coverImg="";
    private GoodsBean goodsBean;
    private ShopInfoBean shopBean;
    private String shopId="";
    private String goodsId = "";
    /**
     * Overwritten in initData according to jumpType; the value here is only a default, and the
     * request that is actually sent is detailRequest.
     */
    private String detailUrl = "http://203.0.113.1:8080/dssc/action/GoodsAction/getInfoById";

    /**
     * Entry point for the promotion detail variants: jumpType picks the endpoint in initData, and
     * hisId is sent only by the "2" branch, as boothPromotionId. recommendCustomerId is always
     * empty here, so buy-now from this route passes no recommender.
     */
    public static void start(Context context, String goodsId,String promotionFlag,String hisId, String jumpType) {
        Intent intent = new Intent(context, ProDetailActivity.class);
        intent.putExtra("promotionFlag",promotionFlag);
        intent.putExtra("id", goodsId);
        intent.putExtra("hisId", hisId);
        intent.putExtra("jumpType",jumpType);
        intent.putExtra("recommendCustomerId","");
        context.startActivity(intent);
    }

    /**
     * Entry point for an ordinary product reached through a recommender: promotionFlag "N" and
     * jumpType "0" send it to the first branch in initData, and recommendCustomerId is later
     * handed to the buy-now screen.
     */
    public static void start(Context context, String goodsId, String recommendCustomerId) {
        Intent intent = new Intent(context, ProDetailActivity.class);
        intent.putExtra("promotionFlag","N");
        intent.putExtra("id", goodsId);
        intent.putExtra("jumpType","0");
        intent.putExtra("recommendCustomerId", recommendCustomerId);
        context.startActivity(intent);
    }

    /**
     * Reloads coupons, reviews and detail each time the page resumes, so changes made on other
     * screens (such as a collect toggle) show up here. This depends on detailRequest having been
     * built in initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        banner.startAutoPlay();
        getDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    /**
     * Configures views and adapters, builds the detail request, posts the history entry and does
     * the first load. The request must exist before getDetail runs, because getDetail re-executes
     * the stored request.
     */
    @Override
    protected void initData() {
        WebViewUtils.init(webview);
        ViewUtils.setDeletLine(tvOld);
        // The coupon strip and review sections stay hidden until their responses show that they
        // have content.
        llQuan.setVisibility(View.GONE);
        llPj.setVisibility(View.GONE);
        llPjItem.setVisibility(View.GONE);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(7);
        banner.setBannerStyle(2);
        // Height is read in a posted runnable because it is still 0 before layout; the scroll
        // listener compares against this value.
        banner.post(() -> bannerHeight = banner.getHeight());
        recyclerViewJm.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        jmAdapter = new ProJmAdapter();
        recyclerViewJm.setAdapter(jmAdapter);
        recyclerViewTj.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        tjAdapter = new ProTjAdapter();
        recyclerViewTj.setAdapter(tjAdapter);
        // goodsId is sent by every request except the booth-promotion detail, which uses hisId
        // instead.
        goodsId = getIntent().getStringExtra("id");

        // Each branch differs in the endpoint and in the key used for the goods id: "0" sends id,
        // "1" and "3" send goodsId, and "2" sends only boothPromotionId. Any other value closes
        // the page after a toast.
        switch (getIntent().getStringExtra("jumpType")){
            case "0"://普通商品
                detailUrl = "http://203.0.113.1:8080/dssc/action/GoodsAction/getInfoById";
                detailRequest = OkGo.<String>post(detailUrl).tag(this)
                        .params("promotionFlag",getIntent().getStringExtra("promotionFlag"))
                        .params("id", goodsId);
                break;
            case "1"://场景促销详情
                detailUrl = "http://203.0.113.1:8080/dssc/action/ScenePromotionAction/getDetails";
                detailRequest = OkGo.<String>post(detailUrl).tag(this)
                        .params("promotionFlag",getIntent().getStringExtra("promotionFlag"))
                        .params("goodsId", goodsId);
                break;
            case "2"://摊位促销详情  【入参：boothPromotionId】
                detailUrl = "http://203.0.113.1:8080/dssc/action/BoothPromotionAction/getDetails";
                detailRequest = OkGo.<String>post(detailUrl).tag(this)
                        .params("boothPromotionId",getIntent().getStringExtra("hisId"));
                break;
            case "3"://排行榜促销（拼买）
                detailUrl = "http://203.0.113.1:8080/dssc/action/RankPromotionAction/getDetails";
                detailRequest = OkGo.<String>post(detailUrl).tag(this)
                        .params("promotionFlag",getIntent().getStringExtra("promotionFlag"))
                        .params("goodsId", goodsId);
                break;
            default:
                toast("未知商品");
                finish();
                break;
        }
        KLog.e(detailUrl);
        //记录浏览历史
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsServiceHistoryAction/insert")
                .tag(this)
                .params("goodsId", goodsId)
                .execute(new StringCallback() {
                    // The history post ignores its result; the page does not depend on it.
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
        getDetail();
    }

    /**
     * Fires three posts that do not wait on each other, so their callbacks may arrive in any
     * order. Each one touches only its own views, except that the detail response also sets the
     * fields that the click handlers need.
     */
    private void getDetail() {
        //获取优惠券
        HttpParams params = new HttpParams();
        params.put("goodsId",goodsId);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/CouponAction/getListByGoodsId", params,
                CouponListBean.class, new OkGoCallback<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean listBean, int id) {
                        super.onSuccess(listBean, id);
                        // A code of "0" means success in every response handled here.
                        if (listBean.getC().equals("0")) {
                            couponList = listBean.getD().getList();
                            // Only the first three coupons get a label (tvYhq1 to tvYhq3); any
                            // further ones appear only in the dialog, which receives the whole
                            // list. A label's text is set only when useScene is "1", for example
                            // showing the full and reduced amounts after AmountUtil.changeF2Y.
                            if (couponList.size() > 0) {
                                llQuan.setVisibility(View.VISIBLE);
                                for (int i = 0; i < couponList.size(); i++) {
                                    if (i == 0) {
                                        tvYhq1.setVisibility(View.VISIBLE);
                                        if(couponList.get(i).getUseScene().equals("1")){
                                            tvYhq1.setText("满"+ AmountUtil.changeF2Y(couponList.get(i).getFullAmount())+"减"+AmountUtil.changeF2Y(couponList.get(i).getAmount()));
                                        }
                                    } else if (i == 1) {
                                        tvYhq2.setVisibility(View.VISIBLE);
                                        if(couponList.get(i).getUseScene().equals("1")){
                                            tvYhq2.setText("满"+ AmountUtil.changeF2Y(couponList.get(i).getFullAmount())+"减"+AmountUtil.changeF2Y(couponList.get(i).getAmount()));
                                        }
                                    } else if (i == 2) {
                                        tvYhq3.setVisibility(View.VISIBLE);
                                        if(couponList.get(i).getUseScene().equals("1")){
                                            tvYhq3.setText("满"+ AmountUtil.changeF2Y(couponList.get(i).getFullAmount())+"减"+AmountUtil.changeF2Y(couponList.get(i).getAmount()));
                                        }
                                    }
                                }
                            }
                        } else {
                            couponList = new ArrayList<>();
                        }
                    }
                });
        //获取评价列表
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsEvaluateAction/getListByGoodsId")
                .tag(this)
                .params("goodsId", goodsId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is parsed with Gson here, so a null result from a parse
                        // failure is checked before the code is read.
                        EvaluateListBean listBean = JsonUtils.parseByGson(response.body(), EvaluateListBean.class);
                        if (listBean != null && listBean.getC().equals("0")) {
                            // The total count is shown even when the list is empty, for example
                            // "(0)", but the review block becomes visible only when at least one
                            // review exists.
                            tvPjNum.setText("(" + listBean.getD().getTotalCount() + ")");
                            if (listBean.getD().getList().size() > 0) {
                                llPj.setVisibility(View.VISIBLE);
                                llPjItem.setVisibility(View.VISIBLE);
                                // Only the first review in the list is previewed; the full list
                                // opens from ll_pj.
                                EvaluateListBean.ListBean bean = listBean.getD().getList().get(0);
                                ViewUtils.loadCircleImage(mContext, bean.getCustomerAvatar(), ivPjLogo);
                                tvPjName.setText(bean.getCustomerNickname());
                                tvPjTime.setText(bean.getCreateTime());
                                tvPjContent.setText(bean.getEvaluateContent());
                                tvPjRules.setText(bean.getSkuContent());
                                // totalRate arrives as a string and is parsed to a float for the
                                // RatingBar, for example "4.5" gives four and a half stars.
                                ratingBar.setRating(Float.parseFloat(bean.getTotalRate()));
                            }
                        }
                    }
                });
        // The same stored request is executed on every call, so its endpoint and parameters are
        // fixed for the life of the activity.
        detailRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    GoodsDetailBean bean = JsonUtils.parseByGson(response.body(),
                            GoodsDetailBean.class);
                    if (bean != null && bean.getC().equals("0")) {
                        goodsBean = bean.getD().getBean();
                        // circularImgs is a comma-separated list of paths. For "a.jpg,b.jpg", the
                        // banner gets the two raw paths, while bList gets the same two entries
                        // prefixed with the image host for full-screen preview, so a banner
                        // position maps directly to a bList index.
                        if (!TextUtils.isEmpty(goodsBean.getCircularImgs())) {
                            String[] cImgs = goodsBean.getCircularImgs().split(",");
                            bList = new ArrayList<>();
                            List<String> imgList = new ArrayList<>();
                            for (int i = 0; i < cImgs.length; i++) {
                                imgList.add(cImgs[i]);
                                bList.add("http://203.0.113.1:8081/" + cImgs[i]);
                            }
                            banner.setImages(imgList);
                            banner.start();
                        }
                        tvMoney1.setText(AmountUtil.changeF2Y(goodsBean.getMinPrice()));
                        // An old price that is empty or exactly "0" leaves the struck-through
                        // field blank rather than showing a zero price.
                        if (!TextUtils.isEmpty(goodsBean.getMaxPriceOld()) && !goodsBean.getMaxPriceOld().equals("0")) {
                            tvOld.setText(AmountUtil.changeF2Y(goodsBean.getMaxPriceOld()));
                        }else{
                            tvOld.setText("");
                        }
                        tvSales.setText("销量" + goodsBean.getSaleTimes());
                        tvName.setText(goodsBean.getName());
                        tvBaozhang.setText(goodsBean.getGuaranteeContents());
                        WebViewUtils.setH5Data(webview, goodsBean.getDetails());
                        // The collect button's selected state mirrors the server's isCollect flag;
                        // the click handler uses that state to decide between delete and insert.
                        btnCollect.setSelected(goodsBean.getIsCollect().equals("Y"));
                        skuList = goodsBean.getSkuList();
                        coverImg = goodsBean.getCoverImg();
                        // A service id that is empty or "0" means there is no trial item, so the
                        // trial row is hidden; otherwise serviceId is kept for the ll_tx click.
                        if (TextUtils.isEmpty(goodsBean.getServiceId())||goodsBean.getServiceId().equals("0")) {//不存在试用装，则隐藏
                            llTx.setVisibility(View.GONE);
                        } else {
                            serviceId = goodsBean.getServiceId();
                            llTx.setVisibility(View.VISIBLE);
                        }
                        tvYongjin.setVisibility(goodsBean.getIfBuyerCommission().equals("Y") ? View.VISIBLE : View.GONE);
                        //正品
                        if(goodsBean.getLabelNames().contains("正品")){
                            goodType.setVisibility(View.VISIBLE);
                        }else{
                            goodType.setVisibility(View.GONE);
                        }
                        if(goodsBean.getIfBuyerCommission().equals("Y") && !TextUtils.isEmpty(goodsBean.getBuyerProportionCommission())){
                            // Commas are stripped before parsing, so a formatted value such as
                            // "1,299.00" parses as 1299.0.
                            Double price = Double.parseDouble(AmountUtil.changeF2Y(goodsBean.getMinPrice()).replaceAll(",",""));
                            KLog.e(price);
                            // Commission is price times proportion divided by 100. For example,
                            // 1299.0 with a proportion of "10" gives 129.9, which
                            // formatDoubleScale then formats into yongjin; the share dialog reuses
                            // it.
                            Double tjPrice = BigDecimalUtil.div(BigDecimalUtil.mul(price, Double.parseDouble(goodsBean.getBuyerProportionCommission())), 100d);
                            yongjin = BigDecimalUtil.formatDoubleScale(tjPrice);
                            tvYongjin.setText("佣金："+yongjin);
                        }
                        String labelNames = goodsBean.getLabelNames();
                        if (TextUtils.isEmpty(labelNames)) {
                            flowLayout.setVisibility(View.GONE);
                        } else {
                            // Labels are split on commas, so "a,b" yields two tags in the flow
                            // layout.
                            String[] lableNames = labelNames.split(",");
                            List<String> lable = new ArrayList<>();
                            for (int i = 0; i < lableNames.length; i++) {
                                lable.add(lableNames[i]);
                            }
                            initFlow(lable);
                            flowLayout.setVisibility(View.VISIBLE);
                        }
                        //问题
                        if(goodsBean.getProblemList().size()>0){
                            // At most two questions are shown inline; ll_question_more opens the
                            // full list.
                            tvQuestion1.setVisibility(View.VISIBLE);
                            tvQuestion1.setText(goodsBean.getProblemList().get(0));
                            if(goodsBean.getProblemList().size()>1){
                                tvQuestion2.setVisibility(View.VISIBLE);
                                tvQuestion2.setText(goodsBean.getProblemList().get(1));
                            }
                        }
                        // shopId is set only here, so the shop-entry click does nothing until a
                        // detail response has arrived.
                        shopBean = bean.getD().getShopInfo();
                        shopId = bean.getD().getShopInfo().getShopId();
                        tvDpStatus.setSelected(shopBean.getAttestationFlag().equals("Y"));
                        // A certified shop shows its store type name followed by "认证"; otherwise
                        // the badge reads "未认证" and stays unselected.
                        tvDpStatus.setText(shopBean.getAttestationFlag().equals("Y")?shopBean.getStoreTypeName()+"认证":"未认证");
                        ViewUtils.loadRoundCircleImage(mContext, shopBean.getShopAvatar(), ivDpLogo);
                        tvDpName.setText(shopBean.getShopName());
                        tvDpFen1.setText(shopBean.getDescriptionScore());
                        tvDpFen2.setText(shopBean.getServiceScore());
                        tvDpFen3.setText(shopBean.getLogisticsScore());
                        jmAdapter.setNewData(bean.getD().getAllianceList());
                        // Each recommendation section is hidden when the adapter has no items
                        // after setNewData.
                        llDpJm.setVisibility(jmAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                        tjAdapter.setNewData(bean.getD().getRecommendList());
                        tvDpTj.setVisibility(tjAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

                    }
                }
            }
        });
    }

    /**
     * The layout is cleared first because getDetail runs again on every resume; without this, the
     * tags would be appended once per reload.
     */
    private void initFlow(List<String> lable) {
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < lable.size(); i++) {
            //将标签布局转换为View
            View view = View.inflate(mContext, R.layout.item_tag, null);
            //查找布局中的控件
            TextView tv = view.findViewById(R.id.tv_content);
            tv.setText(lable.get(i));
            //添加到FlowLayout中
            flowLayout.addView(view);
        }
    }

    /**
     * bList holds the full preview URLs built from circularImgs and stays null until a detail
     * response with images arrives.
     */
    private List<String> bList;
    /**
     * skuList is null until the detail loads; the buy and cart buttons do nothing while it is
     * null.
     */
    private List<SkuBean> skuList;
    /**
     * Built once in initData from jumpType and executed on every getDetail call.
     */
    private PostRequest<String> detailRequest;
    private String serviceId = "";
    /**
     * yongjin stays empty unless buyer commission is enabled and a proportion is given; it is then
     * shared into ShareProBean.
     */
    private String yongjin = "";

    @Override
    protected void setListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The bounds check covers a click that arrives before bList is built or after the
                // banner holds more positions than bList.
                if (bList != null && position < bList.size()) {
                    ViewUtils.previewPics(mContext, bList, position);
                }
            }
        });
        scrollView.setImageViewOnClickGoToFirst(ivTop);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Past the banner's height the title bar gets a half-transparent white background
            // (ARGB 80FFFFFF); above it, the background is fully transparent.
            if (scrollY > bannerHeight) {
                rlTt.setBackgroundColor(Color.parseColor("#80FFFFFF"));
            } else {
                rlTt.setBackgroundColor(Color.parseColor("#00000000"));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_detail;
    }

    /**
     * One handler serves every clickable view on the page; each case reads state set by the detail
     * response, so most cases guard against missing data.
     */
    @OnClick({R.id.btn_r, R.id.ll_pj, R.id.btn_l, R.id.ll_tx,R.id.btn_collect, R.id.ll_quan,R.id.btn_kf,
            R.id.iv_dp_in,R.id.goodType,R.id.ll_question_more,R.id.tt_share,R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_r://立即购买
                // Buy-now passes true and forwards the recommender id received at start;
                // add-to-cart below passes false and an empty recommender.
                if (skuList != null) {
                    ProRulesActivity.start(mContext, goodsId, coverImg, skuList, true,getIntent().getStringExtra("recommendCustomerId"));
                }
                break;
            case R.id.btn_l://加入购物车
                if (skuList != null) {
                    ProRulesActivity.start(mContext, goodsId, coverImg, skuList, false,"");
                }
                break;
            case R.id.ll_pj://评价详情
                PjListActivity.start(mContext, goodsId);
                break;
            case R.id.ll_question_more://查看所有问题
                QuestionListActivity.start(mContext,goodsId,tvName.getText().toString(),coverImg);
                break;
            case R.id.ll_tx://试用装
                TxDetailActivity.start(mContext, serviceId,"N","","0");
                break;
            case R.id.btn_collect://收藏
                // The selected state decides the call: selected sends delete, unselected sends
                // insert. The state flips only on a "0" response, while the server message is
                // shown in both cases.
                if (btnCollect.isSelected()) {//取消收藏
                    HttpParams params = new HttpParams();
                    params.put("goodsId", goodsId);
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsServiceCollectAction/delete", params,
                            BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean, int id) {
                                    super.onSuccess(baseBean, id);
                                    if (baseBean.getC().equals("0")) {
                                        btnCollect.setSelected(!btnCollect.isSelected());
                                    }
                                    toast(baseBean.getM());
                                }
                            });
                } else {//收藏
                    HttpParams params = new HttpParams();
                    params.put("goodsId", goodsId);
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsServiceCollectAction/insert", params,
                            BaseBean.class, new OkGoCallback<BaseBean>() {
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
            case R.id.ll_quan://优惠券
                // The dialog is built on the first tap with the coupon list current at that
                // moment, then reused for later taps.
                if (yhqDialog == null) {
                    yhqDialog = new ChooseYhqDialog(couponList);
                    yhqDialog.setHeight(450);
                }
                yhqDialog.show(getSupportFragmentManager());
                break;
            case R.id.iv_dp_in://进入店铺
                // An empty shopId means the detail has not loaded yet, so the tap is ignored.
                if(!TextUtils.isEmpty(shopId)){
                    DpDetailActivity.start(mContext,shopId);
                }
                break;
            case R.id.btn_kf:
                // Opens a private conversation with the shop's conversation id and passes shopId
                // in the bundle for the chat screen.
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId",shopBean.getShopId());
                    RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE,
                            shopBean.getRongcloudId(),
                            shopBean.getShopName(),bundle);
                }
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_share:
                // Sharing needs the loaded goodsBean. Type 0 is set on the shared bean along with
                // the commission text, which may be empty.
                if(goodsBean!=null){
                    ShareProBean bean = new ShareProBean();
                    bean.setId(goodsId);
                    bean.setName(goodsBean.getName());
                    bean.setPic(goodsBean.getCoverImg());
                    bean.setPrice1(goodsBean.getMinPrice());
                    bean.setType(0);
                    bean.setYongjin1(yongjin);
                    ShareDialog.showShareDialog(mContext,bean);
                }
                break;
            case R.id.goodType://正品
                // The authenticity image path is prefixed with the image host and previewed alone;
                // a null or empty path shows a toast instead.
                if(goodsBean.getExtImg()!=null && !"".equals(goodsBean.getExtImg())){
                    List<String> curList = new ArrayList<>();
                    curList.add("http://203.0.113.1:8081/" + goodsBean.getExtImg());
                    if (curList.size() > 0) {
                        ViewUtils.previewPics(mContext, curList, 0);
                    }
                }else {
                    ToastUtils.showToast("未上传图片!");
                }
                break;
        }
    }

    /**
     * Created lazily by the ll_quan click and kept for later taps.
     */
    ChooseYhqDialog yhqDialog;
}
