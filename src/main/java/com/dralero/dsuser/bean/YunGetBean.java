/*
 * Holds strings c and m and a DBean d whose body has a total amount and a list of freight entries.
 * The getters return an empty string in place of a null string and a new empty list in place of a
 * null list, but getD can still return null.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class YunGetBean {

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

        private String totalAmount;
        private List<FreightListBean> freightList;

        public String getTotalAmount() {
            return totalAmount == null ? "" : totalAmount;
        }

        public List<FreightListBean> getFreightList() {
            // A null field yields a new list on every call, so items added to the returned list
            // are not kept.
            return freightList == null ? new ArrayList<>() : freightList;
        }
    }

    public static class FreightListBean {

        private String freight;

        public String getFreight() {
            return freight == null ? "" : freight;
        }
    }
}
