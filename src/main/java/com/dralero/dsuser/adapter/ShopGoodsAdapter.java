/*
 * Binds one cart goods row inside a shop's nested list and handles its select toggle and its plus
 * and minus quantity buttons. Quantity changes are posted to the server through OkGoUtils. The
 * local buyNumber and count text change only after the reply code is "0". OnStatusChangeListener
 * is then told, so ShopCarAdapter can refresh the shop selection. buyNumber is kept as a decimal
 * string and parsed on every tap.
 */
package com.dralero.dsuser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.carthelper.OnStatusChangeListener;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    //定义回调
    OnStatusChangeListener mOnStatusChangeListener;

    public ShopGoodsAdapter(List<GoodsBean> list) {
        super(R.layout.item_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder h, GoodsBean item) {
        ImageView iv_select = h.getView(R.id.iv_select);
        TextView tv_plus = h.getView(R.id.tv_plus);
        TextView tv_sub = h.getView(R.id.tv_sub);
        TextView tv_count = h.getView(R.id.tv_count);
        ViewUtils.loadImage(mContext,item.getGoodsImg(), (ImageView) h.getView(R.id.iv_pic));
        h.setText(R.id.tv_name,item.getGoodsName());
        h.setText(R.id.tv_content,item.getSkuContent());
        h.setText(R.id.tv_count,item.getBuyNumber());
        h.setText(R.id.tv_price,mContext.getString(R.string.price_rmb,
                AmountUtil.changeF2Y(item.getGoodsPrice())));
        iv_select.setSelected(item.isSelect());
        // Selection changes only the local flag and sends no request.
        iv_select.setOnClickListener(v -> {
            item.setSelect(!item.isSelect());
            iv_select.setSelected(item.isSelect());
            mOnStatusChangeListener.onStatusChanged();
        });

        //添加一件商品
        tv_plus.setOnClickListener(v -> {
            HttpParams params = new HttpParams();
            params.put("id",item.getId(),new boolean[0]);
            // The new count is computed before the request and reused on success. For example,
            // buyNumber "3" sends "4" and then stores "4".
            String newNumber = ""+(Integer.parseInt(item.getBuyNumber())+1);
            params.put("buyNumber",newNumber,new boolean[0]);
            OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/ShoppingCartAction/editBuyNumber",
                    params, BaseBean.class, new OkGoCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean, int code) {
                    super.onSuccess(baseBean, code);
                    // Any other code leaves the count unchanged and shows no message.
                    if (baseBean.getC().equals("0")){
                        item.setBuyNumber(newNumber);
                        tv_count.setText(item.getBuyNumber());
                        mOnStatusChangeListener.onStatusChanged();
                    }
                }
            });
        });
        //减一件商品
        tv_sub.setOnClickListener(v -> {
            // At a count of 1 a toast says at least one item is required, and no request is sent,
            // which keeps the minimum quantity at 1.
            if (Integer.parseInt(item.getBuyNumber())==1){
                Toast.makeText(mContext,"最少选择一件",Toast.LENGTH_SHORT).show();
            }else {
                HttpParams params = new HttpParams();
                params.put("id",item.getId(),new boolean[0]);
                // For example, "3" sends "2".
                params.put("buyNumber",""+(Integer.parseInt(item.getBuyNumber())-1),new boolean[0]);
                OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/ShoppingCartAction/editBuyNumber",
                        params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean, int code) {
                        super.onSuccess(baseBean, code);
                        if (baseBean!=null) {
                            if (baseBean.getC().equals("0")) {
                                // Unlike the plus path, the stored value is recomputed from
                                // buyNumber when the reply arrives, giving the count at reply time
                                // minus one.
                                item.setBuyNumber("" + (Integer.parseInt(item.getBuyNumber()) - 1));
                                tv_count.setText(item.getBuyNumber());
                                mOnStatusChangeListener.onStatusChanged();
                            }else {
                                // A non-zero code shows the server message from getM() and leaves
                                // the count as it was.
                                ToastUtils.showToast(baseBean.getM());
                            }
                        }
                    }
                });
            }
        });
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        mOnStatusChangeListener = listener;
    }
}
