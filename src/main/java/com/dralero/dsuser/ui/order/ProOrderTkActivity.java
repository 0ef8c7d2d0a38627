/*
 * Collects a refund request for one order line and submits it. start passes the line id plus
 * display strings, and initData shows them, converting prices with AmountUtil.changeF2Y. Evidence
 * images flow through choosePics, onActivityResult and commitPic, which uploads the picked files.
 * Each returned URL is appended to two places: picList, which backs the grid, and pics, the
 * comma-joined string later sent as refundVoucher. The close handler removes an image from both,
 * and the add footer stays in the grid while fewer than nine images are held. btn_sure checks that
 * a reason was entered and then posts the request.
 */
package com.dralero.dsuser.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class ProOrderTkActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.tv_tk_money)
    TextView tvTkMoney;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * detailId identifies the order line for the refund; the other values are display text read
     * back in initData.
     */
    public static void start(Context context, String detailId, String pic, String name, String sku, String price, String num, String total) {
        Intent intent = new Intent(context, ProOrderTkActivity.class);
        intent.putExtra("id", detailId);
        intent.putExtra("pic", pic);
        intent.putExtra("name", name);
        intent.putExtra("sku", sku);
        intent.putExtra("price", price);
        intent.putExtra("num", num);
        intent.putExtra("total", total);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order_tk;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("申请退款");
        Intent intent = getIntent();
        if (intent != null) {
            ViewUtils.loadRoundCircleImage(mContext, intent.getStringExtra("pic"), ivPro);
            tvName.setText(intent.getStringExtra("name"));
            tvRules.setText(intent.getStringExtra("sku"));
            tvMoney.setText(AmountUtil.changeF2Y(intent.getStringExtra("price")));
            tvNum.setText("x" + intent.getStringExtra("num"));
            tvProMoney.setText(AmountUtil.changeF2Y(intent.getStringExtra("total")));
            // The refund amount shown is the full line total from the "total" extra; nothing on
            // this screen changes it.
            tvTkMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(intent.getStringExtra("total"))));
        }
        picList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        View footer = View.inflate(mContext, R.layout.footer_add_pic, null);
        ImageView imageView = footer.findViewById(R.id.add);
        // The count is worked out at click time as nine minus the images already held, so with 4
        // uploaded the picker allows up to 5 more.
        imageView.setOnClickListener(v -> choosePics(9 - picList.size()));
        eAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nine_image){
            @Override
            protected void convert(BaseViewHolder helper, String picUrl) {
                RoundImageView image = helper.getView(R.id.image);
                ImageView close = helper.getView(R.id.close);
                ViewUtils.loadImage(mContext, picUrl, image);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL text is removed from pics and the commas are tidied. Removing b
                        // from "a,b,c" gives "a,,c", which becomes "a,c". Removing a gives ",b,c",
                        // and the leading comma is then dropped to give "b,c".
                        String replace = pics.replace(picUrl, "");
                        replace = replace.replace(",,", ",");
                        if (replace.endsWith(",")){
                            replace = replace.substring(0,replace.length()-1);
                        }
                        if (replace.startsWith(",")){
                            replace = replace.replaceFirst(",","");
                        }
                        Log.e("TAG2",replace);
                        pics = replace;
                        // The footer sits after the data, so the layout position of an image cell
                        // matches its index in picList.
                        picList.remove(helper.getLayoutPosition());
                        if (picList.size() < 9) {
                            // The item count includes the footer when one is attached, so it
                            // equals picList.size() only when the footer was removed at nine
                            // images. This is what re-adds the footer exactly once.
                            if (eAdapter.getItemCount() == picList.size()) {
                                eAdapter.setFooterViewAsFlow(true);
                                eAdapter.addFooterView(footer);
                            }
                        }
                        eAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        recyclerView.setAdapter(eAdapter);
        // As a flow footer, the add button occupies a grid cell after the last image instead of
        // spanning a full row.
        eAdapter.setFooterViewAsFlow(true);
        eAdapter.addFooterView(footer);
        // picList is later changed directly by commitPic and the close handler, and both follow
        // the change with notifyDataSetChanged.
        eAdapter.setNewData(picList);

    }

    private List<String> picList;
    private BaseQuickAdapter eAdapter;
    /**
     * pics holds the uploaded image URLs joined by commas, or is empty when there are none; it is
     * submitted as refundVoucher.
     */
    String pics = "";
    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // An empty reason shows a toast and returns before any request is built.
                if (TextUtils.isEmpty(etReason.getText())){
                    toast("请输入退款原因");
                    return;
                }
                HttpParams httpParams = new HttpParams();
                httpParams.put("detailsId",getIntent().getStringExtra("id"));
                // refundType is "0" when rb1 is checked and "1" otherwise.
                httpParams.put("refundType",rb1.isChecked()?"0":"1");
                httpParams.put("refundReason",etReason.getText().toString());
                httpParams.put("refundVoucher",pics);
                OkGoUtils.getInstance().postByOkGo(ProOrderTkActivity.this, "http://203.0.113.10:8080/dssc/action/GoodsOrderDetailsAction/refundApply", httpParams, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        super.onSuccess(bean, id);
                        // The screen closes only on code "0", but the server message is shown as a
                        // toast in every case.
                        if (bean.getC().equals("0")){
                            ProOrderTkActivity.this.finish();
                        }
                        ProOrderTkActivity.this.toast(bean.getM());

                    }
                });
                break;
            default:
        }
    }


    private void choosePics(int num) {
        ViewUtils.closeKeyboard(mContext);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker is started from the permission callback, so it opens only after the
        // permission request has completed.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(num)
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                // The result arrives in onActivityResult under MCConfig.RC_CHOOSE_PHOTO.
                startActivityForResult(photoPickerIntent, MCConfig.RC_CHOOSE_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the images unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == MCConfig.RC_CHOOSE_PHOTO) {
                List<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                commitPic(selectedPhotos);
            }

        }
    }

    private void commitPic(List<String> selectedPhotos) {
        // ImageUtil.yasuo passes the processed files to getFiles, which uploads all of them in one
        // multipart request, each under the "file" part name.
        ImageUtil.yasuo(selectedPhotos, new ImageUtil.YaSuosListener() {
            @Override
            public void getFiles(List<File> list, List<String> list2) {
                PostRequest<String> request = OkGo.<String>post("http://203.0.113.10:8080/dssc/action/UploadAction/uploadImgLarge")
                        .tag(this)
                        .addFileParams("file", list);
                request.execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, which runs after
                        // either success or error.
                        showLoadingDialog();
                    }


                    @Override
                    public void onSuccess(Response<String> response) {
                        StrListBean bean = JsonUtils.parseByGson(response.body(), StrListBean.class);
                        // Nothing is added unless the body parses, the code is "0" and the server
                        // returned at least one URL.
                        if (bean != null && bean.getC().equals("0") && bean.getD().size() > 0) {
                            // 图片地址拼接为逗号分隔的字符串
                            if (TextUtils.isEmpty(pics)) {
                                // Gson turns the URL list into a JSON array, and stripping the
                                // brackets and quotes leaves a comma-joined string, so ["u1","u2"]
                                // becomes u1,u2.
                                pics  = new Gson().toJson(bean.getD()).replace("[", "").replace("]", "").replaceAll("\"","");
                            } else {
                                pics  =   pics + "," + new Gson().toJson(bean.getD()).replace("[", "").replace("]", "").replaceAll("\"","");
                            }
                            picList.addAll(bean.getD());
                            // At exactly nine images the add footer is removed; the close handler
                            // restores it once the count drops below nine.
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
                        // On an upload error only a toast is shown, and pics and picList stay as
                        // they were.
                        toast("系统异常");
                    }
                });
            }
        });
    }
}
