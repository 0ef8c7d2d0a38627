/*
 * Adds a goods button that opens SelectProductActivity in multi-select mode and, on return, sends
 * each chosen product and service as a ShareProductContent private message to the conversation
 * partner. onClick stores the target id and starts the picker only when a current shop id is set.
 * onActivityResult reads the selections back from the result intent.
 */
package com.dralero.dsuser.rongyun.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.dralero.dsuser.R;
import com.dralero.dsuser.rongyun.content.ShareProductContent;
import com.dralero.dsuser.rongyun.pro.SelectProductActivity;
import com.dralero.dsuser.rongyun.pro.TabSelectProduct1Fragment;
import com.dralero.dsuser.rongyun.pro.TabSelectProduct2Fragment;
import com.dralero.dsuser.util.sp.SpUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;

import java.util.ArrayList;

public class GoodsPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    /**
     * Recipient taken at click time for the messages sent in onActivityResult.
     */
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_goods_selector);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        targetId = rongExtension.getTargetId();
        // Without a current shop id the click does nothing: no picker opens and no feedback is
        // shown.
        if (TextUtils.isEmpty(SpUtils.getCurShopId())) return;
        Intent intent = new Intent(fragment.getActivity(), SelectProductActivity.class);
        // single=false asks the picker for multi-select. The result carries its own single flag,
        // which chooses the branch below.
        intent.putExtra("single", false);
        rongExtension.startActivityForPluginResult(intent, 1, this);
    }


    @Override
    public String obtainTitle(Context context) {
        return "商品";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // requestCode is not checked, so any OK result delivered to this plugin is treated as a
        // selection.
        if (resultCode == Activity.RESULT_OK) {
            boolean single = data.getBooleanExtra("single", false);
            String id = data.getStringExtra("selectProductId");
            String id2 = data.getStringExtra("selectServiceId");
            // In single mode a product id is preferred over a service id, falling back to an empty
            // string. The id is only logged and no message is sent on this path.
            if (single) {
                if (id != null) {
                    data.getParcelableArrayListExtra("data1");
                } else if (id2 != null) {
                    data.getParcelableArrayListExtra("data2");
                    id = id2;
                } else {
                    id = "";
                }
                Log.e("tag", "单选id" + id);
            } else {
                ArrayList<TabSelectProduct1Fragment.SelectProductData> goodsList = data.getParcelableArrayListExtra("data1");
                ArrayList<TabSelectProduct2Fragment.SelectProductData> serviceList = data.getParcelableArrayListExtra("data2");
                Log.e("tag", new Gson().toJson(goodsList) + " " + new Gson().toJson(serviceList));
                Log.e("tag", "多选id" + id + " " + id2);
                // Goods are sent with type "0" and their image from getImg. Both lists must be
                // present in the result, because size() is called on them directly.
                for (int i = 0; i < goodsList.size(); i++) {
                    TabSelectProduct1Fragment.SelectProductData d = goodsList.get(i);
                    ShareProductContent.sendPrivateMessage(targetId, "0", d.getId(), d.getName(), d.getImg(), d.getPrice(), d.getId());
                }

                // Services use type "1", getPic for the image and getPrice2 as the last argument,
                // where goods pass their id. One message goes out per item, goods first, so two
                // goods and one service give three messages.
                for (int i = 0; i < serviceList.size(); i++) {
                    TabSelectProduct2Fragment.SelectProductData d = serviceList.get(i);
                    ShareProductContent.sendPrivateMessage(targetId, "1", d.getId(), d.getName(), d.getPic(), d.getPrice(), d.getPrice2());
                }

            }
        }
    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        return false;
    }
}
