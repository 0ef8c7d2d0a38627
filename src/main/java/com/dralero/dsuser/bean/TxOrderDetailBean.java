/*
 * Holds an order detail result whose DBean carries the order as a TxOrderBean, a second
 * TxOrderBean for refund data and a DzOrderBean. Any of the three may be null.
 */
package com.dralero.dsuser.bean;

public class TxOrderDetailBean {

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

        private TxOrderBean bean;
        private TxOrderBean refundOrderInfo;
        private DzOrderBean customizedInfo;

        public TxOrderBean getBean() {
            return bean;
        }

        public TxOrderBean getRefundOrderInfo() {
            return refundOrderInfo;
        }

        public DzOrderBean getCustomizedInfo() {
            return customizedInfo;
        }
    }
}
