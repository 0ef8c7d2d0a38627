/*
 * Models a paged order list whose payload d holds the page count and a list of OrderBean.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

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
         * Defaults to 1 when absent, so a missing page count means one page.
         */
        private int totalPage = 1;
        private List<OrderBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Returns a fresh empty list on each call when the list is null.
         */
        public List<OrderBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }
}
