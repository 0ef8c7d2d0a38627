/*
 * Holds a cart response whose DBean lists ShopBean entries.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class CartListBean {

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

        private List<ShopBean> list;

        /**
         * An absent list yields a new empty list, never null.
         */
        public List<ShopBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }
}
