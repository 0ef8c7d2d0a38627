/*
 * Holds an address-list response: DBean wraps ListBean entries, each an AddressBean with an extra
 * isDefault string.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class AddressListBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            // A missing list gives a fresh empty list on each call, so adding to it does not
            // change the bean.
            return list == null ? new ArrayList<>() : list;
        }
    }

    /**
     * isDefault is not written by the inherited writeToParcel, and CREATOR builds a plain
     * AddressBean, so isDefault does not survive parcelling.
     */
    public static class ListBean extends AddressBean {

        private String isDefault;

        public String getIsDefault() {
            return isDefault == null ? "" : isDefault;
        }
    }
}
