/*
 * Shows one shop's page for the shop id passed in the launching Intent: header details, up to
 * three coupon labels, and two tabbed fragments that each receive the same id. initData builds the
 * tabs, fills the shared request params and loads coupons once. onResume reloads the shop details
 * every time the screen comes to the front. Click handling opens search, chat, the coupon and
 * description screens, and toggles the collect state. Each collect toggle posts the shared params
 * and then reloads the details, so the count and selected state come back from the server.
 */
package com.dralero.dsuser.ui.dp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.bean.CouponListBean;
import com.dralero.dsuser.bean.ShopInfoDetailBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.ui.tab1.SearchActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DpDetailActivity extends BaseActivity {

    @BindView(R.id.ll_quan)
    LinearLayout llQuan;
    @BindView(R.id.tv_dp_collect)
    TextView tvDpCollect;
    @BindView(R.id.iv_dp_logo)
    RoundImageView ivDpLogo;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_status)
    TextView tvDpStatus;
    @BindView(R.id.tv_dp_fen1)
    TextView tvDpFen1;
    @BindView(R.id.tv_dp_fen2)
    TextView tvDpFen2;
    @BindView(R.id.tv_dp_fen3)
    TextView tvDpFen3;
    @BindView(R.id.tv_dp_sales)
    TextView tvDpSales;
    @BindView(R.id.tv_dp_desc)
    TextView tvDpDesc;
    @BindView(R.id.tv_yhq1)
    TextView tvYhq1;
    @BindView(R.id.tv_yhq2)
    TextView tvYhq2;
    @BindView(R.id.tv_yhq3)
    TextView tvYhq3;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the shop id under both "shopId" and "ids"; built once in initData and reused by the
     * coupon request and by both collect requests, so it must exist before any of them runs.
     */
    private HttpParams params;

    /**
     * Puts the id under the "id" extra, the key that initData and getDetail read back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DpDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp_detail;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Copied from the "id" extra in initData; used for the fragments, the params, the chat bundle
     * and the coupon and description screens.
     */
    private String shopId = "";

    @Override
    protected void initData() {
        // Stays hidden until getCoupon receives a non-empty list, so a shop with no coupons never
        // shows the strip.
        llQuan.setVisibility(View.GONE);
        shopId = getIntent().getStringExtra("id");
        // One Bundle instance is given to both fragments as their arguments, so each reads the
        // same "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", shopId);
        DpTxFragment dpTxFragment = new DpTxFragment();
        dpTxFragment.setArguments(bundle);
        DpProFragment dpProFragment = new DpProFragment();
        dpProFragment.setArguments(bundle);
        // List order sets tab order and must match the title array on the next line: the first
        // fragment takes the first title.
        List<BaseFragment> list = new ArrayList<>();
        list.add(dpProFragment);
        list.add(dpTxFragment);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list, new String[]{"商品", "通讯"});
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        params = new HttpParams();
        params.put("shopId", shopId);
        params.put("ids", shopId);
        getCoupon();
    }

    /**
     * 获取优惠券列表
     */
    private void getCoupon() {
        // Posts the shared params and runs its callback only on success; a result code other than
        // "0" leaves the strip hidden.
        OkGoUtils.getInstance().postByOkGo(DpDetailActivity.this, "http://203.0.113.1:8080/dssc/action/CouponAction/getListByShopId", params, CouponListBean.class, new OkGoCallback<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean bean, int position) {
                super.onSuccess(bean, position);
                if (bean.getC().equals("0")) {
                    List<CouponBean> list = bean.getD().getList();
                    if (list.size() > 0) {
                        llQuan.setVisibility(View.VISIBLE);
                        // Only indexes 0, 1 and 2 map to a slot; with five coupons, slots one to
                        // three are filled and the last two are dropped.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                tvYhq1.setVisibility(View.VISIBLE);
                                // The slot is made visible for any coupon, but its text is
                                // replaced only when useScene is "1"; otherwise it keeps the text
                                // it had.
                                if (list.get(i).getUseScene().equals("1"))
                                    tvYhq1.setText("满" + AmountUtil.changeF2Y(list.get(i).getFullAmount()) + "减" + AmountUtil.changeF2Y(list.get(i).getAmount()));
                            } else if (i == 1) {
                                tvYhq2.setVisibility(View.VISIBLE);
                                if (list.get(i).getUseScene().equals("1"))
                                    tvYhq2.setText("满" + AmountUtil.changeF2Y(list.get(i).getFullAmount()) + "减" + AmountUtil.changeF2Y(list.get(i).getAmount()));
                            } else if (i == 2) {
                                tvYhq3.setVisibility(View.VISIBLE);
                                if (list.get(i).getUseScene().equals("1"))
                                    tvYhq3.setText("满" + AmountUtil.changeF2Y(list.get(i).getFullAmount()) + "减" + AmountUtil.changeF2Y(list.get(i).getAmount()));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so details changed on other screens are picked
        // up again.
        getDetail();
    }

    /**
     * Null until a detail response succeeds; the chat click does nothing while it is null.
     */
    private ShopInfoDetailBean.ShopApplyInfoBean shopBean;

    /**
     * shopId
     * 获取商家详情
     */
    private void getDetail() {
        // Reads the id from the Intent again rather than from shopId, and tags the request with
        // this activity so OkGo can cancel it by tag.
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ShopAction/getShopCollect").tag(this).params("shopId", getIntent().getStringExtra("id")
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShopInfoDetailBean bean = JsonUtils.parseByGson(response.body(), ShopInfoDetailBean.class);
                // A failed parse or a code other than "0" leaves every view as it was, with no
                // message.
                if (bean != null && bean.getC().equals("0")) {
                    shopBean = bean.getD().getShopList();
                    // A success response with no shop closes the screen and toasts; return stops
                    // the null bean being read.
                    if (shopBean == null) {
                        finish();
                        toast("商家不存在");
                        return;
                    }
                    ViewUtils.loadRoundCircleImage(mContext, shopBean.getAvatar(), ivDpLogo);
                    tvDpName.setText(shopBean.getShopName());
                    tvDpFen1.setText(shopBean.getDescriptionScore());
                    tvDpFen2.setText(shopBean.getServiceScore());
                    tvDpFen3.setText(shopBean.getLogisticsScore());
                    // The selected state of the collect view is the only record of whether the
                    // shop is collected; the click handler reads it to pick delete or insert.
                    tvDpCollect.setSelected(shopBean.getFlg().equals("Y"));
                    tvDpCollect.setText("收藏" + shopBean.getCollectAmount());
                    tvDpSales.setText(shopBean.getTotalSales());
                    tvDpDesc.setText(shopBean.getShopIntro());
                    tvDpStatus.setSelected(shopBean.getAttestationFlag().equals("Y"));
                    // When attestationFlag is "Y", the type names are shown with a suffix; any
                    // other value shows the other label and leaves the view unselected.
                    tvDpStatus.setText(shopBean.getAttestationFlag().equals("Y") ? shopBean.getShopTypeNames() + "认证" : "未认证");
                }
            }
        });
    }

    @OnClick({R.id.tt_finish, R.id.tt_share, R.id.tt_search, R.id.tv_dp_kf, R.id.tv_dp_collect, R.id.ll_quan,R.id.ll_dp_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_search:
                // Shows a dialog with two image choices; both open search for this shop and differ
                // only in the boolean passed, true for iv_tx and false for iv_pro.
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_search_type, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        ImageView ivTx = holder.getView(R.id.iv_tx);
                        ImageView ivPro = holder.getView(R.id.iv_pro);
                        ivTx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchActivity.start(mContext, true, getIntent().getStringExtra("id"));
                                dialog.dismiss();
                            }
                        });
                        ivPro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchActivity.start(mContext, false, getIntent().getStringExtra("id"));
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_dp_kf:
                // Needs both the chat id and the shop name from the loaded details, and also
                // passes shopId to the conversation in a bundle.
                if (shopBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopId", shopId);
                    RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE, shopBean.getRongcloudId(), shopBean.getShopName(), bundle);
                }
                break;
            case R.id.tv_dp_collect:
                /**
                 * 删除店铺收藏
                 */
                if (tvDpCollect.isSelected()) {
                    // Collected (selected) means delete and unselected means insert. Both requests
                    // post the same params, so the server is sent the id under both keys.
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/ShopAction/deleteShopCollectList", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean, int position) {
                            super.onSuccess(bean, position);
                            if (bean.getC().equals("0")) {
                                // Flips the state at once on code "0", so the view is right before
                                // the reload below returns.
                                tvDpCollect.setSelected(!tvDpCollect.isSelected());
                            }
                            toast(bean.getM());
                            // Runs on success or failure and reloads the collect count and flag
                            // from the server, after the toast.
                            getDetail();
                        }
                    });
                } else {
                    /**
                     * 添加店铺收藏
                     */
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/ShopAction/insert", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean, int position) {
                            super.onSuccess(bean, position);
                            if (bean.getC().equals("0")) {
                                tvDpCollect.setSelected(!tvDpCollect.isSelected());
                            }
                            toast(bean.getM());
                            getDetail();
                        }
                    });
                }

                break;
            case R.id.ll_quan:
                // Opens the coupon screen and the shop description screen for the same shopId.
                DpYhqActivity.start(mContext, shopId);
                break;
            case R.id.ll_dp_info:
                DpDescActivity.start(mContext,shopId);
                break;
        }
    }

}
