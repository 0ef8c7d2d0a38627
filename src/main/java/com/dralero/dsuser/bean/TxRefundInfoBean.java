/*
 * Holds refund preview data: getD gives a DBean whose getCanRefundInfo returns the refundable
 * amount along with the service name, cover image, price, price type, buy count and order total,
 * all as strings. Each string getter maps null to "", but getD and getCanRefundInfo may return
 * null.
 */
package com.dralero.dsuser.bean;

public class TxRefundInfoBean {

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

        private CanRefundInfoBean canRefundInfo;

        public CanRefundInfoBean getCanRefundInfo() {
            return canRefundInfo;
        }
    }

    public static class CanRefundInfoBean {

        private String serviceName;
        private String serviceCoverImg;
        private String servicePrice;
        private String priceType;
        private String buyNumber;
        /**
         * orderTotalAmount and canRefundAmount are separate strings, and this class does not
         * relate them. A caller comparing them must parse both and handle the "" from a null
         * field.
         */
        private String orderTotalAmount;
        private String canRefundAmount;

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

        public String getOrderTotalAmount() {
            return orderTotalAmount == null ? "" : orderTotalAmount;
        }

        public String getCanRefundAmount() {
            return canRefundAmount == null ? "" : canRefundAmount;
        }
    }
}
