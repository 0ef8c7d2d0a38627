/*
 * Binds one GoodsBean to a product list row and wires a tap on the row to open ProDetailActivity.
 * The row shows rank text, up to two labels, name, shop, price, sales count, cover image and a
 * struck-through old price. BaseQuickAdapter reuses row views, so visibility is set on every
 * branch. Otherwise a view shown or hidden for an earlier item would keep that state.
 */
package com.dralero.dsuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

public class ProAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public ProAdapter() {
        super(R.layout.item_pro);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView iv_pro = helper.getView(R.id.iv_pro);
        ImageView iv_pro2 = helper.getView(R.id.iv_pro2);
        TextView tv_no = helper.getView(R.id.tv_no);
        // The rank view is hidden when the rank text is null or empty, and shown with that text
        // otherwise.
        if (TextUtils.isEmpty(item.getRankInfo())){
            tv_no.setVisibility(View.GONE);
        }else {
            tv_no.setText(item.getRankInfo());
            tv_no.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_mark = helper.getView(R.id.ll_mark);
        TextView tv_mark1 = helper.getView(R.id.tv_mark1);
        TextView tv_mark2 = helper.getView(R.id.tv_mark2);
        // Both label views are reset first, so a reused row that showed two labels shows only as
        // many as the new item has. INVISIBLE keeps their space inside ll_mark.
        tv_mark1.setVisibility(View.INVISIBLE);
        tv_mark2.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(item.getLabelNames())){
            ll_mark.setVisibility(View.GONE);
        }else {
            ll_mark.setVisibility(View.VISIBLE);
            // Labels arrive as one comma-separated string, and only the first two are shown. For
            // example, "New,Hot,Sale" shows New and Hot and drops Sale.
            String[] names = item.getLabelNames().split(",");
            if (names.length>0){
                tv_mark1.setVisibility(View.VISIBLE);
                tv_mark1.setText(names[0]);
            }
            if (names.length>1){
                tv_mark2.setVisibility(View.VISIBLE);
                tv_mark2.setText(names[1]);
            }
        }
        helper.setText(R.id.tv_name, item.getGoodsName());
        helper.setText(R.id.tv_dp, item.getShopName());
        helper.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getGoodsPrice()));
        // The sales text is the "销售" prefix followed directly by the sale count.
        helper.setText(R.id.tv_sales, "销售"+item.getSaleTimes());
        ViewUtils.loadImage(mContext,item.getGoodsCoverImg(), iv_pro);
        // iv_pro is always shown and iv_pro2 always hidden in this adapter.
        iv_pro.setVisibility(View.VISIBLE);
        iv_pro2.setVisibility(View.GONE);
        LinearLayout ll_old = helper.getView(R.id.ll_old);
        TextView tv_old = helper.getView(R.id.tv_old);
        ViewUtils.setDeletLine(tv_old);
        // The old-price row is hidden only when the raw value is exactly the string "0". The text
        // is still set either way.
        ll_old.setVisibility(item.getGoodsPriceOld().equals("0")?View.GONE:View.VISIBLE);
        tv_old.setText(mContext.getString(R.string.price_rmb,
                AmountUtil.changeF2Y(item.getGoodsPriceOld())));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server's jump type string is remapped to a local code: "0" becomes 0, "3"
                // becomes 1, "1" becomes 2 and "2" becomes 3. Any other value stays -1.
                int jumpType=-1;
                switch (item.getJumpType()){
                    case "0":
                        jumpType=0;
                        break;
                    case "1":
                        jumpType=2;
                        break;
                    case "2":
                        jumpType=3;
                        break;
                    case "3":
                        jumpType=1;
                        break;
                }
                // Codes 0 and 1 open the detail page with an empty id, and code 2 also passes
                // item.getId(). Codes 3 and -1 match no case, so such a tap opens nothing. The
                // unmapped jump type string is what gets passed on.
                switch (jumpType){
                    case 0:
                    case 1:
                        ProDetailActivity.start(mContext,item.getGoodsId(),item.getPromotionFlag(), "",item.getJumpType());
                        break;
                    case 2:
                        ProDetailActivity.start(mContext,item.getGoodsId(),item.getPromotionFlag(),item.getId(),item.getJumpType());
                        break;
                }
            }
        });
    }
}
