/*
 * Holds one service order for list and detail results. It carries identifiers, shop data, status
 * and refund flags, timing values, amounts, pay data, the bought service and a refund block. It
 * also has a nested DetailsBean in two slots and a list of HisBean time entries. Every string
 * getter gives "" for a null field and getHistoryList gives a new empty list, while getDetails and
 * getDetailsList may return null. The class has no setters, so its values are only read through
 * these getters.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class TxOrderBean {

    /**
     * All values, including times, amounts and counts, are strings. A caller doing arithmetic must
     * parse them and treat the "" from a null field as absent rather than as zero.
     */
    private String id;
    private String orderNo;
    private String status;
    private String shopId;
    private String shopName;
    private String shopRongcloudId;
    private String ifCustomMade;
    private String customerCouponId;
    private String canRefund;
    /**
     * remainTime and totalTime are raw strings with no unit fixed by this class, so any countdown
     * built on them must parse and bound them itself.
     */
    private String remainTime;
    private String totalTime;
    private String totalAmount;
    private String totalSum;
    private String reductionAmount;
    private String totalRealAmount;
    private String createTime;
    private String payTime;
    private String payType;
    /**
     * serviceId through buyNumber repeat the fields of DetailsBean at the top level, so the same
     * service data may be read from the order itself or from details and detailsList.
     */
    private String serviceId;
    private String serviceName;
    private String serviceCoverImg;
    private String servicePrice;
    private String priceType;
    private String buyNumber;
    /**
     * Refund fields sit next to the order fields in the same object. When the data carries no
     * refund values, they read as "".
     */
    private String refundType;
    private String refuseReason;
    private String refundVoucher;
    private String refundTotalAmount;
    private String refundNumber;
    private String refundApplyTime;
    private String refundOrderNo;
    private String refundReason;
    /**
     * details and detailsList share the DetailsBean type, so the same getters read either one.
     * Each may be null and must be checked separately.
     */
    private DetailsBean details;
    private DetailsBean detailsList;
    private List<HisBean> historyList;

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

    public String getShopRongcloudId() {
        return shopRongcloudId == null ? "" : shopRongcloudId;
    }

    public String getIfCustomMade() {
        return ifCustomMade == null ? "" : ifCustomMade;
    }

    public String getCustomerCouponId() {
        return customerCouponId == null ? "" : customerCouponId;
    }

    public String getCanRefund() {
        return canRefund == null ? "" : canRefund;
    }

    public String getRemainTime() {
        return remainTime == null ? "" : remainTime;
    }

    public String getTotalTime() {
        return totalTime == null ? "" : totalTime;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getTotalSum() {
        return totalSum == null ? "" : totalSum;
    }

    public String getReductionAmount() {
        return reductionAmount == null ? "" : reductionAmount;
    }

    public String getTotalRealAmount() {
        return totalRealAmount == null ? "" : totalRealAmount;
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

    public String getServiceId() {
        return serviceId == null ? "" : serviceId;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public String getServiceCoverImg() {
        return serviceCoverImg == null ? "" : serviceCoverImg;
    }

    public String getServicePrice() {
        return servicePrice == null ? "" : servicePrice;
    }

    public String getPriceType() {
        return priceType == null ? "" : priceType;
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

    public String getRefundReason() {
        return refundReason == null ? "" : refundReason;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public DetailsBean getDetailsList() {
        return detailsList;
    }

    /**
     * When historyList is null, each call builds a new empty list. The result can be iterated
     * directly, but changes to it are not kept.
     */
    public List<HisBean> getHistoryList() {
        return historyList == null ? new ArrayList<>() : historyList;
    }

    /**
     * Mirrors the service fields of the outer order: id, name, cover image, price, price type and
     * buy count, each read as "" when null.
     */
    public static class DetailsBean {

        private String serviceId;
        private String serviceName;
        private String serviceCoverImg;
        private String servicePrice;
        private String priceType;
        private String buyNumber;

        public String getServiceId() {
            return serviceId == null ? "" : serviceId;
        }

        public String getServiceName() {
            return serviceName == null ? "" : serviceName;
        }

        public String getServiceCoverImg() {
            return serviceCoverImg == null ? "" : serviceCoverImg;
        }

        public String getServicePrice() {
            return servicePrice == null ? "" : servicePrice;
        }

        public String getPriceType() {
            return priceType == null ? "" : priceType;
        }

        public String getBuyNumber() {
            return buyNumber == null ? "" : buyNumber;
        }
    }

    /**
     * Pairs a createTime with an afterTime for one history entry, both as strings with "" for
     * null.
     */
    public static class HisBean {

        private String createTime;
        private String afterTime;

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getAfterTime() {
            return afterTime == null ? "" : afterTime;
        }
    }
}
