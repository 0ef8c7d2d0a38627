/*
 * Lets the user describe a custom order for one shop, attach up to nine uploaded photos and submit
 * it. initData reads the shop extras and sets up a three-column photo grid whose footer is an add
 * button. choosePics, onActivityResult and commitPic then run in that order to pick, compress and
 * upload photos. The server paths that come back collect in imgList, which the grid adapter shows
 * and which both the preview and the submit request read. On a successful submit the screen opens
 * the order detail for the new id and closes.
 */
package com.dralero.dsuser.ui.tx;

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
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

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
import com.dralero.dsuser.bean.AddressBean;
import com.dralero.dsuser.bean.CommitIdBean;
import com.dralero.dsuser.bean.StrListBean;
import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.util.ImageUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 专业定制
 */
public class TxDingzhiActivity extends BaseActivity {

    /**
     * Set from the intent in initData; the empty defaults are replaced, with null when an extra is
     * absent.
     */
    private String shopId = "", shopName = "", shopLogo = "";
    private AddressBean addressBean;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerViewPic)
    RecyclerView recyclerViewPic;
    /**
     * Grid adapter over imgList; its close buttons remove entries and bring back the add footer.
     */
    EAdapter eAdapter;
    /**
     * The add-photo cell shown after the last image; kept in a field so the same instance can be
     * removed at nine images and added back later.
     */
    private View footerView;
    /**
     * Server paths of uploaded photos, not local files; kept at nine or fewer by the picker limit
     * and by removing the footer.
     */
    private List<String> imgList = new ArrayList<>();
    private int num = 1;

    /**
     * Entry point; initData reads the three extras back under the same keys.
     */
    public static void start(Context context, String shopId, String shopName, String shopLogo) {
        Intent intent = new Intent(context, TxDingzhiActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopName", shopName);
        intent.putExtra("shopLogo", shopLogo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_dingzhi;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("专业定制");
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
        shopLogo = getIntent().getStringExtra("shopLogo");
        tvName.setText(shopName);
        ViewUtils.loadRoundCircleImage(mContext, shopLogo, ivLogo);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewPic.setLayoutManager(gridLayoutManager);
        // Inflated once and reused, so removing and re-adding the footer always handles the same
        // view.
        footerView = View.inflate(mContext, R.layout.footer_add_pic, null);
        ImageView add = footerView.findViewById(R.id.add);
        // The picker is allowed only the remaining slots: with 4 photos uploaded it accepts at
        // most 5.
        add.setOnClickListener(v -> choosePics(9 - imgList.size()));
        eAdapter = new EAdapter();
        eAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Images saved from the preview go into a subfolder of MCConfig.PICTURE_DIR.
                File file = new File(MCConfig.PICTURE_DIR, "shucaimanager");
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(TxDingzhiActivity.this)
                        .saveImgDir(file);
                ArrayList<String> imgurl = new ArrayList<>();
                // Entries are server paths, so each gets the server base address prefixed to form
                // a loadable URL; order matches the grid, so position selects the tapped photo.
                for (int i = 0; i < imgList.size(); i++) {
                    imgurl.add("http://203.0.113.10:8081/" + imgList.get(i));
                }
                builder.previewPhotos(imgurl)
                        .currentPosition(position);
                startActivity(builder.build());
            }
        });
        recyclerViewPic.setAdapter(eAdapter);
        // Lets the footer flow as a grid cell after the images.
        eAdapter.setFooterViewAsFlow(true);
        eAdapter.addFooterView(footerView);
        // Later code changes imgList and then calls notifyDataSetChanged, relying on the adapter
        // showing this list.
        eAdapter.setNewData(imgList);
        getMrAddress();
    }

    /**
     * The title-bar back icon and cancel both just close; only sure sends a request.
     */
    @OnClick({R.id.tt_finish, R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_sure:
                // A description is required; photos are optional.
                if (TextUtils.isEmpty(etInput.getText())) {
                    toast("请输入您的描述");
                    return;
                }
                HttpParams params = new HttpParams();
                // The empty array passes no replace flag, so OkGo's default applies.
                params.put("shopId", shopId, new boolean[0]);
                params.put("content", etInput.getText().toString(), new boolean[0]);
                // Quantity is fixed at one.
                params.put("buyNumber", "1", new boolean[0]);
                if (imgList.size() > 0) {
                    // Photos are sent as one comma-separated string: the JSON ["a.jpg","b.jpg"]
                    // becomes a.jpg,b.jpg once brackets and quotes are removed. The parameter is
                    // left out when no photo was uploaded.
                    params.put("imgs", new Gson().toJson(imgList).replace("[", "").replace("]", "").replaceAll("\"", ""), new boolean[0]);
                }
                OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CustomizedOrderAction/add", params, CommitIdBean.class, new OkGoCallback<CommitIdBean>() {
                    @Override
                    public void onSuccess(CommitIdBean bean, int ac) {
                        super.onSuccess(bean, ac);
                        // "0" in c means success and d carries the new order id; any other code
                        // leaves the screen open with the input kept.
                        if (bean.getC().equals("0")) {
                            TxOrderDetailDz1Activity.start(mContext, bean.getD().getId());
                            finish();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePics(int max) {
        // Hides the keyboard before the picker covers the screen.
        ViewUtils.closeKeyboard(mContext);
        RxPermissions rxPermissions = new RxPermissions(this);
            // Storage and camera are requested together because the picker can both browse and
            // take photos into PICTURE_DIR.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                                .cameraFileDir(takePhotoDir)
                                .maxChooseCount(max)
                                .selectedPhotos(null)
                                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                                .build();
                        startActivityForResult(photoPickerIntent, MCConfig.RC_CHOOSE_PHOTO);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == MCConfig.RC_CHOOSE_PHOTO) {
            List<String> list = BGAPhotoPickerActivity.getSelectedPhotos(data);
            commitPic(list);
        }
    }

    /**
     * 上传图片
     */
    private void commitPic(List<String> list) {

        // Picked paths go through ImageUtil.yasuo first; the File list its listener receives is
        // what gets uploaded under the "file" parameter.
        ImageUtil.yasuo(list, new ImageUtil.YaSuosListener() {
            @Override
            public void getFiles(List<File> files, List<String> mPaths) {
                ((PostRequest) ((PostRequest) OkGo.post("http://203.0.113.10:8080/dssc/action/UploadAction/uploadImgLarge")
                        .tag(this))
                        .addFileParams("file", files))
                        .execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                // A null bean, a non-zero c or an empty d leaves imgList
                                // unchanged.
                                StrListBean bean = JsonUtils.parseByGson(response.body(), StrListBean.class);
                                if (bean != null && bean.getC().equals("0") && bean.getD().size() > 0) {
                                    imgList.addAll(bean.getD());
                                    // Reaching nine hides the add button, so no further picks can
                                    // be started.
                                    if (imgList.size() == 9)
                                        eAdapter.removeAllFooterView();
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
                                // Upload failures only show a toast; no photos are added.
                                toast("系统异常");
                            }
                        });
            }
        });
    }


    /**
     * One cell per uploaded path; the add button is the adapter's footer, not an item of this
     * list.
     */
    class EAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public EAdapter() {
            super(R.layout.item_nine_image);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            RoundImageView imageView = holder.getView(R.id.image);
            ImageView close = holder.getView(R.id.close);
            ViewUtils.loadImage(mContext, item, imageView);
            close.setOnClickListener(view -> {
                // getLayoutPosition indexes imgList directly because the footer comes after all
                // images and there is no header to shift positions.
                imgList.remove(holder.getLayoutPosition());
                // getItemCount also counts the footer, so equality with imgList.size() means the
                // footer is absent. At nine photos the footer was removed; deleting one leaves 8
                // photos and a count of 8, so the add button returns. With the footer present the
                // count is 9 against 8, so it is not added twice.
                if (imgList.size() < 9 && eAdapter.getItemCount() == imgList.size()) {
                    eAdapter.setFooterViewAsFlow(true);
                    eAdapter.addFooterView(footerView);
                }
                notifyDataSetChanged();
            });
        }
    }

    private void getMrAddress() {
    }
}
