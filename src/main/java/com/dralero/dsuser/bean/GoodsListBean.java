/*
 * Wraps a paged goods list response in which no getter returns null: a missing DBean is replaced
 * by a new one on both set and get.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListBean {

    private DBean d;
    private String c;
    private String m;

    public DBean getD() {
        // A new DBean is built on each call while the field is null, so changes made to it are not
        // kept.
        return d==null?new DBean():d;
    }

    public void setD(DBean d) {
        this.d = d==null?new DBean():d;
    }

    public String getC() {
        return c==null?"":c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getM() {
        return m==null?"":m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public static class DBean {

        /**
         * Starts at 1, so a fresh DBean from getD reports one page with an empty list;
         * setTotalPage can store any int, including 0.
         */
        private int totalPage=1;
        private List<GoodsBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<GoodsBean> getList() {
            return list==null?new ArrayList<>():list;
        }

        public void setList(List<GoodsBean> list) {
            this.list = list;
        }

    }
}
