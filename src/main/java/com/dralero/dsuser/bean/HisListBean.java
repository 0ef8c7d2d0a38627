/*
 * Holds a paged history response made of a status string c, a message m and a payload d whose list
 * groups InfoListBean items under a creation time. String getters turn null into "" and list
 * getters turn null into a new empty list, so callers can read fields without null checks. The
 * payload d itself may still be null. ListBean and InfoListBean each carry a select flag that only
 * setSelect changes, which leaves it free for selection state kept alongside the data.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class HisListBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    /**
     * Returns d as stored, with no fallback, so it is null when the payload was absent.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        /**
         * Starts at 1, so a response without a page count reads as a single page.
         */
        private int totalPage = 1;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * A null list yields a fresh empty ArrayList on every call, and anything added to that
         * result is not kept. Changes persist only when the stored list is non-null.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private boolean select;
        private String createTime;
        private List<InfoListBean> infoList;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public List<InfoListBean> getInfoList() {
            // This getter has the same rule: when infoList is null, each call builds a new empty
            // list that the entry does not keep.
            return infoList == null ? new ArrayList<>() : infoList;
        }
    }

    public static class InfoListBean {

        private boolean select;
        private String id;
        private String goodsId;
        private String serviceId;
        private String historyName;
        private String historyCoverImg;
        private String historySaleTimes;
        private String price;
        private String unit;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getServiceId() {
            return serviceId == null ? "" : serviceId;
        }

        public String getHistoryName() {
            return historyName == null ? "" : historyName;
        }

        public String getHistoryCoverImg() {
            return historyCoverImg == null ? "" : historyCoverImg;
        }

        public String getHistorySaleTimes() {
            return historySaleTimes == null ? "" : historySaleTimes;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }
    }
}
