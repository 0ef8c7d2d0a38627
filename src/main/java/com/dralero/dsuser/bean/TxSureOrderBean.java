/*
 * Holds a service order confirmation: getD gives a DBean with an OrderInfoBean. That bean holds
 * the order id and number, shop and service fields, price, buy count, total amount and a
 * CouponBean list. Besides getC, the class also exposes getM, and both map null to "".
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class TxSureOrderBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }
    }

    public static class OrderInfoBean {

        private String id;
        private String orderNo;
        private String shopName;
        private String serviceName;
        private String serviceCoverImg;
        private String servicePrice;
        private String priceType;
        private String buyNumber;
        private String totalAmount;
        private List<CouponBean> couponList;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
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

        /**
         * Unlike the other getters, this one gives "0" rather than "" when totalAmount is null.
         * Parsing the result as a number therefore still works for a null field, which parses to
         * 0.
         */
        public String getTotalAmount() {
            return totalAmount == null ? "0" : totalAmount;
        }

        /**
         * A null couponList yields a new empty list, so a coupon picker can iterate the result
         * without a null check.
         */
        public List<CouponBean> getCouponList() {
            return couponList == null ? new ArrayList<>() : couponList;
        }
    }
}
