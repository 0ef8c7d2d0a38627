/*
 * Custom RongCloud message payload for an order card, tagged DS:OrderMsg; its flags make it stored
 * locally and counted as unread. It travels as a flat UTF-8 JSON object with four string keys. The
 * byte-array constructor reads exactly the keys that encode writes, so any new field needs changes
 * in both places.
 */
package com.dralero.dsuser.rongyun.content;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 订单消息：订单状态、商品图、商品名和订单金额（分）。
 */
@MessageTag(value = "DS:OrderMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImOrderContent extends MessageContent {
    private String status = "";
    private String goodsImg = "";
    private String goodsName = "";
    private String totalAmount = "";

    public ImOrderContent() {
    }

    /**
     * optString returns an empty string for a missing key, and malformed JSON leaves every field
     * at its empty default after the trace is printed, so the getters never return null.
     */
    public ImOrderContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            status = json.optString("status");
            goodsImg = json.optString("goodsImg");
            goodsName = json.optString("goodsName");
            totalAmount = json.optString("totalAmount");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("goodsImg", goodsImg);
            json.put("goodsName", goodsName);
            json.put("totalAmount", totalAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getStatus() {
        return status;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
