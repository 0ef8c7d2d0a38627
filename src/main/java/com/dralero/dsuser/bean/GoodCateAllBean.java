/*
 * Holds the full goods category tree in two levels. DBean lists top-level ListBean categories with
 * id and name, each holding ChildListBean subcategories that add an image URL.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodCateAllBean {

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
            // A missing top-level list reads as a new empty list.
            return list == null ? new ArrayList<>() : list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private List<ChildListBean> childList;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            /**
             * A category without children returns a new empty list, so both levels can be walked
             * without null checks.
             */
            public List<ChildListBean> getChildList() {
                return childList == null ? new ArrayList<>() : childList;
            }

            /**
             * Nested inside ListBean, so outside code names it
             * GoodCateAllBean.DBean.ListBean.ChildListBean.
             */
            public static class ChildListBean {

                private String id;
                private String name;
                private String imgUrl;

                public String getId() {
                    return id == null ? "" : id;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public String getImgUrl() {
                    return imgUrl == null ? "" : imgUrl;
                }
            }
        }
    }
}
