/*
 * Lets the user pick a SKU and a quantity for one goods item, then either buys it directly or adds
 * it to the cart. start packs the goods id, picture, SKU list, buy-now flag and
 * recommendCustomerId into the Intent. onCreate binds the views, builds the list adapter and
 * queries price and stock for the adapter's initial selection. Each later selection change runs
 * getSkuInfo again, and the returned stock caps the quantity that tv_sub and tv_plus can set.
 * Confirming first fetches the default address. With no default address, the address screen opens
 * and onActivityResult resumes the same buy-or-cart step.
 */
package com.dralero.dsuser.ui.pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.ProRulesAdapter;
import com.dralero.dsuser.bean.AddressDefaultBean;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.SkuBean;
import com.dralero.dsuser.bean.event.CartEvent;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.tab5.AddressOrderAddActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProRulesActivity extends Activity {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    /**
     * Bound to the tv_count id despite its name; it shows num.
     */
    @BindView(R.id.tv_count)
    TextView tvNum;

    private ProRulesAdapter mAdapter;
    private String goodsId;//商品id
    /**
     * Quantity to buy. tv_sub never takes it below 1, and it is kept at or under stock while stock
     * is positive.
     */
    private int num=1;
    /**
     * Last stock count from getSkuInfo. Starting at 1 lets tv_plus and btn_sure act before the
     * first reply; after that it holds the server's count, which may be 0.
     */
    private int stock = 1;
    private boolean isBuy;//是否是立即购买
    /**
     * Replaced in initData by the list from the Intent.
     */
    List<SkuBean> list = new ArrayList<>();//规则列表

    /**
     * list must be an ArrayList, because it is cast to one to go into the Intent.
     * recommendCustomerId is only read back when handing over to ProSureActivity.
     */
    public static void start(Context context, String id, String pic, List<SkuBean> list,
                             boolean isBuy,String recommendCustomerId) {
        Intent intent = new Intent(context, ProRulesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pic", pic);
        intent.putExtra("isBuy", isBuy);
        intent.putExtra("recommendCustomerId", recommendCustomerId);
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_rules);
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    /**
     * Order matters: the adapter needs the Intent's list, and the first price request needs the
     * adapter's current selection string.
     */
    private void initData() {
        goodsId = getIntent().getStringExtra("id");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        list = getIntent().getParcelableArrayListExtra("data");
        ViewUtils.loadRoundCircleImage(this, getIntent().getStringExtra("pic"), ivGoods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProRulesAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        getTopMoney(mAdapter.getMrNames());
    }

    /**
     * tvRules gets the selection before the request goes out, and later steps send tvRules as the
     * chosen SKU. It therefore holds the newest selection even while that selection's price is
     * still loading.
     */
    private void getTopMoney(String skuContent) {
        //根据商品id和所选规格实时更新价格和库存
        tvRules.setText(skuContent);
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsSkuAction/getSkuInfo")
                .tag(this)
                .params("goodsId", goodsId)
                .params("skuContent", skuContent)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops stale replies. For example, picking A and then B quickly sends two
                        // requests; a late reply for A finds B in tvRules and is ignored, so only
                        // the newest request's reply updates price and stock.
                        if (!skuContent.equals(tvRules.getText().toString())) {
                            return;
                        }
                        SkuBaseBean bean = JsonUtils.parseByGson(response.body(), SkuBaseBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            tvMoney.setText(AmountUtil.changeF2Y(bean.getD().getPrice()));
                            tvKc.setText("库存" + bean.getD().getStock() + "件");
                            stock = Integer.parseInt(bean.getD().getStock());
                            // Clamps the chosen quantity to the new stock: num 5 with stock 3
                            // becomes 3. With stock 0, num is left as it is and btn_sure refuses
                            // instead.
                            if (stock > 0 && num > stock) {
                                num = stock;
                                tvNum.setText(num + "");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity, which are the getSkuInfo and getDefault
        // calls. The cart request goes through OkGoUtils and carries no tag here.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void setListener() {
        // Every selection change in the adapter runs the price and stock query again for the new
        // selection string.
        mAdapter.setOnChildClickListener(new ProRulesAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(String mr_names) {
                getTopMoney(mr_names);
            }
        });
    }


    @OnClick({R.id.iv_close, R.id.btn_sure, R.id.tv_sub, R.id.tv_plus,R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭界面
            case R.id.btn_finish://关闭弹出页
                finish();
                break;
            case R.id.btn_sure:
                if (stock > 0) {
                    //立即购买及 加入购物车
                    OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerAddressAction/getDefault")
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    AddressDefaultBean bean = JsonUtils.parseByGson(response.body(), AddressDefaultBean.class);
                                    if (bean != null && bean.getC().equals("0")) {
                                        // An id of 0 marks no default address; the buy-or-cart
                                        // step then waits for onActivityResult.
                                        if (bean.getD().getId() == 0) {
                                            ToastUtils.showToast("您暂时没有设置默认地址!不能直接生成订单");
                                            AddressOrderAddActivity.start(ProRulesActivity.this, true,1);
                                        } else {
                                            // Buy-now hands the trimmed tvRules text and num, as a
                                            // string, to ProSureActivity and closes this screen.
                                            // Otherwise the same values are sent to the cart.
                                            if (isBuy) {
                                                ProSureActivity.start(ProRulesActivity.this, goodsId, tvRules.getText().toString().trim(), num + "",
                                                        getIntent().getStringExtra("recommendCustomerId"));
                                                ProRulesActivity.this.finish();
                                            } else {
                                                //添加到购物车
                                                HttpParams params = new HttpParams();
                                                params.put("id", goodsId);
                                                params.put("skuContent", tvRules.getText().toString().trim());
                                                params.put("buyNumber", num);
                                                OkGoUtils.getInstance().postByOkGo(ProRulesActivity.this,
                                                        "http://203.0.113.1:8080/dssc/action/ShoppingCartAction/add", params,
                                                        BaseBean.class, new OkGoCallback<BaseBean>() {
                                                            @Override
                                                            public void onSuccess(BaseBean bean, int page) {
                                                                super.onSuccess(bean, page);
                                                                // Only code "0" posts CartEvent for cart listeners
                                                                // and closes the screen; the server message is shown
                                                                // either way.
                                                                if (bean.getC().equals("0")) {
                                                                    EventBus.getDefault().post(new CartEvent());
                                                                    ProRulesActivity.this.finish();
                                                                }
                                                                ToastUtils.showToast(bean.getM());
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            });

                } else {
                    ToastUtils.showToast("库存不足");
                }
                break;
            case R.id.tv_sub:
                if (num > 1) {
                    num = num - 1;
                    tvNum.setText(num + "");
                }
                break;
            case R.id.tv_plus:
                // The upper bound is stock. At the limit, or when stock is 0, a toast is shown
                // instead.
                if (num < stock) {
                    num = num + 1;
                    tvNum.setText(num + "");
                } else {
                    ToastUtils.showToast("库存不足");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes the step that btn_sure deferred when there was no default address; any other
        // result leaves the screen as it is. This branch repeats the one in btn_sure, so a change
        // to either must be made in both.
        if ((resultCode == RESULT_OK) && (requestCode == 1)) {
            if (isBuy) {
                ProSureActivity.start(ProRulesActivity.this, goodsId, tvRules.getText().toString().trim(), num + "",
                        getIntent().getStringExtra("recommendCustomerId"));
                finish();
            } else {
                //添加到购物车
                HttpParams params = new HttpParams();
                params.put("id", goodsId);
                params.put("skuContent", tvRules.getText().toString().trim());
                params.put("buyNumber", num);
                OkGoUtils.getInstance().postByOkGo(ProRulesActivity.this,
                        "http://203.0.113.1:8080/dssc/action/ShoppingCartAction/add", params,
                        BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean, int page) {
                                super.onSuccess(bean, page);
                                if (bean.getC().equals("0")) {
                                    EventBus.getDefault().post(new CartEvent());
                                    ProRulesActivity.this.finish();
                                }
                                ToastUtils.showToast(bean.getM());
                            }
                        });

            }
        }
    }

    /**
     * Gson target for the getSkuInfo reply: c is the status code, m a message and d the SKU data.
     * A missing c or m reads as an empty string.
     */
    class SkuBaseBean{
        private String c;
        private String m;
        private SkuDBean d;

        public String getC() {
            return c == null ? "" : c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public String getM() {
            return m == null ? "" : m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public SkuDBean getD() {
            return d;
        }

        public void setD(SkuDBean d) {
            this.d = d;
        }
    }
    /**
     * SKU data from getSkuInfo. Price and stock arrive as strings, and every getter returns an
     * empty string for a missing value.
     */
    class SkuDBean{
        private String price;//商品价格
        private String skuId;
        private String skuContent;
        private String stock;

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStock() {
            return stock == null ? "" : stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSkuContent() {
            return skuContent == null ? "" : skuContent;
        }

        public void setSkuContent(String skuContent) {
            this.skuContent = skuContent;
        }

        public String getSkuId() {
            return skuId == null ? "" : skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
