/*
 * Lets the user review each goods item of one order and send all reviews in a single request.
 * start() passes the order id, initData sets up the title bar and list, and getDetail loads the
 * order's goods into MyAdapter. Each row's rating, comment and image list are written into its
 * GoodsBean as the user edits them, so the adapter data is the only review state. Adding images
 * goes choosePics, then onActivityResult, then commitPic, which uploads the files and appends the
 * returned URLs to the row stored in picPos. Tapping the right title text builds one
 * EvaluateCommitBean per row, adds the three overall ratings and posts them, closing the screen
 * when the result code is "0".
 */
package com.dralero.dsuser.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.OrderDetailBean;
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

/**
 * Apart from the bound views, the activity holds only the adapter and picPos; all per-row review
 * values live on the adapter's GoodsBean items.
 */
public class ProOrderPjActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.ratingBar3)
    RatingBar ratingBar3;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    MyAdapter mAdapter;
    /**
     * Adapter position of the row whose add-picture button was tapped most recently; it is written
     * on tap and read when the upload response arrives.
     */
    private int picPos = 0;

    /**
     * The id extra is the order id that getDetail later posts as "id".
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ProOrderPjActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order_pj;
    }

    @Override
    protected void initData() {
        // The back icon and the right-hand text are made visible here; the right-hand text acts as
        // the submit button through onViewClicked.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("评价");
        ttTvR.setText("发布");
        ttTvR.setTextColor(getResources().getColor(R.color.main_color));
        ttTvR.setVisibility(View.VISIBLE);

        mAdapter = new MyAdapter();
        // Nested scrolling and focus are turned off so the list does not handle nested scroll or
        // take focus itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // Until this request returns the adapter is empty, and submitting then would send an empty
        // contents list.
        getDetail();
    }

    /**
     * Posts the order id and, when the result code is "0", replaces the adapter data with the
     * order's goods details. For any other code the list is left as it was, and the response goes
     * only to the base callback.
     */
    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsOrderAction/getGoodsOrderDetails", params, OrderDetailBean.class
                , new OkGoCallback<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean bean, int poss) {
                        super.onSuccess(bean, poss);
                        if (bean.getC().equals("0")) {
                            mAdapter.setNewData(bean.getD().getBean().getDetails());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        // The three overall bars only update their label; their values are read directly from the
        // bars at submit time.
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates: 3.5 becomes 3 and shows the middle label. A rating of 0
                // matches no case, so the previous label stays.
                int rat = (int) rating;
                switch (rat) {
                    case 5:
                        tvStatus1.setText("非常好");
                        break;
                    case 4:
                        tvStatus1.setText("好");
                        break;
                    case 3:
                        tvStatus1.setText("一般");
                        break;
                    case 2:
                        tvStatus1.setText("差");
                        break;
                    case 1:
                        tvStatus1.setText("非常差");
                        break;
                }
            }
        });

        // Same label mapping for the second bar, whose value is submitted as totalRate.
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int rat = (int) rating;
                switch (rat) {
                    case 5:
                        tvStatus2.setText("非常好");
                        break;
                    case 4:
                        tvStatus2.setText("好");
                        break;
                    case 3:
                        tvStatus2.setText("一般");
                        break;
                    case 2:
                        tvStatus2.setText("差");
                        break;
                    case 1:
                        tvStatus2.setText("非常差");
                        break;
                }
            }
        });

        // Same label mapping for the third bar, whose value is submitted as logisticsRate.
        ratingBar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int rat = (int) rating;
                switch (rat) {
                    case 5:
                        tvStatus3.setText("非常好");
                        break;
                    case 4:
                        tvStatus3.setText("好");
                        break;
                    case 3:
                        tvStatus3.setText("一般");
                        break;
                    case 2:
                        tvStatus3.setText("差");
                        break;
                    case 1:
                        tvStatus3.setText("非常差");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // Builds one entry per row from the score, comment and image string that the row
                // listeners stored in each GoodsBean.
                List<GoodsBean> data = mAdapter.getData();
                List<EvaluateCommitBean> list = new ArrayList<>();
                EvaluateCommitBean bean;
                for (int i = 0; i < data.size(); i++) {
                    // A row that was never rated has an empty evaScore and is sent with score "1",
                    // the lowest label.
                    bean = new EvaluateCommitBean(data.get(i).getId(), TextUtils.isEmpty(data.get(i).getEvaScore()) ? "1" : data.get(i).getEvaScore(), data.get(i).getEvaContent(), data.get(i).getEvaImgUrls());
                    list.add(bean);
                }
                KLog.e(new Gson().toJson(list));
                HttpParams params = new HttpParams();
                // Each overall rating is sent as a whole number, with any fraction dropped by the
                // cast; the first bar is serviceRate.
                params.put("serviceRate", (int) ratingBar1.getRating());
                params.put("totalRate", (int) ratingBar2.getRating());
                params.put("logisticsRate", (int) ratingBar3.getRating());
                // contents holds the per-row list as one JSON array string whose objects carry id,
                // descriptionRate, evaluateContent and evaluateImgs.
                params.put("contents", new Gson().toJson(list));

                OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsEvaluateAction/addBatch", params, BaseBean.class
                        , new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean, int poss) {
                                super.onSuccess(bean, poss);
                                // The screen closes only on code "0", but the server message is
                                // shown as a toast in every case.
                                if (bean.getC().equals("0")) {
                                    finish();
                                }
                                toast(bean.getM());
                            }
                        });
                break;
        }
    }

    /**
     * Binds one goods row: the cover image, the name, the row's own rating bar, a comment box, and
     * a three-column grid of up to nine images followed by an add-picture footer.
     */
    class MyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_order_pj);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            ViewUtils.loadRoundCircleImage(mContext, item.getGoodsCoverImg(), (ImageView) helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getGoodsName());
            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            TextView tvStatus = helper.getView(R.id.tv_status);
            // The listener is attached before setRating below, so restoring a saved score also
            // refreshes the label and stores the same score again.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    int rat = (int) rating;
                    // The score is kept as a string of the truncated value, for example "4" for a
                    // rating of 4.0.
                    item.setEvaScore(rat + "");
                    switch (rat) {
                        case 5:
                            tvStatus.setText("非常好");
                            break;
                        case 4:
                            tvStatus.setText("好");
                            break;
                        case 3:
                            tvStatus.setText("一般");
                            break;
                        case 2:
                            tvStatus.setText("差");
                            break;
                        case 1:
                            tvStatus.setText("非常差");
                            break;
                    }
                }
            });
            // Restores the saved score; an empty score shows as 0 stars.
            ratingBar.setRating(TextUtils.isEmpty(item.getEvaScore()) ? 0 : Float.parseFloat(item.getEvaScore()));
            EditText editText = helper.getView(R.id.et_input);
            // The saved text is put in before the watcher is attached; after that, every edit
            // stores the trimmed text back on item.
            editText.setText(item.getEvaContent());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setEvaContent(editText.getText().toString().trim());
                }
            });
            RecyclerView recyclerViewPic = helper.getView(R.id.recyclerViewPic);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerViewPic.setLayoutManager(manager);
            // Inner adapter for the image grid. Each cell shows one URL and a close button that
            // removes that URL from the row's comma-joined string.
            BaseQuickAdapter<String, BaseViewHolder> stringBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nine_image) {
                @Override
                protected void convert(BaseViewHolder helper1, String item1) {
                    RoundImageView image = helper1.getView(R.id.image);
                    ImageView close = helper1.getView(R.id.close);
                    ViewUtils.loadImage(mContext, item1, image);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("TAG1", item.getEvaImgUrls());
                            // Removing the tapped URL leaves its separator behind, and the next
                            // steps clean that up. For example, removing b from "a,b,c" gives
                            // "a,,c", which becomes "a,c".
                            String evaImgUrls = item.getEvaImgUrls().replace(item1, "");
                            // removing a middle entry leaves two adjacent separators
                            evaImgUrls = evaImgUrls.replace(",,", ",");
                            // Removing the last entry leaves a trailing comma: "a,b" without b is
                            // "a,", which becomes "a".
                            if (evaImgUrls.endsWith(",")) {
                                evaImgUrls = evaImgUrls.substring(0, evaImgUrls.length() - 1);
                            }
                            // Removing the first entry leaves a leading comma: "a,b" without a is
                            // ",b", which becomes "b".
                            if (evaImgUrls.startsWith(",")) {
                                evaImgUrls = evaImgUrls.replaceFirst(",", "");
                            }
                            Log.e("TAG2", evaImgUrls);
                            item.setEvaImgUrls(evaImgUrls);
                            // Rebinding the outer list rebuilds this row's grid from the updated
                            // string.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            // Splits the stored comma-joined URLs into grid entries; a null or empty string gives
            // an empty grid.
            List<String> sdata = new ArrayList<>();
            if (!TextUtils.isEmpty(item.getEvaImgUrls())) {
                String evaImgUrls = item.getEvaImgUrls();
                String[] split = evaImgUrls.split(",");
                for (String s : split) {
                    sdata.add(s);
                }
            }
            stringBaseQuickAdapter.setNewData(sdata);
            recyclerViewPic.setAdapter(stringBaseQuickAdapter);

            View footer = View.inflate(mContext, R.layout.footer_add_pic, null);
            ImageView add = footer.findViewById(R.id.add);
            add.setOnClickListener(view -> {
                // The row is remembered here because the picked photos come back asynchronously
                // through onActivityResult and commitPic.
                picPos = helper.getLayoutPosition();
                ViewUtils.closeKeyboard(mContext);
                // The picker is limited to the free slots; for example, a row with 4 images allows
                // 5 more.
                choosePics(9 - sdata.size());
            });
            // At nine images the add footer is removed. Below nine, it is added as a flow footer
            // so it sits in the grid after the thumbnails.
            if (sdata.size() >= 9) {
                stringBaseQuickAdapter.removeAllFooterView();
            } else {
                stringBaseQuickAdapter.setFooterViewAsFlow(true);
                stringBaseQuickAdapter.addFooterView(footer);
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions) {
            super.onBindViewHolder(holder, positions);
            holder.setIsRecyclable(false);//条目复用问题，必须加
        }
    }

    /**
     * Requests storage and camera permissions, then opens the photo picker. Camera shots are saved
     * to MCConfig.PICTURE_DIR and at most size photos can be chosen. The picker is launched from
     * the permission callback whatever the grant result.
     */
    private void choosePics(int size) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                File takePhotoDir = new File(MCConfig.PICTURE_DIR);
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(size)
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                startActivityForResult(photoPickerIntent, MCConfig.RC_CHOOSE_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker's request code is handled; a cancelled pick changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == MCConfig.RC_CHOOSE_PHOTO) {
            commitPic(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Compresses the picked paths with ImageUtil.yasuo, then uploads the resulting files in one
     * multipart post under the key "file". The returned URLs are appended to the row at picPos,
     * which is read only when the response arrives.
     */
    private void commitPic(List<String> smallPaths) {
        ImageUtil.yasuo(smallPaths, new ImageUtil.YaSuosListener() {
            @Override
            public void getFiles(List<File> files, List<String> pathNames) {
                OkGo.<String>post("http://203.0.113.10:8080/dssc/action/UploadAction/uploadImgLarge")
                        .tag(this)
                        .addFileParams("file", files)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                StrListBean bean = JsonUtils.parseByGson(response.body(), StrListBean.class);
                                // A response that fails to parse, has a non-zero code or returns
                                // no URLs leaves the row unchanged.
                                if (bean != null && bean.getC().equals("0") && bean.getD().size() > 0) {
                                    String evaImgUrls = mAdapter.getItem(picPos).getEvaImgUrls();
                                    if (TextUtils.isEmpty(evaImgUrls)) {
                                        // The returned list is serialized to JSON and stripped of
                                        // brackets and quotes to get the comma-joined form, so
                                        // ["u1","u2"] becomes u1,u2.
                                        mAdapter.getItem(picPos).setEvaImgUrls(new Gson().toJson(bean.getD()).replace("[", "").replace("]", "").replaceAll("\"", ""));
                                    } else {
                                        // New URLs are joined to the existing ones with one comma:
                                        // "a" plus "b,c" gives "a,b,c".
                                        evaImgUrls = evaImgUrls + "," + new Gson().toJson(bean.getD()).replace("[", "").replace("]", "").replaceAll("\"", "");
                                        mAdapter.getItem(picPos).setEvaImgUrls(evaImgUrls);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Shape of one entry in the contents array; Gson serializes its fields by name.
     */
    class EvaluateCommitBean {
        private String id;
        private String descriptionRate;  //评分
        private String evaluateContent;
        private String evaluateImgs;

        public EvaluateCommitBean() {
        }

        public EvaluateCommitBean(String id, String descriptionRate, String evaluateContent, String evaluateImgs) {
            this.id = id;
            this.descriptionRate = descriptionRate;
            this.evaluateContent = evaluateContent;
            this.evaluateImgs = evaluateImgs;
        }

        /**
         * The getters map null to "". Gson reads the fields directly, though, so with default
         * settings a null field is simply left out of the JSON.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescriptionRate() {
            return descriptionRate == null ? "" : descriptionRate;
        }

        public void setDescriptionRate(String descriptionRate) {
            this.descriptionRate = descriptionRate;
        }

        public String getEvaluateContent() {
            return evaluateContent == null ? "" : evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public String getEvaluateImgs() {
            return evaluateImgs == null ? "" : evaluateImgs;
        }

        public void setEvaluateImgs(String evaluateImgs) {
            this.evaluateImgs = evaluateImgs;
        }
    }
}
