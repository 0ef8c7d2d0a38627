/*
 * Holds a coupon response that may fill list, couponList or both with CouponBean entries.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponListBean {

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

        private List<CouponBean> list;
        private List<CouponBean> couponList;

        /**
         * Both getters return a new empty list for an absent field rather than null.
         */
        public List<CouponBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public List<CouponBean> getCouponList() {
            return couponList == null ? new ArrayList<>() : couponList;
        }
    }
}
