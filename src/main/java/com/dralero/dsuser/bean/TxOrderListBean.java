/*
 * Holds a paged order result: DBean keeps a page count that starts at 1 and two TxOrderBean lists,
 * list and serviceOrderList. Each list reads as a new empty list when null, so a caller reading
 * the one that is not filled gets an empty list rather than null.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class TxOrderListBean {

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

        private int totalPage = 1;
        private List<TxOrderBean> list;
        private List<TxOrderBean> serviceOrderList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<TxOrderBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public List<TxOrderBean> getServiceOrderList() {
            return serviceOrderList == null ? new ArrayList<>() : serviceOrderList;
        }
    }
}
