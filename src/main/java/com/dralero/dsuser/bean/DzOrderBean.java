/*
 * Describes one order in full: its status and number, the shop with its rongcloudId, content and
 * images, quantity and amount, creation and payment details, the delivery address, and the
 * HisMoneyBean price records.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class DzOrderBean {

    private String status;
    private String orderNo;
    private String shopId;
    private String shopName;
    private String rongcloudId;
    private String content;
    private String imgs;
    /**
     * Quantity and amount are strings, so any arithmetic on them needs parsing by the caller.
     */
    private String buyNumber;
    private String shopAmount;
    private String createTime;
    private String payTime;
    private String payType;
    /**
     * The receiver fields hold the same four values as AddressBean, beside receiveAddressId, but
     * this class is not an AddressBean and cannot be passed where one is expected.
     */
    private String receiveAddressId;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String receiverDetails;
    private List<HisMoneyBean> priceRecordList;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public String getRongcloudId() {
        return rongcloudId == null ? "" : rongcloudId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getImgs() {
        return imgs == null ? "" : imgs;
    }

    public String getBuyNumber() {
        return buyNumber == null ? "" : buyNumber;
    }

    public String getShopAmount() {
        return shopAmount == null ? "" : shopAmount;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public String getReceiveAddressId() {
        return receiveAddressId == null ? "" : receiveAddressId;
    }

    public String getReceiverName() {
        return receiverName == null ? "" : receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone == null ? "" : receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress == null ? "" : receiverAddress;
    }

    public String getReceiverDetails() {
        return receiverDetails == null ? "" : receiverDetails;
    }

    /**
     * Returns a new empty list when no price records were set; every String getter likewise
     * returns an empty string for a missing value.
     */
    public List<HisMoneyBean> getPriceRecordList() {
        return priceRecordList == null ? new ArrayList<>() : priceRecordList;
    }
}
