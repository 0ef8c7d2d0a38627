/*
 * Drives a shop application form: the user picks a shop type, a merchant type and optional service
 * and goods types from popups that load on first use, enters a name and an introduction, and
 * attaches three images. Each image tap records a slot in pos and asks for storage and camera
 * permission before handing off to CameraUtils. The picked or taken photo comes back through
 * onActivityResult, goes through ImageUtil.yasuo, and is uploaded; the returned address is stored
 * in the slot pos names. Submitting checks the fields in a fixed order and posts everything to the
 * register endpoint. When opened with isSuccess true, submitting is blocked and onResume instead
 * fetches a download address once and offers an update dialog.
 */
package com.dralero.dsuser.ui.dp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.StrListBean;
import com.dralero.dsuser.bean.VersionBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.ImageUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.UpdataAPP;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.camera.CameraUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.pop.TypePopwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * mContext, mRootView, showLoadingDialog, hideLoadingDialog, toast and toActivity are used without
 * being declared here, so they come from the BaseActivity hierarchy.
 */
public class ShopApplyActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_dp_type)
    TextView tvDpType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_sj_type)
    TextView tvSjType;
    @BindView(R.id.iv_yyzz)
    ImageView ivYyzz;
    @BindView(R.id.tv_tx_type)
    TextView tvTxType;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.iv_id_z)
    ImageView ivIdZ;
    @BindView(R.id.iv_id_f)
    ImageView ivIdF;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_goods)
    TextView tvGoods;

    /**
     * Each of the four type pickers keeps a popup, the list loaded for it and the ids last
     * confirmed. The list stays null until a load succeeds, and onViewClicked uses that to decide
     * whether to fetch or to reuse the popup.
     */
    private TypePopwindow shopTypePop;
    private List<CateOneBean> shopTypeList;
    /**
     * The id strings start empty, so TextUtils.isEmpty means nothing has been chosen yet. Only the
     * shop and merchant ids are required at submit.
     */
    private String shopTypeIds = "";
    private TypePopwindow sjTypePop;
    private String sjTypeIds = "";
    private List<CateOneBean> sjTypeList;
    private TypePopwindow txTypePop;
    private List<CateOneBean> txTypeList;
    private String txTypeIds = "";
    private TypePopwindow goodsTypePop;
    private List<CateOneBean> goodsTypeList;
    private String goodsTypeIds = "";
    /**
     * Image slot that the next upload fills: 0 is the front of the ID card, 1 the back, 2 the
     * business licence. It is read when the upload answers, so it holds whatever the latest tap
     * set.
     */
    private int pos = 0;
    /**
     * Server addresses of the uploaded images, empty until the matching upload succeeds. All three
     * are required at submit.
     */
    private String idCard = "";
    private String idCardBack = "";
    private String license = "";
    /**
     * Taken from the launch extra. When true, submitting is blocked and onResume runs the
     * download-address request.
     */
    private boolean isSuccess = false;
    /**
     * Limits the onResume request to the first resume of this instance, so later resumes do not
     * repeat it.
     */
    private boolean isFirst = true;
    /**
     * Launches the form, passing whether the application already succeeded under the "isSuccess"
     * key that initData reads.
     */
    public static void start(Context context, boolean isSuccess) {
        Intent intent = new Intent(context, ShopApplyActivity.class);
        intent.putExtra("isSuccess", isSuccess);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp_apply;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("申请店铺");
        // The service and goods rows start hidden. Confirming shop type "1", "2" or "3" reveals
        // them.
        llGoods.setVisibility(View.GONE);
        llTx.setVisibility(View.GONE);
        // Defaults to false when the extra is absent, so a plain launch shows the editable form.
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags must hold. isFirst is cleared before the request is sent, so it fires at most
        // once even while the response is still pending.
        if (isFirst && isSuccess){
            isFirst = false;
            // Tagging the request with the activity lets OkGo cancel it by that tag. The type
            // parameter is sent as 2.
            OkGo.<String>post("http://203.0.113.1:8080/dssc/action/PublicAction/getAppDownloadAddr")
                    .tag(this)
                    .params("type",2)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null) {
                                VersionBean baseBean = JsonUtils.parseByGson(response.body(), VersionBean.class);
                                if (baseBean != null) {
                                    // Only result code "0" shows the dialog. Any other code or an
                                    // unparsable body leaves the screen unchanged.
                                    if (baseBean.getC().equals("0")) {
                                        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_shop_success, false, new CommonDialog.ViewConvertListener() {
                                            @Override
                                            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                                                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Closing dismisses the dialog and also finishes the
                                                        // activity, returning to the previous screen.
                                                        dialog.dismiss();
                                                        finish();
                                                    }
                                                });
                                                holder.setOnClickListener(R.id.btn_sure, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Storage permission is requested before UpdataAPP
                                                        // runs with the URL from the response's d. On
                                                        // refusal only a toast appears, and the dialog stays
                                                        // dismissed.
                                                        dialog.dismiss();
                                                        new RxPermissions(ShopApplyActivity.this)
                                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                .subscribe(granted -> {
                                                                    if (granted) { // 在android 6.0之前会默认返回true
                                                                        // 已经获取权限
                                                                        new UpdataAPP(mContext).updateAPP((baseBean.getD().getUrl()));
                                                                    } else {
                                                                        // 未获取权限
                                                                        ToastUtils.showToast(getString(R.string.permission_denied));
                                                                    }
                                                                });
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }

                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // The loading dialog covers the whole request and is hidden in
                            // onFinish, which OkGo calls after either success or error.
                            showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoadingDialog();
                        }
                    });
        }
    }

    @OnClick({R.id.tt_finish, R.id.tv_dp_type, R.id.tv_sj_type, R.id.tv_tx_type, R.id.tv_goods_type, R.id.iv_id_z, R.id.iv_id_f, R.id.iv_yyzz, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_dp_type:
                // On the first tap the store types are fetched, and the popup is built and shown.
                // Later taps reuse the popup. If the request fails or the code is not "0", the
                // list stays null and the next tap fetches again.
                if (shopTypeList == null) {
                    OkGo.<String>get("http://203.0.113.1:8080/dssc/action/ShopApplyInfoAction/getStoreType")
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                                    if (bean != null && bean.getC().equals("0")) {
                                        shopTypeList = bean.getD().getShopStoreList();
                                        shopTypePop = new TypePopwindow(mContext, shopTypeList, true, new TypePopwindow.OnSureClickListener() {
                                            @Override
                                            public void onSure(String ids, String names) {
                                                tvDpType.setText(names);
                                                shopTypeIds = ids;
                                                // The confirmed ids decide which optional rows
                                                // appear: "1" shows service only, "2" goods only,
                                                // "3" both. Any other value leaves the rows as they
                                                // were.
                                                switch (ids) {
                                                    case "1":
                                                        llGoods.setVisibility(View.GONE);
                                                        llTx.setVisibility(View.VISIBLE);
                                                        break;
                                                    case "2":
                                                        llTx.setVisibility(View.GONE);
                                                        llGoods.setVisibility(View.VISIBLE);
                                                        break;
                                                    case "3":
                                                        llTx.setVisibility(View.VISIBLE);
                                                        llGoods.setVisibility(View.VISIBLE);
                                                        break;
                                                }
                                            }
                                        });
                                        shopTypePop.show(mRootView);
                                    }
                                }
                            });
                } else {
                    shopTypePop.show(mRootView);
                }
                break;
            case R.id.tv_sj_type:
                // Merchant types follow the same load-once pattern, read from getShopTypeList of
                // the response.
                if (sjTypeList == null) {
                    OkGo.<String>get("http://203.0.113.1:8080/dssc/action/ShopApplyInfoAction/getShopType")
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                                    if (bean != null && bean.getC().equals("0")) {
                                        sjTypeList = bean.getD().getShopTypeList();
                                        sjTypePop = new TypePopwindow(mContext, sjTypeList, true, new TypePopwindow.OnSureClickListener() {
                                            @Override
                                            public void onSure(String ids, String names) {
                                                tvSjType.setText(names);
                                                sjTypeIds = ids;
                                            }
                                        });
                                        sjTypePop.show(mRootView);
                                    }
                                }
                            });
                } else {
                    sjTypePop.show(mRootView);
                }
                break;
            case R.id.tv_tx_type:
                if (txTypeList == null) {
                    // Service types come from a different action, and the list is read from
                    // getList.
                    OkGo.<String>get("http://203.0.113.1:8080/dssc/action/ServiceFirstTypeAction/getList")
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                                    if (bean != null && bean.getC().equals("0")) {
                                        txTypeList = bean.getD().getList();
                                        txTypePop = new TypePopwindow(mContext, txTypeList, true, new TypePopwindow.OnSureClickListener() {
                                            @Override
                                            public void onSure(String ids, String names) {
                                                // The names line for service types is made visible
                                                // on confirmation and then shows the chosen names.
                                                tvTx.setVisibility(View.VISIBLE);
                                                tvTx.setText(names);
                                                txTypeIds = ids;
                                            }
                                        });
                                        txTypePop.show(mRootView);
                                    }
                                }
                            });
                } else {
                    txTypePop.show(mRootView);
                }
                break;
            case R.id.tv_goods_type:
                if (goodsTypeList == null) {
                    // Unlike the other three loads, this one is a POST. Its list is read from
                    // getList, as for service types.
                    OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsFirstTypeAction/getList")
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                                    if (bean != null && bean.getC().equals("0")) {
                                        goodsTypeList = bean.getD().getList();
                                        goodsTypePop = new TypePopwindow(mContext, goodsTypeList, true, new TypePopwindow.OnSureClickListener() {
                                            @Override
                                            public void onSure(String ids, String names) {
                                                // The goods ids and names are stored together, so
                                                // the ids and the text sent at submit stay in step.
                                                goodsTypeIds = ids;
                                                tvGoods.setText(names);
                                                tvGoods.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        goodsTypePop.show(mRootView);
                                    }
                                }
                            });
                } else {
                    goodsTypePop.show(mRootView);
                }
                break;
            case R.id.iv_id_z:
                // pos is set before the permission request, so the upload result, whenever it
                // arrives, lands in this slot.
                pos = 0;
                choosePic();
                break;
            case R.id.iv_id_f:
                pos = 1;
                choosePic();
                break;
            case R.id.iv_yyzz:
                pos = 2;
                choosePic();
                break;
            case R.id.btn_sure:
                // Checks run top to bottom and stop at the first failure with its own toast:
                // already applied, shop type, name, introduction, merchant type, ID front, ID
                // back, licence. Service and goods types are not checked and are sent as empty
                // strings when never chosen.
                if (isSuccess){
                    toast("店铺已申请成功");
                    return;
                }
                if (TextUtils.isEmpty(shopTypeIds)){
                    toast("请选择店铺类型");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())){
                    toast("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(etDesc.getText().toString())){
                    toast("请输入店铺简介");
                    return;
                }
                if (TextUtils.isEmpty(sjTypeIds)){
                    toast("请选择商家类型");
                    return;
                }

                if (TextUtils.isEmpty(idCard)){
                    toast("请添加身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(idCardBack)){
                    toast("请添加身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(license)){
                    toast("请上传营业执照!");
                    return;
                }
                // Each chosen type is sent both as ids and as the names shown in its text view, so
                // the server receives both forms.
                HttpParams params = new HttpParams();
                params.put("storeTypeIds",shopTypeIds);
                params.put("storeTypeNames",tvDpType.getText().toString());
                params.put("shopName",etName.getText().toString());
                params.put("shopIntro",etDesc.getText().toString());
                params.put("shopTypeId",sjTypeIds);
                params.put("shopTypeName",tvSjType.getText().toString());
                params.put("serviceTypeIds",txTypeIds);
                params.put("serviceTypeNames",tvTx.getText().toString());
                params.put("goodsTypeIds",goodsTypeIds);
                params.put("goodsTypeName",tvGoods.getText().toString());
                params.put("idCard",idCard);
                params.put("idCardBack",idCardBack);
                params.put("license",license);
                // With code "0" the user is taken to ShopShActivity and this screen finishes. The
                // message from getM is toasted for every parsed response, so a rejected
                // application shows the server's reason.
                OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/ShopApplyInfoAction/shopRegister", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean, int position) {
                        super.onSuccess(bean, position);
                        if (bean.getC().equals("0")){
                            toActivity(ShopShActivity.class);
                            finish();
                        }
                        toast(bean.getM());
                    }
                });
                break;
        }
    }

    /**
     * Both storage and camera permission must be granted; if either is refused nothing further
     * happens. On grant, the photo-type sheet maps position 0 to the album and 1 to the camera.
     * Both are started from this activity, so their results come back through onActivityResult.
     */
    private void choosePic() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) { // 在android 6.0之前会默认返回true
                        // 已经获取权限
                        AlertViewFactory.getInstance().getPhotoTypeAlertView(mContext, (o, position) -> {
                            if (position == 0) {
                                // 相册
                                CameraUtils.getInstance().openAlbum((Activity) mContext);
                            } else if (position == 1) {
                                // 照相
                                CameraUtils.getInstance().takeCamera((Activity) mContext);
                            }
                        }).show();

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then every result is handed to CameraUtils, which reports the image
        // location through the listener.
        super.onActivityResult(requestCode, resultCode, data);
        CameraUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CameraUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String uri) {
                // Camera and album results go through the same upload path, so the slot in pos is
                // filled either way.
                commitPic(uri);
            }

            @Override
            public void selectPictureFinish(String uri) {
                commitPic(uri);
            }

            @Override
            public void cropPictureFinish(String uri) {

            }
        });
    }

    private void commitPic(String uri) {
        // ImageUtil.yasuo takes a list, so the single location is wrapped. Its listener receives
        // the files, which are uploaded together under the "file" field.
        List<String> strings = new ArrayList<>();
        strings.add(uri);
        ImageUtil.yasuo(strings, new ImageUtil.YaSuosListener() {
            @Override
            public void getFiles(List<File> files, List<String> fileNames) {
                OkGo.<String>post("http://203.0.113.1:8080/dssc/action/UploadAction/uploadImgLarge")
                        .tag(ShopApplyActivity.this)
                        .addFileParams("file", files)
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // The loading dialog stays up from the start of the upload until
                                // onFinish, whatever the outcome.
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                StrListBean bean = JsonUtils.parseByGson(response.body(), StrListBean.class);
                                // State changes only when the code is "0" and at least one string
                                // comes back. The first string becomes the stored address and is
                                // loaded into the tapped image. A failed upload keeps the earlier
                                // address, so an image uploaded before stays in place.
                                if (bean != null && bean.getC().equals("0")) {
                                    // 成功
                                    if (bean.getD().size() > 0) {
                                        // pos is read now, not when the upload started. A value
                                        // other than 0, 1 or 2 stores nothing.
                                        switch (pos) {
                                            case 0:
                                                idCard = bean.getD().get(0);
                                                ViewUtils.loadImage(mContext, idCard, ivIdZ);
                                                break;
                                            case 1:
                                                idCardBack = bean.getD().get(0);
                                                ViewUtils.loadImage(mContext, idCardBack, ivIdF);
                                                break;
                                            case 2:
                                                license = bean.getD().get(0);
                                                ViewUtils.loadImage(mContext, license, ivYyzz);
                                                break;
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Network and server failures show a generic system-error toast.
                                // The slot keeps its previous address.
                                toast("系统异常");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Hiding the dialog here covers success and error alike, matching
                                // the showLoadingDialog call in onStart.
                                hideLoadingDialog();
                            }
                        });
            }
        });
    }
}
