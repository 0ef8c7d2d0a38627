/*
 * Models a paged money history response. Its payload d holds a commission string, the page count
 * and a list of entries with type, info, creation time, status and amount, all kept as strings.
 * Strings read as "" when null, and the entry list reads as a fresh empty list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class MoneyHisBean {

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

        private String commission;
        /**
         * Defaults to 1, so a response without it is treated as having a single page.
         */
        private int totalPage = 1;
        private List<ListBean> list;

        public String getCommission() {
            return commission == null ? "" : commission;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String type;
        private String info;
        private String createTime;
        private String status;
        /**
         * The amount is text, so any arithmetic needs parsing, and a missing amount reads as ""
         * rather than 0.
         */
        private String amount;

        public String getType() {
            return type == null ? "" : type;
        }

        public String getInfo() {
            return info == null ? "" : info;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getAmount() {
            return amount == null ? "" : amount;
        }
    }
}
