/*
 * Holds a cart checkout summary: getD gives a DBean with a default AddressBean, a total amount and
 * a list of per-shop OrderListBean entries. Each entry holds amounts, a coupon id and DetailsBean
 * lines for the items bought. String getters turn null into "" and list getters turn null into a
 * new empty list, while getD and getDefaultAddress may return null.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopcartSureBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private AddressBean defaultAddress;
        private String totalAmount;
        private List<OrderListBean> orderList;

        /**
         * Passes null through, so a caller must handle the case with no default address before
         * reading from it.
         */
        public AddressBean getDefaultAddress() {
            return defaultAddress;
        }

        public String getTotalAmount() {
            return totalAmount == null ? "" : totalAmount;
        }

        public List<OrderListBean> getOrderList() {
            return orderList == null ? new ArrayList<>() : orderList;
        }
    }

    public static class OrderListBean {

        private String orderNo;
        private String shopName;
        private String goodsAmount;
        private String freight;
        private String reduceAmount;
        private String couponId;
        private List<DetailsBean> details;

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public String getGoodsAmount() {
            return goodsAmount == null ? "" : goodsAmount;
        }

        public String getFreight() {
            return freight == null ? "" : freight;
        }

        /**
         * freight, reduceAmount and couponId are the only fields in this file with setters.
         * Per-order values can therefore be changed in place on entries taken from getOrderList,
         * provided that list is the stored one and not a fresh empty list.
         */
        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getReduceAmount() {
            return reduceAmount == null ? "" : reduceAmount;
        }

        public void setReduceAmount(String reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public String getCouponId() {
            return couponId == null ? "" : couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        /**
         * When details is null, each call builds a new empty list. Iterating it works, but
         * anything added to it is dropped.
         */
        public List<DetailsBean> getDetails() {
            return details == null ? new ArrayList<>() : details;
        }
    }

    public static class DetailsBean {

        private String coverImg;
        private String goodsName;
        private String skuContent;
        private String price;
        private String buyNumber;

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getSkuContent() {
            return skuContent == null ? "" : skuContent;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getBuyNumber() {
            return buyNumber == null ? "" : buyNumber;
        }
    }
}
