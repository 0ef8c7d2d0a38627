/*
 * Holds coupons grouped by shop: DBean lists ListBean entries, each with a shop id, avatar and
 * name, plus that shop's CouponBean list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponMyListBean {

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

        private List<ListBean> list;

        /**
         * Absent lists, here and in each ListBean, read as new empty lists, so nested loops over
         * shops and their coupons need no null checks.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String shopId;
        private String avatar;
        private String shopName;
        private List<CouponBean> couponList;

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public List<CouponBean> getCouponList() {
            return couponList == null ? new ArrayList<>() : couponList;
        }
    }
}
