/*
 * Shows one shop's detail page. start() launches it with the shop id as the "id" extra, and
 * initData sets up the title bar, builds the shared request params from that id and calls
 * getDetail, which fills the views from the server's answer. The selected state of the collect
 * label records whether the shop is collected. onViewClicked reads that state to choose between
 * removing and adding the shop, and flips it only when the server replies with code "0". Tapping
 * the licence image opens it in a full-screen preview.
 */
package com.dralero.dsuser.ui.dp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.ShopInfoDetailBean;
import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 店铺
 */
public class DpDescActivity extends BaseActivity {
    /**
     * DpDescActivity_ViewBinding assigns these fields from the layout by id and sets them back to
     * null in unbind, so they can be used only while the activity is bound.
     */
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.iv_dp_bg)
    ImageView ivDpBg;
    @BindView(R.id.iv_dp_logo)
    ImageView ivDpLogo;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_dp_status)
    TextView tvDpStatus;
    /**
     * Together with the next two fields, these show the description, service and logistics scores,
     * in that order.
     */
    @BindView(R.id.tv_dp_fen1)
    TextView tvDpFen1;
    @BindView(R.id.tv_dp_fen2)
    TextView tvDpFen2;
    @BindView(R.id.tv_dp_fen3)
    TextView tvDpFen3;
    /**
     * Its selected state is the collected flag that onViewClicked reads to pick the remove or add
     * request.
     */
    @BindView(R.id.tv_dp_collect)
    TextView tvDpCollect;
    @BindView(R.id.tv_dp_desc)
    TextView tvDpDesc;
    @BindView(R.id.tv_dp_level)
    TextView tvDpLevel;
    @BindView(R.id.tv_dp_type)
    TextView tvDpType;
    @BindView(R.id.tv_dp_cmf)
    TextView tvDpCmf;
    @BindView(R.id.tv_dp_cmf2)
    TextView tvDpCmf2;
    /**
     * Visible only when the shop type id string is exactly "8" or "9", and hidden otherwise.
     */
    @BindView(R.id.picLayout)
    LinearLayout picLayout;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    /**
     * Built once in initData with the same shop id under both "shopId" and "ids", then reused by
     * both collect requests, so initData must run before the collect label can be tapped.
     */
    private HttpParams params;

    /**
     * The extra key "id" must match the key that initData and getDetail read back.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, DpDescActivity.class);
        intent.putExtra("id", shopId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp_desc;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The title bar shows a back button, the fixed title "店铺" and a share icon on the right.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("店铺");
        ttIvR.setImageResource(R.mipmap.tt_share_b);
        ttIvR.setVisibility(View.VISIBLE);
        params = new HttpParams();
        params.put("shopId", getIntent().getStringExtra("id"));
        params.put("ids", getIntent().getStringExtra("id"));
        // The detail request is sent only after params exist, so a collect tap can never find
        // params unset.
        getDetail();
    }

    private void getDetail() {
        // Posts only the shop id. The body is parsed with Gson, and the views are filled only when
        // parsing gives a bean whose code is "0". In any other case the page silently keeps its
        // layout defaults.
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ShopAction/getShopCollect")
                .tag(this)
                .params("shopId", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopInfoDetailBean bean = JsonUtils.parseByGson(response.body(), ShopInfoDetailBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            // Declared final because the licence click listener below captures it.
                            final ShopInfoDetailBean.ShopApplyInfoBean shopBean = bean.getD().getShopList();
                            ViewUtils.loadRoundCircleImage(mContext, shopBean.getAvatar(), ivDpLogo);
                            tvDpName.setText(shopBean.getShopName());
                            tvDpFen1.setText(shopBean.getDescriptionScore());
                            tvDpFen2.setText(shopBean.getServiceScore());
                            tvDpFen3.setText(shopBean.getLogisticsScore());
                            // Only the value "Y" marks the shop as collected, and any other value
                            // leaves the label unselected.
                            tvDpCollect.setSelected(shopBean.getFlg().equals("Y"));
                            // For example, a collect amount of 12 shows "收藏12".
                            tvDpCollect.setText("收藏" + shopBean.getCollectAmount());
                            tvDpDesc.setText(shopBean.getShopIntro());
                            tvDpLevel.setText(shopBean.getLevel() + "级");
                            tvDpType.setText(shopBean.getStoreTypeName());
                            tvDpStatus.setSelected(shopBean.getAttestationFlag().equals("Y"));
                            // The flag "Y" shows the shop type names followed by "认证", and
                            // anything else shows "未认证". The selected state follows the same flag.
                            tvDpStatus.setText(shopBean.getAttestationFlag().equals("Y") ? shopBean.getShopTypeNames() + "认证" : "未认证");
                            tvDpCmf.setText(shopBean.getIdCardIdentification().equals("Y") ? "身份已认证" : "未认证");
                            tvDpCmf2.setText(shopBean.getStoreIdentification().equals("Y") ? "店铺已认证" : "未认证");
                            // Compared as an exact string, so a null or any other value falls
                            // through to GONE.
                            String shopTypeIds = shopBean.getShopTypeIds();
                            ViewUtils.loadImage(mContext, shopBean.getLicense(), iv_yyzz);
                            if ("8".equals(shopTypeIds)) {
                                picLayout.setVisibility(View.VISIBLE);
                            } else if ("9".equals(shopTypeIds)){
                                picLayout.setVisibility(View.VISIBLE);
                            }else{
                                picLayout.setVisibility(View.GONE);
                            }
                            // Set on every successful load, which replaces any listener from an
                            // earlier load.
                            iv_yyzz.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The preview can save images into the "shucaimanager"
                                    // subfolder of MCConfig.PICTURE_DIR.
                                    File file = new File(MCConfig.PICTURE_DIR, "shucaimanager");
                                    BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(
                                            DpDescActivity.this).saveImgDir(file);
                                    ArrayList<String> photoList = new ArrayList<>();
                                    // The preview URL joins a fixed base URL with the licence
                                    // path, while the thumbnail above loads getLicense()
                                    // unchanged.
                                    photoList.add("http://203.0.113.1:8081/" + shopBean.getLicense());
                                    builder.previewPhotos(photoList)
                                            .currentPosition(0);
                                    startActivity(builder.build());
                                }
                            });
                        }
                    }
                });


    }

    @OnClick({R.id.tt_finish, R.id.tt_iv_r, R.id.tv_dp_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_iv_r:
                break;
            case R.id.tv_dp_collect:
                // A selected label means the shop is already collected, so it sends the remove
                // request. Otherwise it sends the add request. Both use the same params.
                if (tvDpCollect.isSelected()) {
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/ShopAction/deleteShopCollectList",
                            params, BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data, int FLAG) {
                                    super.onSuccess(data, FLAG);
                                    // The state flips only on code "0", but the server message is
                                    // shown as a toast on every reply that reaches onSuccess.
                                    if (data.getC().equals("0")) {
                                        tvDpCollect.setSelected(!tvDpCollect.isSelected());
                                    }
                                    toast(data.getM());
                                }
                            });
                } else {
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/ShopAction/insert",
                            params, BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data, int FLAG) {
                                    super.onSuccess(data, FLAG);
                                    // The same as the remove branch: on code "0" the label becomes
                                    // selected, so the next tap sends the remove request.
                                    if (data.getC().equals("0")) {
                                        tvDpCollect.setSelected(!tvDpCollect.isSelected());
                                    }
                                    toast(data.getM());
                                }
                            });
                }
                break;
        }
    }
}
