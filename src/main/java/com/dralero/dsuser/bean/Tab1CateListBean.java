/*
 * Holds a category page result: getD gives a DBean with an activity image, a page count, a
 * CateOneBean type list and a GoodsBean list. Getters turn null strings into "" and null lists
 * into new empty lists.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class Tab1CateListBean {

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

        private String activityImg;
        /**
         * Defaults to 1, so an unset value counts as one page.
         */
        private int totalPage = 1;
        private List<CateOneBean> typeList;
        private List<GoodsBean> list;

        public String getActivityImg() {
            return activityImg == null ? "" : activityImg;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<CateOneBean> getTypeList() {
            return typeList == null ? new ArrayList<>() : typeList;
        }

        public List<GoodsBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }
}
