/*
 * Holds one page of orders: DBean gives the total page count and ListBean rows. Each row has an
 * id, status, shop name, cover image, content, quantity, and the shop and total amounts.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class DzOrderListBean {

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
         * Starts at 1, so getTotalPage returns 1 unless a value is assigned, and a result with no
         * page count reads as a single page.
         */
        private int totalPage = 1;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            // An absent list becomes a new empty list.
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String id;
        private String status;
        private String shopName;
        private String coverImg;
        private String content;
        private String buyNumber;
        private String shopAmount;
        /**
         * shopAmount and totalAmount are kept apart as strings; nothing here relates one to the
         * other.
         */
        private String totalAmount;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getBuyNumber() {
            return buyNumber == null ? "" : buyNumber;
        }

        public String getShopAmount() {
            return shopAmount == null ? "" : shopAmount;
        }

        public String getTotalAmount() {
            return totalAmount == null ? "" : totalAmount;
        }
    }
}
