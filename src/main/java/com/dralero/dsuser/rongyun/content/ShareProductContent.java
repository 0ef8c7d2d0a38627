/*
 * Custom RongCloud message payload for a shared product or service, stored and counted as unread,
 * encoded as a UTF-8 JSON object of six strings. Received messages go through the byte-array
 * constructor. Outgoing ones are built by sendPrivateMessage, which sets the fields directly,
 * wraps the content in a private-conversation Message and hands it to RongIM. The SDK then
 * serializes the content through encode.
 */
package com.dralero.dsuser.rongyun.content;

import com.dralero.dsuser.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 商品消息：type "0" 商品，"1" 服务。
 */
@MessageTag(value = "DS:ProductMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareProductContent extends MessageContent {
    private String type = "";
    private String id = "";
    private String productName = "";
    private String productPic = "";
    private String productPrice = "";
    private String productTime = "";

    public ShareProductContent() {
    }

    /**
     * optString turns absent keys into empty strings, and a parse failure keeps the empty
     * defaults, so a received product never has null fields.
     */
    public ShareProductContent(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            type = json.optString("type");
            id = json.optString("id");
            productName = json.optString("productName");
            productPic = json.optString("productPic");
            productPrice = json.optString("productPrice");
            productTime = json.optString("productTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a private message to targetId. time is shown only for services (minutes).
     */
    public static void sendPrivateMessage(String targetId, String type, String id, String name, String img, String price, String time) {
        // Unlike decoding, these assignments pass the arguments through unchecked, so any field
        // can be null at this point.
        ShareProductContent content = new ShareProductContent();
        content.type = type;
        content.id = id;
        content.productName = name;
        content.productPic = img;
        content.productPrice = price;
        content.productTime = time;
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // The second argument is the push text for this message, and the null third argument
        // leaves push data empty. Only a failure reaches the user, as a toast; attach and success
        // do nothing.
        RongIM.getInstance().sendMessage(message, "商品消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToast("发送失败");
            }
        });
    }

    @Override
    public byte[] encode() {
        // put with a null value removes the key instead of writing null. A product sent with a
        // null time therefore arrives without productTime and decodes back to an empty string.
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("id", id);
            json.put("productName", productName);
            json.put("productPic", productPic);
            json.put("productPrice", productPrice);
            json.put("productTime", productTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTime() {
        return productTime;
    }
}
