/*
 * Holds a category response with three CateOneBean lists: list, shopStoreList and shopTypeList.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class CateListBean {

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

        private List<CateOneBean> list;
        private List<CateOneBean> shopStoreList;
        private List<CateOneBean> shopTypeList;

        /**
         * Each of the three getters returns a new empty list when its field is absent, so none of
         * them returns null.
         */
        public List<CateOneBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public List<CateOneBean> getShopStoreList() {
            return shopStoreList == null ? new ArrayList<>() : shopStoreList;
        }

        public List<CateOneBean> getShopTypeList() {
            return shopTypeList == null ? new ArrayList<>() : shopTypeList;
        }
    }
}
