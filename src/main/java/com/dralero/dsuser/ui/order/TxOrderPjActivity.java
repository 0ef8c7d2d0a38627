/*
 * Lets the user review an order with two star ratings shown as text labels, a required comment and
 * up to nine photos. Photos go through a permission request, a photo picker, compression and
 * upload. The returned URLs are appended to imgList, which backs a three-column grid whose footer
 * cell is the add button. Submitting posts the order id, both ratings, the comment and the
 * comma-joined URLs. The screen closes when the response code is "0".
 */
package com.dralero.dsuser.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.StrListBean;
import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.ImageUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TxOrderPjActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_pro)
    ImageView ivPro;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerViewPic)
    RecyclerView recyclerViewPic;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;

    /**
     * Replaced in initData by the "order_id" extra, which is null if the extra was not set.
     */
    private String order_id = "";
    /**
     * URLs of uploaded photos, at most nine. The adapter is given this same list in initData, so
     * additions and removals here appear after a notify.
     */
    private List<String> imgList = new ArrayList<>();
    EAdapter eAdapter;
    /**
     * The add-photo cell. It is removed when imgList reaches nine and added back when a deletion
     * brings it below nine.
     */
    private View addView;

    /**
     * orderId, name and pic travel as extras and are read back in initData for the request id, the
     * title text and the round image.
     */
    public static void start(Context context,String orderId,String name,String pic) {
        Intent intent = new Intent(context, TxOrderPjActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("name",name);
        intent.putExtra("pic",pic);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_pj;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("评价");
        order_id = getIntent().getStringExtra("order_id");
        tvName.setText(getIntent().getStringExtra("name"));
        ViewUtils.loadRoundCircleImage(mContext,getIntent().getStringExtra("pic"),ivPro);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPic.setLayoutManager(gridLayoutManager);
        // Inflated once and reused, so the same view is removed and re-added as the footer rather
        // than recreated.
        addView = View.inflate(mContext, R.layout.footer_add_pic, null);
        addView.findViewById(R.id.add).setOnClickListener(view -> {
            ViewUtils.closeKeyboard(mContext);
            // Asks for the remaining slots only: with 4 photos uploaded the picker allows 5.
            choosePics(9 - imgList.size());
        });
        eAdapter = new EAdapter();
        recyclerViewPic.setAdapter(eAdapter);
        // Makes the footer take one grid cell next to the photos instead of a full row.
        eAdapter.setFooterViewAsFlow(true);
        eAdapter.addFooterView(addView);
        // The list starts empty, so only the add cell shows at first.
        eAdapter.setNewData(imgList);
    }

    @Override
    protected void setListener() {
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 stars shows the label for 3. A rating of 0 matches no
                // case and leaves the previous label in place.
                switch ((int)rating){
                    case 1:
                        tvStatus.setText("非常差");
                        break;
                    case 2:
                        tvStatus.setText("差");
                        break;
                    case 3:
                        tvStatus.setText("一般");
                        break;
                    case 4:
                        tvStatus.setText("好");
                        break;
                    case 5:
                        tvStatus.setText("非常好");
                        break;
                }
            }
        });
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same mapping as the first bar, written to tvStatus1.
                switch ((int)rating){
                    case 1:
                        tvStatus1.setText("非常差");
                        break;
                    case 2:
                        tvStatus1.setText("差");
                        break;
                    case 3:
                        tvStatus1.setText("一般");
                        break;
                    case 4:
                        tvStatus1.setText("好");
                        break;
                    case 5:
                        tvStatus1.setText("非常好");
                        break;
                }
            }
        });
    }

    /**
     * One grid cell per URL in imgList, each with a close icon that deletes that photo.
     */
    class EAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EAdapter() {
            super(R.layout.item_nine_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RoundImageView roundImageView = helper.getView(R.id.image);
            ImageView imageView = helper.getView(R.id.close);
            ViewUtils.loadImage(mContext, item, roundImageView);
            imageView.setOnClickListener(view -> {
                // The layout position equals the index in imgList because the adapter has no
                // header and the footer comes after the data.
                imgList.remove(helper.getLayoutPosition());
                // getItemCount counts the footer, so it equals imgList.size() only when the footer
                // is absent. For example, with 9 photos the footer was removed; deleting one
                // leaves size 8 and count 8, so the add cell returns.
                if (imgList.size() < 9 && eAdapter.getItemCount() == imgList.size()) {
                    eAdapter.setFooterViewAsFlow(true);
                    eAdapter.addFooterView(addView);
                }
                notifyDataSetChanged();
            });
        }
    }

    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Only the comment is checked. The ratings are sent as truncated whole stars, so 0
                // goes through if a bar was never touched.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    toast("请留下您的评价吧");
                    return;
                }
                ViewUtils.closeKeyboard(mContext);
                HttpParams params = new HttpParams();
                params.put("id",order_id,new boolean[0]);
                params.put("totalRate",(int)ratingBar.getRating(),new boolean[0]);
                params.put("serviceRate",(int)ratingBar1.getRating(),new boolean[0]);
                params.put("id",order_id,new boolean[0]);
                // Gson writes ["a","b"]; dropping quotes and brackets leaves a,b. An empty list
                // becomes an empty string.
                params.put("evaluateImgs",new Gson().toJson(imgList).replaceAll("\"","").replace("[","").replace("]",""),new boolean[0]);
                params.put("evaluateContent",etInput.getText().toString(),new boolean[0]);
                OkGoUtils.getInstance().postByOkGo(TxOrderPjActivity.this,
                        "http://203.0.113.10:8080/dssc/action/ServiceEvaluateAction/add", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean data, int code) {
                                super.onSuccess(data, code);
                                // "0" counts as success and closes the screen. The server message
                                // is shown whether or not it succeeded.
                                if(data.getC().equals("0")){
                                    finish();
                                }
                                toast(data.getM());
                            }
                        });
                break;
        }
    }

    /**
     * size becomes the picker's maximum selection, the number of free slots left out of nine.
     */
    private void choosePics(int size) {
        ViewUtils.closeKeyboard(mContext);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(size)
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build();
                        // The selection comes back through onActivityResult under RC_CHOOSE_PHOTO.
                        startActivityForResult(photoPickerIntent, MCConfig.RC_CHOOSE_PHOTO);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == MCConfig.RC_CHOOSE_PHOTO) {
                commitPic(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        }
    }

    private void commitPic(List<String> list) {
        // Compresses the chosen images first. The callback then sends all the compressed files in
        // one multipart request under the field name "file".
        ImageUtil.yasuo(list, new ImageUtil.YaSuosListener() {
            @Override
            public void getFiles(List<File> files, List<String> list) {
                OkGo.<String>post("http://203.0.113.10:8080/dssc/action/UploadAction/uploadImgLarge")
                        .tag(this)
                        .addFileParams("file", files)
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // Shown at the start of the request and hidden in onFinish, which
                                // follows both success and error.
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                StrListBean data = JsonUtils.parseByGson(response.body(), StrListBean.class);
                                // parseByGson may give null when the body cannot be parsed, so the
                                // null check keeps a bad response from crashing. Returned URLs are
                                // appended in order.
                                if (data != null && data.getC().equals("0")) {
                                    if (data.getD().size() > 0) {
                                        imgList.addAll(data.getD());
                                        // The exact check for 9 works because the picker never
                                        // allows more than the free slots. Removing the footer
                                        // hides the add cell.
                                        if (imgList.size() == 9) {
                                            eAdapter.removeAllFooterView();
                                        }
                                        eAdapter.notifyDataSetChanged();
                                    }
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
                                // Only a generic message is shown. imgList stays as it was, and
                                // the dialog is still hidden by onFinish.
                                toast("系统异常");
                            }
                        });
            }
        });
    }
}
