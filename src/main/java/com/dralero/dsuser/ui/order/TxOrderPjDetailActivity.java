/*
 * Shows the review left on an order. It reads the order id from the launching intent and posts it
 * to the evaluation endpoint. On a success code it fills in the service image and name, two star
 * ratings with a text label each, the review text and a three-column grid of review photos. The
 * photo adapter is built in initData before getDetail runs, so the response callback can hand it
 * the photo list. Any other response code leaves the layout as inflated.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.TxEvaDetail;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TxOrderPjDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.recyclerViewPic)
    RecyclerView recyclerViewPic;
    /**
     * Starts as an empty string and is overwritten in initData by the intent extra, which is null
     * when the caller did not supply "order_id".
     */
    private String order_id = "";
    EAdapter eAdapter;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;

    /**
     * The extra key "order_id" must match the key read back in initData, or the detail request
     * goes out without an id.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, TxOrderPjDetailActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_pj_detail;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("评价");
        order_id = getIntent().getStringExtra("order_id");
        // Three photos per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewPic.setLayoutManager(layoutManager);
        eAdapter = new EAdapter();
        recyclerViewPic.setAdapter(eAdapter);
        getDetail();
    }

    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        // The order id is sent under the key "id"; the response is parsed into TxEvaDetail and
        // delivered to onSuccess.
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/ServiceEvaluateAction/getOrderEvaluate", params, TxEvaDetail.class, new OkGoCallback<TxEvaDetail>() {

            @Override
            public void onSuccess(TxEvaDetail evaDetail, int count) {
                super.onSuccess(evaDetail, count);
                // Only a code of "0" is rendered; for any other code the callback does nothing and
                // the screen keeps its empty views.
                if (evaDetail.getC().equals("0")) {
                    ViewUtils.loadRoundCircleImage(mContext, evaDetail.getD().getEvaluate().getServiceCoverImg(), ivPro);
                    tvName.setText(evaDetail.getD().getEvaluate().getServiceName());
                    // The same rate string is parsed twice: as a float to set the stars and as an
                    // int to pick the label. For example, "4" gives 4.0 stars and the fourth
                    // label. A value outside 1 to 5 matches no case, so the label keeps its layout
                    // text.
                    ratingBar.setRating(Float.parseFloat(evaDetail.getD().getEvaluate().getTotalRate()));
                    int rate = Integer.parseInt(evaDetail.getD().getEvaluate().getTotalRate());
                    switch (rate) {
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

                    // The second bar and label follow the same two-step parse and the same 1-to-5
                    // label mapping, using the service rate instead of the total rate.
                    ratingBar1.setRating(Float.parseFloat(evaDetail.getD().getEvaluate().getServiceRate()));
                    rate = Integer.parseInt(evaDetail.getD().getEvaluate().getServiceRate());
                    switch (rate) {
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

                    tvInput.setText(evaDetail.getD().getEvaluate().getEvaluateContent());
                    List<String> pics = new ArrayList<>();
                    // The image field is a comma-separated list, so "a.jpg,b.jpg" becomes two grid
                    // cells. TextUtils.isEmpty treats null and "" alike, and either one leaves the
                    // list empty.
                    if (!TextUtils.isEmpty(evaDetail.getD().getEvaluate().getEvaluateImgs())) {
                        String[] picS = evaDetail.getD().getEvaluate().getEvaluateImgs().split(",");
                        for (int i = 0; i < picS.length; i++) {
                            pics.add(picS[i]);
                        }
                    }

                    // Replaces whatever the adapter held, so an empty list clears the grid.
                    eAdapter.setNewData(pics);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Only the back arrow is handled; it closes the screen.
     */
    @OnClick({R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
        }
    }

    /**
     * Read-only photo grid that reuses the nine-image cell layout. Each cell loads its URL into
     * the image, and the close button is hidden so photos cannot be removed here.
     */
    class EAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EAdapter() {
            super(R.layout.item_nine_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RoundImageView image = helper.getView(R.id.image);
            ImageView close = helper.getView(R.id.close);
            ViewUtils.loadImage(mContext, item, image);
            close.setVisibility(View.GONE);
        }
    }
}
