/*
 * Wraps one detail response whose DBean nests a purchase record, shop info, the main GoodsBean and
 * two GoodsBean lists. Strings and lists never come back null, but the nested objects may,
 * depending on whether their setters ran.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public void setC(String c) {
        this.c = c;
    }

    /**
     * Unlike GoodsListBean.getD this does not substitute: the field is null until setD runs, and
     * only the setter turns a null argument into a new DBean.
     */
    public DBean getD() {
        return d;
    }

    public void setD(DBean d) {
        this.d = d == null ? new DBean() : d;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public static class DBean {

        private BuyBean ifBuyed;
        private List<GoodsBean> recommendList;
        private List<GoodsBean> allianceList;
        private ShopInfoBean shopInfo;
        private GoodsBean bean;

        /**
         * No fallback: null when no purchase record was set, so check before reading getOrderId or
         * getRemainTime.
         */
        public BuyBean getIfBuyed() {
            return ifBuyed;
        }

        public void setIfBuyed(BuyBean ifBuyed) {
            this.ifBuyed = ifBuyed;
        }

        public List<GoodsBean> getRecommendList() {
            return recommendList == null ? new ArrayList<>() : recommendList;
        }

        public void setRecommendList(List<GoodsBean> recommendList) {
            this.recommendList = recommendList;
        }

        public List<GoodsBean> getAllianceList() {
            return allianceList == null ? new ArrayList<>() : allianceList;
        }

        public void setAllianceList(List<GoodsBean> allianceList) {
            this.allianceList = allianceList;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        /**
         * Null until setBean runs; setBean itself turns a null argument into an empty GoodsBean
         * whose getters then return their defaults.
         */
        public GoodsBean getBean() {
            return bean;
        }

        public void setBean(GoodsBean bean) {
            this.bean = bean == null ? new GoodsBean() : bean;
        }
    }

    public static class BuyBean
    {
        private String orderId;
        private String remainTime;

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRemainTime() {
            return remainTime == null ? "" : remainTime;
        }

        public void setRemainTime(String remainTime) {
            this.remainTime = remainTime;
        }
    }

}
