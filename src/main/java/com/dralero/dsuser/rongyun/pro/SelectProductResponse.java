/*
 * Holds the parsed reply of the goods list request made by TabSelectProduct1Fragment: a string c
 * that the fragment compares with "0", a DBean with the total page count and the rows, and a
 * string m. Each String getter returns "" for a null field, and DBean.getList returns an empty
 * list for a missing one, so callers can read values without null checks. getD alone may still
 * return null, and the fragment checks for that. ListBean rows also carry a selection flag that
 * the fragment's tap handlers set and that its getData and getSelectData read.
 */
package com.dralero.dsuser.rongyun.pro;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class SelectProductResponse {

    private String c;
    private DBean d;
    private String m;

    public String getC() {
        return c == null ? "" : c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public static class DBean {

        /**
         * Starts at 1, so a DBean whose page count is never set reports a single page; the
         * fragment then turns off load more once page 1 is shown.
         */
        private int totalPage = 1;
        private List<ListBean> list;

        /**
         * The fallback list is new on every call and is not stored, so anything added to it is
         * lost; setList is the way to attach rows.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

    }

    public static class ListBean {

        private String id;
        private String coverImg;
        private String priceFirstUnit;
        private String name;
        private String priceFirst;
        private String minPrice;
        private String saleTimes;
        private String stock;
        /**
         * Picker state, false until the fragment's tap handlers set it; rows with it set become
         * the returned ids and SelectProductData entries.
         */
        private boolean isSelected;

        public String getStock() {
            return stock == null ? "" : stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        /**
         * minPrice is the value the fragment shows in each row and copies as the price of each
         * returned item.
         */
        public String getMinPrice() {
            return minPrice == null ? "" : minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getSaleTimes() {
            return saleTimes == null ? "" : saleTimes;
        }

        public void setSaleTimes(String saleTimes) {
            this.saleTimes = saleTimes;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPriceFirstUnit() {
            return priceFirstUnit == null ? "" : priceFirstUnit;
        }

        public void setPriceFirstUnit(String priceFirstUnit) {
            this.priceFirstUnit = priceFirstUnit;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPriceFirst() {
            return priceFirst == null ? "" : priceFirst;
        }

        public void setPriceFirst(String priceFirst) {
            this.priceFirst = priceFirst;
        }

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

    }
}
