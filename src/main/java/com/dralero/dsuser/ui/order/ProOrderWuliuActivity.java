/*
 * Shows the logistics of one order. start() launches the screen with the order id as an extra.
 * initData sets the header, posts that id to the server and parses the reply. A reply code of "0"
 * fills in the carrier name, phone and tracking number and adds one timeline row per logistics
 * entry to the EmsLineView. Any other code shows the reply's message as a toast and closes the
 * screen.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.OrderLogisticsListBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.widget.EmsLineView;

public class ProOrderWuliuActivity extends BaseActivity {

    /**
     * These fields are filled by ProOrderWuliuActivity_ViewBinding, so they cannot be private.
     */
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.emsLineView)
    EmsLineView emsLineView;

    /**
     * Callers pass the order id under the key that initData reads back; without it getStringExtra
     * returns null.
     */
    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, ProOrderWuliuActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("物流详情");
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsOrderAction/getLogistics")
                .tag(this)
                .params("id", getIntent().getStringExtra("orderId"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If Gson parsing yields null, nothing is shown and the screen stays open.
                        OrderLogisticsListBean listBean = JsonUtils.parseByGson(response.body(), OrderLogisticsListBean.class);
                        if (listBean != null) {
                            // "0" is the only code treated as success; the else branch toasts
                            // getM() and finishes.
                            if (listBean.getC().equals("0")) {
                                OrderLogisticsListBean.DBean dBean = listBean.getD();
                                tvName.setText(dBean.getLogicName());
                                tvTel.setText(dBean.getLogicPhone());
                                tvNo.setText(dBean.getLogicNumber());
                                // Rows are added in list order, so entry 0 becomes the top row; an
                                // empty list adds nothing and skips requestLayout.
                                if (dBean.getLogicInfo().size() > 0) {
                                    for (int i = 0; i < dBean.getLogicInfo().size(); i++) {
                                        emsLineView.addView(createView(i, dBean.getLogicInfo().get(i).getContext(), dBean.getLogicInfo().get(i).getFtime()));
                                    }
                                    emsLineView.requestLayout();
                                }
                            } else {
                                toast(listBean.getM());
                                finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order_wuliu;
    }

    /**
     * Called by the binding class when tt_finish is clicked, without the view argument.
     */
    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    // Builds one timeline entry; the newest entry (index 0) is highlighted
    private View createView(int i, String content, String ftime) {
        // Inflated with no parent, so the item root's layout_ attributes are not applied and
        // addView gives it the container's default params.
        View tv = View.inflate(this, R.layout.item_wuliu, null);
        TextView tvContent = tv.findViewById(R.id.tv_content);
        TextView tvTime = tv.findViewById(R.id.tv_time);
        // The time is always black9; only the content colour depends on the index, so with three
        // entries only row 0 gets black3.
        tvTime.setTextColor(getResources().getColor(R.color.black9));
        if (i == 0) {
            tvContent.setTextColor(getResources().getColor(R.color.black3));
        } else {
            tvContent.setTextColor(getResources().getColor(R.color.black9));
        }
        tvContent.setText(content);
        tvTime.setText(ftime);
        return tv;
    }


}
