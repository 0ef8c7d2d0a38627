/*
 * Models an order detail response. Its payload d can hold two OrderBean values, bean and info,
 * plus a DzOrderBean as customizedInfo.
 */
package com.dralero.dsuser.bean;

public class OrderDetailBean {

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

        private OrderBean bean;
        private OrderBean info;
        private DzOrderBean customizedInfo;

        /**
         * This getter and the two after it return the stored object or null, with no default.
         */
        public OrderBean getBean() {
            return bean;
        }

        public OrderBean getInfo() {
            return info;
        }

        public DzOrderBean getCustomizedInfo() {
            return customizedInfo;
        }
    }
}
