/*
 * Describes one order as it appears in list and detail responses. It holds identifiers, status,
 * shop and chat ids, the receiver address, amounts, payment, a single goods line, refund data and
 * two lists of GoodsBean lines. Every scalar field is a String, including amounts, counts and
 * times, and each getter returns "" for null. An absent amount therefore reads as "" rather than
 * zero and must be checked before parsing. The two list getters return the stored list, or a new
 * empty ArrayList on each call when it is null.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderBean {

    private String id;
    private String orderNo;
    private String status;
    private String shopId;
    private String shopName;
    private String rongcloudId;
    private String shopRongcloudId;
    /**
     * addressId and receiveAddressId are two distinct fields; each getter reads only its own, with
     * no fallback from one to the other.
     */
    private String addressId;
    private String receiveAddressId;
    /**
     * The receiver name, phone, address and details are plain text held on the order itself.
     */
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String receiverDetails;
    /**
     * The amount fields are strings, so parse them before comparing or summing. Treat "" from the
     * null fallback as missing, because parsing "" as a number throws NumberFormatException.
     */
    private String freightAmount;
    private String reductionAmount;
    private String totalRealAmount;
    private String totalAmount;
    private String totalSum;
    private String ifCustomMade;
    private String createTime;
    private String orderTime;
    private String payTime;
    /**
     * The getter gives "" when no payment type is set.
     */
    private String payType;
    /**
     * goodsId through buyNumber describe one goods line held directly on the order, alongside the
     * two details lists.
     */
    private String goodsId;
    private String goodsName;
    private String goodsCoverImg;
    private String goodsPrice;
    private String skuContent;
    private String buyNumber;
    /**
     * The refund fields are strings like the rest, and each reads as "" for an order without
     * refund data.
     */
    private String refundType;
    private String refuseReason;
    private String refundVoucher;
    private String refundTotalAmount;
    private String refundNumber;
    private String refundApplyTime;
    private String refundOrderNo;
    private String refundDoneTime;
    private String refundReason;
    /**
     * details and detailsList are separate lists of the same element type. getDetails never falls
     * back to detailsList, and getDetailsList never falls back to details.
     */
    private List<GoodsBean> details;
    private List<GoodsBean> detailsList;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public String getStatus() {
        return status == null ? "" : status;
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

    public String getShopRongcloudId() {
        return shopRongcloudId == null ? "" : shopRongcloudId;
    }

    public String getAddressId() {
        return addressId == null ? "" : addressId;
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

    public String getFreightAmount() {
        return freightAmount == null ? "" : freightAmount;
    }

    public String getReductionAmount() {
        return reductionAmount == null ? "" : reductionAmount;
    }

    public String getTotalRealAmount() {
        return totalRealAmount == null ? "" : totalRealAmount;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getTotalSum() {
        return totalSum == null ? "" : totalSum;
    }

    public String getIfCustomMade() {
        return ifCustomMade == null ? "" : ifCustomMade;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getOrderTime() {
        return orderTime == null ? "" : orderTime;
    }

    public String getPayTime() {
        return payTime == null ? "" : payTime;
    }

    public String getPayType() {
        return payType == null ? "" : payType;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public String getGoodsCoverImg() {
        return goodsCoverImg == null ? "" : goodsCoverImg;
    }

    public String getGoodsPrice() {
        return goodsPrice == null ? "" : goodsPrice;
    }

    public String getSkuContent() {
        return skuContent == null ? "" : skuContent;
    }

    public String getBuyNumber() {
        return buyNumber == null ? "" : buyNumber;
    }

    public String getRefundType() {
        return refundType == null ? "" : refundType;
    }

    public String getRefuseReason() {
        return refuseReason == null ? "" : refuseReason;
    }

    public String getRefundVoucher() {
        return refundVoucher == null ? "" : refundVoucher;
    }

    public String getRefundTotalAmount() {
        return refundTotalAmount == null ? "" : refundTotalAmount;
    }

    public String getRefundNumber() {
        return refundNumber == null ? "" : refundNumber;
    }

    public String getRefundApplyTime() {
        return refundApplyTime == null ? "" : refundApplyTime;
    }

    public String getRefundOrderNo() {
        return refundOrderNo == null ? "" : refundOrderNo;
    }

    public String getRefundDoneTime() {
        return refundDoneTime == null ? "" : refundDoneTime;
    }

    public String getRefundReason() {
        return refundReason == null ? "" : refundReason;
    }

    public List<GoodsBean> getDetails() {
        // A null list yields a new empty ArrayList on each call, so additions to it are not stored
        // on the order.
        return details == null ? new ArrayList<>() : details;
    }

    public List<GoodsBean> getDetailsList() {
        return detailsList == null ? new ArrayList<>() : detailsList;
    }
}
