/*
 * Models a paged list of shop entries. getD gives a DBean holding a page count and ListBean items,
 * and each item has a shop id, a name, a cover image and three score strings. String getters
 * return "" for null and list getters return a new empty list, but getD itself can return null, so
 * callers check it before use.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectBean {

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

        /**
         * Starts at 1, so a result whose value is never written reports a single page rather than
         * zero.
         */
        private int totalPage = 1;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String shopId;
        private String collectName;
        private String collecCoverImg;
        private String descriptionScore;
        private String serviceScore;
        private String logisticsScore;

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public String getCollectName() {
            return collectName == null ? "" : collectName;
        }

        public String getCollecCoverImg() {
            return collecCoverImg == null ? "" : collecCoverImg;
        }

        public String getDescriptionScore() {
            return descriptionScore == null ? "" : descriptionScore;
        }

        public String getServiceScore() {
            return serviceScore == null ? "" : serviceScore;
        }

        public String getLogisticsScore() {
            return logisticsScore == null ? "" : logisticsScore;
        }
    }
}
