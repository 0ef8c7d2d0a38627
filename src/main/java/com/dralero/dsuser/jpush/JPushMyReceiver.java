/*
 * Handles broadcasts from the JPush SDK: registration, custom-message and notification-arrival
 * events are only logged, while a tapped notification opens an order screen picked from its JSON
 * extra. onReceive first pulls orderId, type and ifCustomMade out of that extra, then dispatches
 * on the intent action, and only the notification-opened branch uses those fields. printBundle
 * turns the whole extras bundle into one log string, expanding the JSON extra field by field. Any
 * exception inside onReceive is caught and logged, so a malformed broadcast does not escape the
 * receiver.
 */
package com.dralero.dsuser.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.order.OrderAfter1ProDetailActivity;
import com.dralero.dsuser.ui.order.OrderAfter2TxDetailActivity;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
import com.dralero.dsuser.ui.order.ProTxDsOrderDetailDzActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz2Activity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class JPushMyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // If there are no extras this is null, and the NullPointerException on the next line
            // lands in the outer catch.
            Bundle bundle = intent.getExtras();
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // The bundle dump runs before the action is checked, so every broadcast's extras are
            // logged.
            KLog.d("onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            KLog.e(extra);

            // Starting as empty strings keeps these non-null when the extra is missing or
            // unparsable, so the equals calls below cannot throw and the switch falls to its
            // default branch.
            String orderId = "";
            String type = "";
            String ifCustomMade = "";
            if (extra != null) {
                try {
                    // optString yields an empty string for an absent key, so a payload without
                    // type still ends at the default screen; a non-JSON extra is only logged here
                    // and the fields stay empty.
                    JSONObject json = new JSONObject(extra);
                    orderId = json.optString("orderId");
                    type = json.optString("type");
                    ifCustomMade = json.optString("ifCustomMade");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                KLog.d("JPush 用户注册成功" + ",RegistrationId=" + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                KLog.d("接受到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                KLog.d("接收到推送下来的通知");
                // getInt returns 0 when the notification id is absent.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                KLog.d("接收到推送下来的通知的ID: " + notifactionId);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                KLog.d("用户点击打开了通知");
                // type picks the screen; for types 0 and 1 an ifCustomMade of exactly "Y" selects
                // a different activity and anything else, including empty, the standard one.
                // Example: {"type":"1","ifCustomMade":"Y","orderId":"7"} opens
                // TxOrderDetailDz2Activity with order_id "7".
                switch (type) {
                    case "0":
                        //商品订单
                        if (ifCustomMade.equals("Y")) {
                            Intent intent1 = new Intent(context, ProTxDsOrderDetailDzActivity.class);
                            intent1.putExtra("order_id", orderId);
                            //为 Intent 设置 Flag
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(context, ProOrderDetailActivity.class);
                            intent1.putExtra("order_id", orderId);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                        break;
                    case "1":
                        if (ifCustomMade.equals("Y")) {
                            Intent intent1 = new Intent(context, TxOrderDetailDz2Activity.class);
                            intent1.putExtra("order_id", orderId);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(context, TxOrderDetailActivity.class);
                            intent1.putExtra("order_id", orderId);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                        break;
                    case "2":
                        Intent intent1 = new Intent(context, OrderAfter1ProDetailActivity.class);
                        intent1.putExtra("order_id", orderId);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    case "3":
                        Intent intent2 = new Intent(context, OrderAfter2TxDetailActivity.class);
                        // This screen receives the id under the key orderId, while every other
                        // branch uses order_id.
                        intent2.putExtra("orderId", orderId);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                    case "4":
                        Intent intent3 = new Intent(context, TxOrderDetailDz1Activity.class);
                        intent3.putExtra("order_id", orderId);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                        break;
                    default:
                        // An unknown or empty type opens MainActivity without any order id.
                        Intent intents = new Intent(context, MainActivity.class);
                        intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                }
            } else {
                KLog.d("[JPushMyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            KLog.e("[JPushMyReceiver] onReceive failed - " + e);
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Notification id and connection-change flag use their typed getters so they print as
            // an int and a boolean.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra adds nothing to the dump and is only noted at info level.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    KLog.i("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field gets its own line, labelled with the outer bundle key
                        // and shown as [name - value]; if parsing fails an error is logged and
                        // that extra's fields are left out.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    KLog.e("Get message extra JSON error!");
                }

            } else {
                // Any other key goes through the generic get and is printed by string
                // concatenation, so a null value shows as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
