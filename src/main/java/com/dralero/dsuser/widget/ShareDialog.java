/*
 * Builds the price line and the share text for a product or a service and shows them in a dialog
 * with copy and cancel buttons. Prices go through AmountUtil.changeF2Y; a service adds its minute
 * unit and an optional second price. Copying puts the text on the clipboard, shows a toast and
 * closes the dialog.
 */
package com.dralero.dsuser.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.ShareProBean;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.dialog.DialogUtils;

/**
 * 分享商品/服务：复制分享文字
 */
public class ShareDialog {

    public static void showShareDialog(Context context, ShareProBean bean) {
        // type 0 商品，1 服务（价格按分钟计）
        String price = "¥" + AmountUtil.changeF2Y(bean.getPrice1());
        // For a service with units 30 and 60 and both prices set, the line reads ¥X/30分钟  ¥Y/60分钟.
        if (bean.getType() == 1) {
            price += "/" + bean.getPriceUnit1() + "分钟";
            // An empty second price, or one equal to "0", is left out.
            if (!TextUtils.isEmpty(bean.getPrice2()) && !bean.getPrice2().equals("0")) {
                price += "  ¥" + AmountUtil.changeF2Y(bean.getPrice2()) + "/" + bean.getPriceUnit2() + "分钟";
            }
        }
        // The copied text is the name, the price line, a label chosen by type, and the id.
        final String text = bean.getName() + " " + price + (bean.getType() == 1 ? " 服务编号：" : " 商品编号：") + bean.getId();
        // price is reassigned above, so the lambda needs an unchanging copy of it.
        final String showPrice = price;
        // The context has to be a FragmentActivity, or this cast throws.
        DialogUtils.showDialog(((FragmentActivity) context).getSupportFragmentManager(), true, R.layout.dialog_share_pro, (holder, dialog) -> {
            ViewUtils.loadRoundCircleImage(context, bean.getPic(), (ImageView) holder.getView(R.id.iv_pic));
            holder.setText(R.id.tv_name, bean.getName());
            holder.setText(R.id.tv_price, showPrice);
            // With no commission text, the commission row is hidden.
            if (TextUtils.isEmpty(bean.getYongjin1())) {
                holder.getView(R.id.tv_yongjin).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_yongjin, "佣金：¥" + bean.getYongjin1());
            }
            holder.setOnClickListener(R.id.btn_copy, v -> {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the text is placed on the clipboard, under the label share.
                cm.setPrimaryClip(ClipData.newPlainText("share", text));
                ToastUtils.showToast("已复制，快去分享吧");
                dialog.dismiss();
            });
            holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
        });
    }
}
