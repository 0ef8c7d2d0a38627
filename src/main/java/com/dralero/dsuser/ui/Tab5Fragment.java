/*
 * A profile screen fragment. On setup it styles the title bar and links a two-page ViewPager to a
 * TabLayout. Each time it resumes, it fetches the customer record and fills in the nickname, id,
 * balance, commission, avatar and order-count badges; it also saves the pay password and a service
 * buy limit through SpUtils. The fetched record is kept in infoBeans, which the click handler
 * later reads to pass the current balance on. Every bound click first checks login, then opens an
 * activity, except the shop entry, which posts a status request and picks a screen from the reply.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.ShopInfoDetailBean;
import com.dralero.dsuser.bean.UserInfoBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.dp.ShopApplyActivity;
import com.dralero.dsuser.ui.dp.ShopShActivity;
import com.dralero.dsuser.ui.order.OrderAfterSaleActivity;
import com.dralero.dsuser.ui.order.ProOrderActivity;
import com.dralero.dsuser.ui.order.TxOrderListActivity;
import com.dralero.dsuser.ui.tab5.ChongzhiActivity;
import com.dralero.dsuser.ui.tab5.CollectProActivity;
import com.dralero.dsuser.ui.tab5.CollectStoreActivity;
import com.dralero.dsuser.ui.tab5.FlatDescActivity;
import com.dralero.dsuser.ui.tab5.HisActivity;
import com.dralero.dsuser.ui.tab5.MyMoneyActivity;
import com.dralero.dsuser.ui.tab5.MyTgActivity;
import com.dralero.dsuser.ui.tab5.MyYongjinActivity;
import com.dralero.dsuser.ui.tab5.PersonActivity;
import com.dralero.dsuser.ui.tab5.SetActivity;
import com.dralero.dsuser.ui.tab5.YhqActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.My2TopScrollView;
import com.dralero.dsuser.widget.viewpager.MeasureViewPager;

import java.util.ArrayList;
import java.util.List;

public class Tab5Fragment extends BaseFragment {
    @BindView(R.id.title_iv_r)
    ImageView titleIvR;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tx)
    ImageView ivTx;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    MeasureViewPager viewPager;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    /**
     * Stays null until a fetch returns code "0", and is replaced on each such fetch. The btn_money
     * case checks for null, so a tap before the first good reply opens nothing.
     */
    UserInfoBean infoBeans;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    @BindView(R.id.tv_num21)
    TextView tvNum21;
    @BindView(R.id.tv_num22)
    TextView tvNum22;
    @BindView(R.id.tv_num23)
    TextView tvNum23;
    @BindView(R.id.tv_num25)
    TextView tvNum25;

    @Override
    protected void initData() {
        titleContent.setTextColor(getResources().getColor(R.color.black3));
        titleContent.setText("个人中心");
        titleIvR.setImageResource(R.mipmap.my_set);
        titleIvR.setVisibility(View.VISIBLE);
        topView.setBackgroundResource(R.mipmap.my_top1);
        rlTt.setBackgroundResource(R.mipmap.my_top2);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new Tab1Fragment12());
        fragmentList.add(new Tab1Fragment11());
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, new String[]{"商品", "通讯"});
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the adapter already set on the pager, so it has
        // to run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab5;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch sits in onResume rather than initData, so the counts and balance are reloaded
        // whenever the user comes back from an order, money or settings screen. No parameters are
        // sent.
        OkGoUtils.getInstance().getByOkGo(mContext, "http://203.0.113.10:8080/dssc/action/CustomerAction/getCustomerInfo", null, UserInfoBean.class, new OkGoCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean infoBeans, int id) {
                super.onSuccess(infoBeans, id);
                // Only code "0" updates the screen. Any other code leaves whatever the last good
                // reply showed, or the layout defaults if none has arrived.
                if (infoBeans.getC().equals("0")) {
                    // The callback parameter has the same name as the field, so the outer instance
                    // has to be named to store the record.
                    Tab5Fragment.this.infoBeans = infoBeans;
                    tvNick.setText(infoBeans.getD().getInfo().getNickname());
                    tvName.setText("用户名：" + infoBeans.getD().getInfo().getId());
                    // Balance and commission both pass through AmountUtil.changeF2Y before
                    // display. The balance stored in infoBeans is the raw value, and that raw
                    // value is what MyMoneyActivity receives.
                    tvYue.setText(AmountUtil.changeF2Y(infoBeans.getD().getInfo().getBalance()));
                    tvYj.setText(AmountUtil.changeF2Y(infoBeans.getD().getInfo().getCommission()));
                    ViewUtils.loadCircleImage(mContext, infoBeans.getD().getInfo().getAvatar(), ivTx);
                    // The pay password and the limit on the next line are written to shared
                    // storage, so other screens can read them without refetching.
                    SpUtils.savePayPsw(infoBeans.getD().getInfo().getPayPassword());
                    // parseInt throws NumberFormatException on an empty or non-numeric string.
                    // That would end this callback before any of the badges below are updated.
                    SpUtils.saveTxMaxNum(Integer.parseInt(infoBeans.getD().getServiceMaxBuyNumber()));
                    UserInfoBean.GoodsOrderNumbers goodsOrderNumbers = infoBeans.getD().getGoodsOrderNumbers();
                    UserInfoBean.ServiceOrderNumbers serviceOrderNumbers = infoBeans.getD().getServiceOrderNumbers();
                    // Badges are hidden for zero counts and capped at "99+" past two digits
                    tvNum1.setVisibility(goodsOrderNumbers.getWaitPayNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    // The cap tests string length, not numeric value. For example, "7" and "99"
                    // show as they are, while "100" has three characters and shows "99+". Each
                    // badge gets one visibility line and one text line in this same pattern.
                    tvNum1.setText(goodsOrderNumbers.getWaitPayNumbers().length() > 2 ? "99+" : goodsOrderNumbers.getWaitPayNumbers());
                    tvNum2.setVisibility(goodsOrderNumbers.getWaitSendNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum2.setText(goodsOrderNumbers.getWaitSendNumbers().length() > 2 ? "99+" : goodsOrderNumbers.getWaitSendNumbers());
                    tvNum3.setVisibility(goodsOrderNumbers.getWaitReceiveNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum3.setText(goodsOrderNumbers.getWaitReceiveNumbers().length() > 2 ? "99+" : goodsOrderNumbers.getWaitReceiveNumbers());
                    tvNum4.setVisibility(goodsOrderNumbers.getWaitEvaluateNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum4.setText(goodsOrderNumbers.getWaitEvaluateNumbers().length() > 2 ? "99+" : goodsOrderNumbers.getWaitEvaluateNumbers());
                    tvNum5.setVisibility(goodsOrderNumbers.getRefundOrderNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum5.setText(goodsOrderNumbers.getRefundOrderNumbers().length() > 2 ? "99+" : goodsOrderNumbers.getRefundOrderNumbers());
                    // The second group reads serviceOrderNumbers into four badges in the same way:
                    // wait pay, wait use, wait evaluate and customized.
                    tvNum21.setVisibility(serviceOrderNumbers.getWaitPayNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum21.setText(serviceOrderNumbers.getWaitPayNumbers().length() > 2 ? "99+" : serviceOrderNumbers.getWaitPayNumbers());
                    tvNum22.setVisibility(serviceOrderNumbers.getWaitUseNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum22.setText(serviceOrderNumbers.getWaitUseNumbers().length() > 2 ? "99+" : serviceOrderNumbers.getWaitUseNumbers());
                    tvNum23.setVisibility(serviceOrderNumbers.getWaitEvaluateNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum23.setText(serviceOrderNumbers.getWaitEvaluateNumbers().length() > 2 ? "99+" : serviceOrderNumbers.getWaitEvaluateNumbers());
                    tvNum25.setVisibility(serviceOrderNumbers.getCustomizedOrderNumbers().equals("0") ? View.GONE : View.VISIBLE);
                    tvNum25.setText(serviceOrderNumbers.getCustomizedOrderNumbers().length() > 2 ? "99+" : serviceOrderNumbers.getCustomizedOrderNumbers());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        scrollView.setImageViewOnClickGoToFirst(ivTop);
    }

    /**
     * One handler serves all 24 ids, and the switch below has a case for each of them.
     */
    @OnClick({R.id.title_iv_r, R.id.ll_info, R.id.tv_desc, R.id.tv_order1, R.id.tv_order2, R.id.tv_order3, R.id.tv_order4, R.id.tv_order5,
            R.id.tv_tx, R.id.tv_order21, R.id.tv_order22, R.id.tv_order23, R.id.tv_order24, R.id.tv_order25, R.id.ll_order, R.id.btn_money,
            R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8})
    public void onViewClicked(View view) {
        // The login check runs before any case, and the early return means a logged-out tap only
        // opens the login screen.
        if (!SpUtils.isLogin()) {
            MyApplication.getInstance().toLoginActivity();
            return;
        }
        switch (view.getId()) {
            case R.id.title_iv_r:
                toActivity(SetActivity.class);
                break;
            case R.id.ll_info:
                toActivity(PersonActivity.class);
                break;
            case R.id.tv_desc:
                toActivity(MyTgActivity.class);
                break;
            case R.id.tv7:
                toActivity(FlatDescActivity.class);
                break;
            // TxOrderListActivity takes an index: tv_tx passes 0, tv_order21 to tv_order23 pass 1
            // to 3, and tv_order25 passes 4.
            case R.id.tv_tx:
                TxOrderListActivity.start(mContext, 0);
                break;
            // ProOrderActivity indexes: ll_order passes 0 and tv_order1 to tv_order4 pass 1 to 4.
            // Refunds go to a different screen.
            case R.id.tv_order1:
                ProOrderActivity.start(mContext, 1);
                break;
            case R.id.tv_order2:
                ProOrderActivity.start(mContext, 2);
                break;
            case R.id.tv_order3:
                ProOrderActivity.start(mContext, 3);
                break;
            case R.id.tv_order4:
                ProOrderActivity.start(mContext, 4);
                break;
            case R.id.tv_order5:
                // After-sale takes 0 from the goods row here and 1 from tv_order24 in the service
                // row.
                OrderAfterSaleActivity.start(mContext, 0);
                break;
            case R.id.tv_order21:
                TxOrderListActivity.start(mContext, 1);
                break;
            case R.id.tv_order22:
                TxOrderListActivity.start(mContext, 2);
                break;
            case R.id.tv_order23:
                TxOrderListActivity.start(mContext, 3);
                break;
            case R.id.tv_order24:
                OrderAfterSaleActivity.start(mContext, 1);
                break;
            case R.id.ll_order:
                ProOrderActivity.start(mContext, 0);
                break;
            case R.id.btn_money:
                // Depends on the record saved by the resume fetch, since its balance is passed as
                // the extra.
                if (infoBeans != null) {
                    MyMoneyActivity.start(mContext, infoBeans.getD().getInfo().getBalance());
                }
                break;
            case R.id.tv_order25:
                TxOrderListActivity.start(mContext, 4);
                break;
            case R.id.tv1:
                toActivity(CollectProActivity.class);
                break;
            case R.id.tv2:
                toActivity(CollectStoreActivity.class);
                break;
            case R.id.tv3:
                toActivity(HisActivity.class);
                break;
            case R.id.tv5:
                // The request is tagged with this fragment, so OkGo can cancel it by that tag. The
                // cast is needed to call execute on the returned request type.
                PostRequest request = (PostRequest) OkGo.post("http://203.0.113.10:8080/dssc/action/ShopApplyInfoAction/shopRegisterStatus").tag(this);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // parseByGson can return null here, which the next line guards against. A
                        // null bean or a code other than "0" opens no screen.
                        ShopInfoDetailBean bean = JsonUtils.parseByGson(response.body(), ShopInfoDetailBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            // Three outcomes: with no apply info, ShopApplyActivity opens with
                            // false; with status "2" it opens with true; with any other status
                            // ShopShActivity opens instead.
                            if (bean.getD().getShopApplyInfo() == null) {
                                ShopApplyActivity.start(mContext, false);
                            } else {
                                // getStatus is compared with "2" by calling equals on it, so a
                                // null status would throw rather than fall through to
                                // ShopShActivity.
                                if (bean.getD().getShopApplyInfo().getStatus().equals("2")) {
                                    ShopApplyActivity.start(mContext, true);
                                } else {
                                    toActivity(ShopShActivity.class);
                                }
                            }
                        }
                    }
                });
                break;
            case R.id.tv6:
                toActivity(ChongzhiActivity.class);
                break;
            case R.id.tv8:
                toActivity(MyYongjinActivity.class);
                break;
            case R.id.tv4:
                toActivity(YhqActivity.class);
                break;
        }
    }
}
