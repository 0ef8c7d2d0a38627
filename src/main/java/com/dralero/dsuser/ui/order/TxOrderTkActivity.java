/*
 * Lets a user apply for a refund on a service order. On start it fetches refund info for the order
 * id extra and shows the service, unit price, quantity, order total and refundable amount. The
 * user types a reason and may attach up to nine photos: picker, then compression, then upload. The
 * returned URLs are appended both to picList, which feeds the grid, and to pics, a comma-joined
 * string sent as refundVoucher. An "add" footer cell is present while fewer than nine photos are
 * attached; it is removed at nine and added back after a deletion. Submitting posts the id, reason
 * and pics; the screen closes on code "0", and the server message is toasted in every response.
 */
package com.dralero.dsuser.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.StrListBean;
import com.dralero.dsuser.bean.TxRefundInfoBean;
import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ImageUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxOrderTkActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the uploaded photo URLs in display order; it is changed in place and the adapter is
     * then told to refresh.
     */
    private List<String> picList;
    private BaseQuickAdapter eAdapter;
    @BindView(R.id.tv_rules)
    TextView tvRules;

    /**
     * The extra key "id" is read again by getDetail and by the submit branch, so both use the same
     * order id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TxOrderTkActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_tk;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("申请退款");
        initRecyclerView();
        getDetail();
    }

    private void initRecyclerView() {
        picList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Footer holding the add button. Its click opens the picker with the remaining allowance,
        // so with 3 photos attached the picker allows 6.
        View footerView = View.inflate(mContext, R.layout.footer_add_pic, null);
        ImageView llAdd = footerView.findViewById(R.id.add);
        llAdd.setOnClickListener(view -> {
            choosePics(9 - picList.size());
        });
        eAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nine_image) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                ImageView close;
                RoundImageView image;
                image = helper.getView(R.id.image);
                close = helper.getView(R.id.close);
                ViewUtils.loadImage(mContext, item, image);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the tapped URL from pics and then tidies the commas. Removing b
                        // from "a,b,c" gives "a,,c" and then "a,c". Removing c from "a,b,c" leaves
                        // "a,b," and the trailing comma is cut. Removing a leaves ",b,c" and the
                        // leading comma is dropped.
                        String str = pics.replace(item, "");
                        str = str.replace(",,", ",");
                        if (str.endsWith(",")) {
                            str = str.substring(0, str.length() - 1);
                        }
                        if (str.startsWith(","))
                            str = str.replaceFirst(",", "");
                        pics = str;
                        // No header is added, so the layout position of a photo cell equals its
                        // index in picList.
                        picList.remove(helper.getLayoutPosition());
                        if (picList.size() < 9) {
                            // The item count includes the footer, so a count equal to picList.size
                            // means the footer was removed at nine photos. For example, deleting
                            // one of nine leaves 8 items and 8 photos, and the footer is added
                            // back.
                            if (eAdapter.getItemCount() == picList.size()) {
                                eAdapter.setFooterViewAsFlow(true);
                                eAdapter.addFooterView(footerView);
                            }
                        }
                        eAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(eAdapter);
        // Flow mode places the add button in the grid as one more cell after the photos.
        eAdapter.setFooterViewAsFlow(true);
        eAdapter.addFooterView(footerView);
        eAdapter.setNewData(picList);
    }

    /*
   * 获取退款信息
   * */
    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("orderId",getIntent().getStringExtra("id"));
        OkGoUtils.getInstance().postByOkGo(TxOrderTkActivity.this, "http://203.0.113.10:8080/dssc/action/ServiceOrderAction/getRefundInfo", params, TxRefundInfoBean.class, new OkGoCallback<TxRefundInfoBean>() {
            @Override
            public void onSuccess(TxRefundInfoBean txRefundInfo, int count) {
                super.onSuccess(txRefundInfo, count);
                if(txRefundInfo.getC().equals("0")){
                    TxRefundInfoBean.CanRefundInfoBean canRefundInfo = txRefundInfo.getD().getCanRefundInfo();
                    ViewUtils.loadRoundCircleImage(mContext,canRefundInfo.getServiceCoverImg(),ivPro);
                    tvName.setText(canRefundInfo.getServiceName());
                    // The unit price is followed by a slash and the price type with a minutes
                    // suffix; the other amounts use the price_rmb format string.
                    tvMoney.setText(AmountUtil.changeF2Y(canRefundInfo.getServicePrice())+"/");
                    tvTime.setText(canRefundInfo.getPriceType()+"分钟");
                    tvNum.setText("x"+canRefundInfo.getBuyNumber());
                    tvProMoney.setText(getString(R.string.price_rmb,AmountUtil.changeF2Y(canRefundInfo.getOrderTotalAmount())));
                    tvTkMoney.setText(getString(R.string.price_rmb,AmountUtil.changeF2Y(canRefundInfo.getCanRefundAmount())));
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // A reason is required; photos are optional, so refundVoucher may be sent as an
                // empty string.
                if(TextUtils.isEmpty(etReason.getText())){
                    toast("请输入退款原因");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("orderId",getIntent().getStringExtra("id"));
                params.put("refundReason",etReason.getText().toString());
                params.put("refundVoucher",pics);
                OkGoUtils.getInstance().postByOkGo(TxOrderTkActivity.this, "http://203.0.113.10:8080/dssc/action/ServiceOrderDetailsAction/refundApply", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, int count) {
                        super.onSuccess(baseBean, count);
                        // The screen closes only on code "0", but the server message is toasted
                        // either way.
                        if(baseBean.getC().equals("0")){
                            finish();
                        }
                        toast(baseBean.getM());
                    }
                });
                break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePics(final int maxNum) {
        // Hides the keyboard so it does not stay open over the picker.
        ViewUtils.closeKeyboard(mContext);
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for storage and camera permissions and opens the picker from the permission
        // callback.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                                .cameraFileDir(takePhotoDir)    // 拍照后照片的存放目录
                                .maxChooseCount(maxNum)     // 图片选择张数的最大值
                                .selectedPhotos(null)       // 当前已选中的图片路径集合
                                .pauseOnScroll(false)   // 滚动列表时是否暂停加载图片
                                .build();
                        // The same request code is checked in onActivityResult to pick up the
                        // selection.
                        startActivityForResult(photoPickerIntent, MCConfig.RC_CHOOSE_PHOTO);
                    }
                });
    }

    /**
     * Comma-joined URLs of uploaded photos, empty until the first upload; it is kept in step with
     * picList by the upload and delete paths.
     */
    String pics = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == MCConfig.RC_CHOOSE_PHOTO) {
            List<String> photoList = BGAPhotoPickerActivity.getSelectedPhotos(data);
            commitPic(photoList);
        }
    }

    private void commitPic(List<String> photoList) {
        // Compresses the selected photos, then uploads all compressed files in one multipart
        // request under the "file" key.
        ImageUtil.yasuo(photoList, new ImageUtil.YaSuosListener() {
            @Override
            public void getFiles(List<File> files, List<String> paths) {
                PostRequest<String> post = OkGo.<String>post("http://203.0.113.10:8080/dssc/action/UploadAction/uploadImgLarge").tag(this);
                post.addFileParams("file", files);
                post.execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        StrListBean strListBean = JsonUtils.parseByGson(response.body(), StrListBean.class);
                        // If the body does not parse, the code is not "0" or the list is empty,
                        // nothing is attached.
                        if (strListBean != null && strListBean.getC().equals("0") && strListBean.getD().size() > 0) {
                            if (TextUtils.isEmpty(pics)) {
                                // Gson writes the URL list as a JSON array, and stripping the
                                // brackets and quotes leaves a comma-joined string: ["u1","u2"]
                                // becomes u1,u2. When pics already has entries, the new ones are
                                // joined after a comma.
                                pics = new Gson().toJson(strListBean.getD()).replace("[", "").replace("]", "").replaceAll("\"", "");
                            } else {
                                pics = pics + "," + new Gson().toJson(strListBean.getD()).replace("[", "").replace("]", "").replaceAll("\"", "");
                            }
                            picList.addAll(strListBean.getD());
                            // At exactly nine photos the add footer is removed, so no further
                            // picks can be started.
                            if (picList.size() == 9) {
                                eAdapter.removeAllFooterView();
                            }
                            eAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toast("系统异常");
                    }
                });
            }
        });
    }
}
