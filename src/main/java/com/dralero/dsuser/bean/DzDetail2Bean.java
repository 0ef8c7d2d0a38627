/*
 * Holds the detail response for one order. DBean has the status, shop name, content, amount, order
 * number, creation and completion times, an imgs string and a list of HisMoneyBean price records.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class DzDetail2Bean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    /**
     * May return null when the response carries no DBean.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String status;
        private String shopName;
        private String content;
        private String shopAmount;
        private String orderNo;
        private String createTime;
        private String doneTime;
        /**
         * All images sit in one string; any splitting into separate images is left to callers.
         */
        private String imgs;
        private List<HisMoneyBean> priceRecordList;

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getShopAmount() {
            return shopAmount == null ? "" : shopAmount;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDoneTime() {
            return doneTime == null ? "" : doneTime;
        }

        public String getImgs() {
            return imgs == null ? "" : imgs;
        }

        /**
         * An absent price-record list reads as a new empty list.
         */
        public List<HisMoneyBean> getPriceRecordList() {
            return priceRecordList == null ? new ArrayList<>() : priceRecordList;
        }
    }
}
