/*
 * Shows the buyer's view of one customized order and lets the buyer answer the shop's price. The
 * order id comes from the launching intent, and getDetail posts it to fetch the order and draws
 * the status icon, status text, bottom buttons, amounts, times and picture grid. getDetail also
 * stores the status in status1 and the price records in hisList, and the click handlers read both
 * to decide which request a button sends. Every action (counter-offer, accept, reject, set the
 * delivery address) posts one request and calls getDetail again when the reply code is "0", so the
 * screen redraws from the server's state.
 */
package com.dralero.dsuser.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.PicAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.AddressBean;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.DzDetail2Bean;
import com.dralero.dsuser.bean.HisMoneyBean;
import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.tab5.AddressListActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife through BaseActivity, which also calls getLayoutId, setListener
 * and initData. The mutable fields below hold state from the latest detail response.
 */
public class TxOrderDetailDz1Activity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_dp_name)
    TextView tvDpName;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.ll_order_no)
    LinearLayout llOrderNo;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_money2)
    LinearLayout llMoney2;
    @BindView(R.id.tv_order_money2)
    TextView tvOrderMoney2;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn_agree)
    TextView btnAgree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_pics)
    LinearLayout llPics;


    /**
     * Set in initData from the "order_id" extra and sent as "id" by every request here. If the
     * extra is missing it becomes null, not the empty string.
     */
    private String order_id = "";
    private PicAdapter mAdapter;
    /**
     * Replaced by the response's price record list on each detail load and handed to the
     * price-history screen when the amount is tapped.
     */
    private List<HisMoneyBean> hisList = new ArrayList<>();
    /**
     * Null until the first detail response arrives; after that it drives which request btn1,
     * btn_agree and btn_refuse send.
     */
    private String status1;

    /**
     * Puts the id under the "order_id" key, which initData reads back.
     */
    public static void start(Context context, String order_id) {
        Intent intent = new Intent(context, TxOrderDetailDz1Activity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_detail2;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("订单详情");
        // Read before getDetail runs at the end of this method, so the first request already
        // carries the id.
        order_id = getIntent().getStringExtra("order_id");
        mAdapter = new PicAdapter();
        // Tapping a picture opens a full-screen preview of every picture in the grid, starting at
        // the tapped index.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<String> secondList = adapter.getData();
                // The preview is allowed to save images under a "shucaimanager" folder inside
                // MCConfig.PICTURE_DIR.
                File downloadDir = new File(MCConfig.PICTURE_DIR, "shucaimanager");
                BGAPhotoPreviewActivity.IntentBuilder photoPicker = new BGAPhotoPreviewActivity.IntentBuilder(TxOrderDetailDz1Activity.this)
                        .saveImgDir(downloadDir);
                ArrayList<String> urls = new ArrayList<>();
                // The adapter holds paths relative to the image server, so each one is prefixed
                // with the server base before previewing. For example "a.jpg" becomes the base
                // plus "a.jpg".
                for (int l = 0; l < secondList.size(); l++) {
                    urls.add("http://203.0.113.1:8081/" + secondList.get(l));
                }
                // The index i from the click matches the position in urls, because urls is built
                // in the same order as the adapter data.
                photoPicker.previewPhotos(urls).currentPosition(i);
                startActivity(photoPicker.build());
            }
        });
        // Lays the pictures out in three vertical columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        getDetail();
    }

    /**
     * Fetches the order by id and redraws the whole screen. It runs at start-up and again after
     * each action whose reply code is "0". Nothing changes when the reply code is not "0" or the
     * data part is null.
     */
    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", order_id);
        OkGoUtils.getInstance().postByOkGo(TxOrderDetailDz1Activity.this,
                "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/getDetailsCustomer", params,
                DzDetail2Bean.class, new OkGoCallback<DzDetail2Bean>() {
                    @Override
                    public void onSuccess(DzDetail2Bean response, int id) {
                        super.onSuccess(response, id);
                        // Only reply code "0" updates the screen; any other code leaves the
                        // previous content in place.
                        if (response.getC().equals("0")) {
                            DzDetail2Bean.DBean d = response.getD();
                            if (d != null) {
                                // Both fields are assigned before the switch, so a later click
                                // sees the state of the most recent load.
                                hisList = d.getPriceRecordList();
                                status1 = d.getStatus();
                                // Each status sets the icon, the text and the bottom bar. Any
                                // status not listed (for example "8") leaves these views as the
                                // previous load left them.
                                switch (d.getStatus()) {
                                    case "0":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                        llBottom.setVisibility(View.GONE);
                                        tvOrderStatus.setText("等待商家出价");
                                        break;
                                    // Status "1" is the only case that shows all three buttons,
                                    // with btn1 offering a counter-offer.
                                    case "1":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                        tvOrderStatus.setText("等待买家确认");
                                        llBottom.setVisibility(View.VISIBLE);
                                        btnAgree.setVisibility(View.VISIBLE);
                                        btn1.setVisibility(View.VISIBLE);
                                        btnRefuse.setVisibility(View.VISIBLE);
                                        btn1.setText("还价");
                                        btnAgree.setText("同意");
                                        btnRefuse.setText("拒绝");
                                        break;
                                    case "2":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                        llBottom.setVisibility(View.GONE);
                                        tvOrderStatus.setText("等待商家确认");
                                        break;
                                    case "3":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d5);
                                        llBottom.setVisibility(View.GONE);
                                        tvOrderStatus.setText("交易成功");
                                        break;
                                    // Statuses "4" and "6" share one failed-trade look.
                                    case "4":
                                    case "6":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d7);
                                        llBottom.setVisibility(View.GONE);
                                        tvOrderStatus.setText("交易失败");
                                        break;
                                    // Status "5" is like "1" but hides the counter-offer button,
                                    // so the buyer can only accept or reject.
                                    case "5":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                        tvOrderStatus.setText("等待买家确认");
                                        llBottom.setVisibility(View.VISIBLE);
                                        btnAgree.setVisibility(View.VISIBLE);
                                        btn1.setVisibility(View.GONE);
                                        btnRefuse.setVisibility(View.VISIBLE);
                                        btnAgree.setText("同意");
                                        btnRefuse.setText("拒绝");
                                        break;
                                    // Status "7" reuses btnAgree as the add-address button.
                                    // onViewClicked routes it to addAddress when status1 is "7".
                                    case "7":
                                        ivOrderStatus.setImageResource(R.mipmap.order_d1);
                                        tvOrderStatus.setText("等待买家添加地址");
                                        llBottom.setVisibility(View.VISIBLE);
                                        btn1.setVisibility(View.GONE);
                                        btnRefuse.setVisibility(View.GONE);
                                        btnAgree.setVisibility(View.VISIBLE);
                                        btnAgree.setText("添加地址");
                                        break;
                                }
                                // The finish time row is shown only for the final states "3", "4"
                                // and "6", the same states that use the success or failure icon.
                                llEndTime.setVisibility((d.getStatus().equals("3") || d.getStatus().equals("4") || d.getStatus().equals("6") ? View.VISIBLE : View.GONE));
                                tvDpName.setText(d.getShopName());
                                tvOrderDesc.setText(d.getContent());
                                // The shop's amount is converted by AmountUtil.changeF2Y and
                                // formatted through the price_rmb string, the reverse of the
                                // changeY2F conversion applied to a counter-offer.
                                tvOrderMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(d.getShopAmount())));
                                tvOrderNo.setText(d.getOrderNo());
                                tvOrderTime.setText(d.getCreateTime());
                                tvEndTime.setText(d.getDoneTime());
                                // The images field is one comma-separated string. For example
                                // "a.jpg,b.jpg" gives two entries, and "a.jpg," gives one because
                                // String.split drops trailing empty parts. A null or empty value
                                // gives an empty list.
                                List<String> urls = new ArrayList<>();
                                if (!TextUtils.isEmpty(d.getImgs())) {
                                    String[] split = d.getImgs().split(",");
                                    for (int i = 0; i < split.length; i++) {
                                        urls.add(split[i]);
                                    }

                                }
                                mAdapter.setNewData(urls);
                                // The picture section is hidden when there are no images and shown
                                // again on a later load that has some.
                                llPics.setVisibility(urls.size() == 0 ? View.GONE : View.VISIBLE);
                            }
                        }

                    }
                });
    }

    /**
     * A single handler covers back, the amount and the three bottom buttons. The button cases
     * check status1 themselves, so a tap whose status matches no branch sends nothing.
     */
    @OnClick({R.id.tt_finish, R.id.tv_order_money, R.id.btn1, R.id.btn_agree, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_money:
                // Opens the price history with the records from the latest detail load.
                TxOrderHisMoneyActivity.start(mContext, hisList);
                break;
            case R.id.btn1:
                // The counter-offer dialog is available only in status "1"; in other states btn1
                // does nothing.
                if (status1.equals("1")) {
                    //还价
                    DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_input_money, new CommonDialog.ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, final BaseDialog dialog) {
                            final EditText etInput = holder.getView(R.id.et_input);
                            TextView btnSure = holder.getView(R.id.btn_sure);
                            ViewUtils.setPricePoint(etInput);
                            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btnSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty input shows a prompt and keeps the dialog open. Any
                                    // non-empty input is sent.
                                    if (TextUtils.isEmpty(etInput.getText())) {
                                        toast("请输入您的还价");
                                        return;
                                    }
                                    ViewUtils.closeKeyboard(mContext);
                                    HttpParams params = new HttpParams();
                                    params.put("id", order_id);
                                    // The typed amount goes through AmountUtil.changeY2F before it
                                    // is sent.
                                    params.put("amount", AmountUtil.changeY2F(etInput.getText().toString()));
                                    OkGoUtils.getInstance().postByOkGo(mContext,
                                            "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/customerAmount", params,
                                            BaseBean.class, new OkGoCallback<BaseBean>() {
                                                @Override
                                                public void onSuccess(BaseBean response, int id) {
                                                    super.onSuccess(response, id);
                                                    // A reply code of "0" triggers a reload; the
                                                    // server's message is shown either way.
                                                    if (response.getC().equals("0")) {
                                                        getDetail();
                                                    }
                                                    toast(response.getM());
                                                }
                                            });
                                    // The dialog closes right after the request is queued, without
                                    // waiting for the reply.
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.btn_agree:
                // Accepting is allowed in status "1" or "5" and requests status "3", the status
                // this screen labels as a successful trade.
                if (status1.equals("1") || status1.equals("5")) {
                    HttpParams params = new HttpParams();
                    params.put("id", order_id);
                    // "3" matches the status that getDetail later draws with the success icon and
                    // the finish time.
                    params.put("status", "3");
                    OkGoUtils.getInstance().postByOkGo(mContext,
                            "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/modifyStatus", params,
                            BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean response, int id) {
                                    super.onSuccess(response, id);
                                    if (response.getC().equals("0")) {
                                        getDetail();
                                    }
                                    toast(response.getM());
                                }
                            });
                } else if (status1.equals("7")) {
                    addAddress();
                }
                break;
            case R.id.btn_refuse:
                // Rejecting follows the same rule as accepting, in status "1" or "5", but requests
                // status "4".
                if (status1.equals("1") || status1.equals("5")) {
                    HttpParams params = new HttpParams();
                    params.put("id", order_id);
                    // "4" matches the status that getDetail draws as a failed trade.
                    params.put("status", "4");
                    OkGoUtils.getInstance().postByOkGo(mContext,
                            "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/modifyStatus", params,
                            BaseBean.class, new OkGoCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean response, int id) {
                                    super.onSuccess(response, id);
                                    if (response.getC().equals("0")) {
                                        getDetail();
                                    }
                                    toast(response.getM());
                                }
                            });
                }
                break;
            case R.id.tt_finish:
                finish();
                break;
        }
    }

    /**
     * Shows a prompt dialog. Confirming opens the address list and closes the dialog. The chosen
     * address comes back through onActivityResult and is sent from there.
     */
    private void addAddress() {
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_add_address, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {
                TextView btn_sure = holder.getView(R.id.btn_sure);
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second argument is passed as true; the returned address is matched
                        // on request code 800 below.
                        AddressListActivity.start(TxOrderDetailDz1Activity.this, true);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result with request code 800 is handled. Other results are passed to the
        // superclass and otherwise ignored. A null intent is skipped with no message.
        if (resultCode == Activity.RESULT_OK && requestCode == 800) {
            if (intent != null) {
                // The chosen address arrives as a parcelable under the "data" key.
                final AddressBean addressBean = intent.getParcelableExtra("data");
                if (addressBean != null) {
                    // The request is posted to the main looper, so it runs in a later message-loop
                    // pass after onActivityResult returns, not inside this callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            HttpParams params = new HttpParams();
                            params.put("id", order_id);
                            // Only the address id is sent; the server links that address to this
                            // order.
                            params.put("addressId", addressBean.getId());
                            OkGoUtils.getInstance().postByOkGo(mContext,
                                    "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/setReceiveAddress", params,
                                    BaseBean.class, new OkGoCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean response, int id) {
                                            super.onSuccess(response, id);
                                            if (response.getC().equals("0")) {
                                                getDetail();
                                            }
                                            toast(response.getM());
                                        }
                                    });
                        }
                    });
                } else {
                    // A result without an address shows a failure toast and sends no request.
                    toast("添加地址失败");
                }

            }
        }
    }
}
