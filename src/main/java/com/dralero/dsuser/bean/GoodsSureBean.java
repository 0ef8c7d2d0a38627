/*
 * Holds the order-confirmation response for goods. DBean pairs the default delivery address with
 * an OrderInfoBean that has the shop, the item with its SKU, the unit price, quantity, freight,
 * goods and total amounts, and a CouponBean list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSureBean {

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

        private AddressBean defaultAddress;
        private OrderInfoBean orderInfo;

        /**
         * May return null, unlike the String getters, so callers check it before reading the
         * address; the same holds for getOrderInfo.
         */
        public AddressBean getDefaultAddress() {
            return defaultAddress;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }
    }

    public static class OrderInfoBean {

        private String id;
        private String orderNo;
        private String shopName;
        private String coverImg;
        private String goodsName;
        private String skuContent;
        /**
         * Price, quantity, freight and the amounts are strings; nothing here computes the total
         * from the parts.
         */
        private String price;
        private String buyNumber;
        private String freight;
        private String goodsAmount;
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

        public String getFreight() {
            return freight == null ? "" : freight;
        }

        public String getGoodsAmount() {
            return goodsAmount == null ? "" : goodsAmount;
        }

        public String getTotalAmount() {
            return totalAmount == null ? "" : totalAmount;
        }

        /**
         * With no couponList set, each call returns a new empty list, so changes to it are not
         * kept in the bean.
         */
        public List<CouponBean> getCouponList() {
            return couponList == null ? new ArrayList<>() : couponList;
        }
    }
}
