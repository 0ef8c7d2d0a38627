/*
 * Shows the state and contents of a shop application as read-only text and images. initData sets
 * the title bar and calls getDetail, which posts one request and, on a successful response, fills
 * the views from the returned application record. It then shows or hides two status views
 * according to the record's status code. Clicks go to onViewClicked: tt_finish closes the screen,
 * and btn_again opens ShopApplyActivity and then closes this one. The view fields are assigned by
 * ShopShActivity_ViewBinding.
 */
package com.dralero.dsuser.ui.dp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.ShopInfoDetailBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

public class ShopShActivity extends BaseActivity {
    /**
     * Fields stay package-private because ShopShActivity_ViewBinding assigns them directly from
     * the same package.
     */
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sj_type)
    TextView tvSjType;
    @BindView(R.id.tv_tx_type)
    TextView tvTxType;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.iv_id_z)
    ImageView ivIdZ;
    @BindView(R.id.iv_id_f)
    ImageView ivIdF;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.tv_shz)
    TextView tvShz;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in ShopShActivity_ViewBinding, including
        // btn_again, or binding throws.
        return R.layout.activity_dp_sh;
    }

    @Override
    protected void initData() {
        // Dereferences bound views, so it must run after binding.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("申请店铺");
        // Until a response arrives, the views keep whatever the layout defines.
        getDetail();
    }

    private void getDetail() {
        // tag(this) marks the request with this activity so OkGo can cancel it by that tag; the
        // request carries no parameters of its own.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ShopApplyInfoAction/shopRegisterStatus")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a parsed bean whose c equals "0" is used; a null bean or any other
                        // c leaves the screen unchanged.
                        ShopInfoDetailBean bean = JsonUtils.parseByGson(response.body(), ShopInfoDetailBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            ShopInfoDetailBean.ShopApplyInfoBean shopApplyInfo = bean.getD().getShopApplyInfo();
                            // A response without an application record also leaves the screen
                            // unchanged.
                            if (shopApplyInfo != null) {
                                String status = shopApplyInfo.getStatus();
                                // "0" shows tvShz and hides llFail, "1" does the reverse, and "2"
                                // hides both; any other value leaves both as the layout set them.
                                switch (status) {
                                    case "0":
                                        tvShz.setVisibility(View.VISIBLE);
                                        llFail.setVisibility(View.GONE);
                                        break;
                                    case "1":
                                        tvShz.setVisibility(View.GONE);
                                        llFail.setVisibility(View.VISIBLE);
                                        break;
                                    case "2":
                                        tvShz.setVisibility(View.GONE);
                                        llFail.setVisibility(View.GONE);
                                        break;
                                }
                                // Images and texts are filled for every status, not just one
                                // branch of the switch.
                                ViewUtils.loadImage(mContext, shopApplyInfo.getIdCard(), ivIdZ);
                                ViewUtils.loadImage(mContext, shopApplyInfo.getIdCardBack(), ivIdF);
                                ViewUtils.loadImage(mContext, shopApplyInfo.getLicense(), ivYyzz);
                                tvType.setText(shopApplyInfo.getStoreTypeNames());
                                tvName.setText(shopApplyInfo.getShopName());
                                tvDesc.setText(shopApplyInfo.getShopIntro());
                                tvSjType.setText(shopApplyInfo.getShopTypeName());
                                tvTxType.setText(shopApplyInfo.getServiceTypeNames());
                                tvGoodsType.setText(shopApplyInfo.getGoodsTypeName());
                                // A row is hidden when its name is null or empty; nothing here
                                // shows it again, so a later reload would not restore it.
                                if (TextUtils.isEmpty(shopApplyInfo.getGoodsTypeName())) {
                                    llGoods.setVisibility(View.GONE);
                                }
                                if (TextUtils.isEmpty(shopApplyInfo.getServiceTypeNames())) {
                                    llTx.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Both ids reach this method through the binding's debounced listeners.
     */
    @OnClick({R.id.tt_finish, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_again:
                // Finishing after the start call removes this screen from the back stack, so
                // leaving the apply screen does not return here.
                ShopApplyActivity.start(mContext, false);
                finish();
                break;
        }
    }
}
