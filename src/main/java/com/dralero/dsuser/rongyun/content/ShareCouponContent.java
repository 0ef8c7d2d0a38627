/*
 * Custom RongCloud message payload for a shared coupon, tagged DS:CouponMsg, stored and counted as
 * unread. It is carried as a UTF-8 JSON object of five strings whose keys are shared by encode and
 * the byte-array constructor. The fields start empty and only decoding sets them.
 */
package com.dralero.dsuser.rongyun.content;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 优惠券消息：优惠券 id、面额和使用门槛（分）、有效期。
 */
@MessageTag(value = "DS:CouponMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareCouponContent extends MessageContent {
    private String id = "";
    private String amount = "";
    private String fullAmount = "";
    private String beginTime = "";
    private String endTime = "";

    public ShareCouponContent() {
    }

    /**
     * A payload that lacks a key decodes that field as empty, and bytes that cannot be parsed
     * leave all five fields empty after the trace is printed, so every getter returns a non-null
     * string.
     */
    public ShareCouponContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            id = json.optString("id");
            amount = json.optString("amount");
            fullAmount = json.optString("fullAmount");
            beginTime = json.optString("beginTime");
            endTime = json.optString("endTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        // Because the fields here are never null, put keeps every key, and all five always appear
        // in the output.
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("amount", amount);
            json.put("fullAmount", fullAmount);
            json.put("beginTime", beginTime);
            json.put("endTime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
