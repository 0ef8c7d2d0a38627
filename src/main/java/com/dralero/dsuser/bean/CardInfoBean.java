/*
 * Holds a response whose DBean wraps one InfoBean with wx and aliPay strings.
 */
package com.dralero.dsuser.bean;

public class CardInfoBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    /**
     * getD and getInfo may return null; the InfoBean getters never do.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }
    }

    public static class InfoBean {

        private String wx;
        private String aliPay;

        public String getWx() {
            return wx == null ? "" : wx;
        }

        public String getAliPay() {
            return aliPay == null ? "" : aliPay;
        }
    }
}
