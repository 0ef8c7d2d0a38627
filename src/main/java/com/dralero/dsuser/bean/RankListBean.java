/*
 * Models a paged ranking response whose payload d holds the page count and three lists. Goods and
 * services are both GoodsBean, and shops are ShopInfoBean.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class RankListBean {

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

        /**
         * Defaults to 1 when absent, so a missing count means one page.
         */
        private int totalPage = 1;
        private List<GoodsBean> goodsList;
        private List<GoodsBean> serviceList;
        private List<ShopInfoBean> shopInfoList;

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Each list getter returns a fresh empty list for null, so the three lists can be read
         * without null checks.
         */
        public List<GoodsBean> getGoodsList() {
            return goodsList == null ? new ArrayList<>() : goodsList;
        }

        public List<GoodsBean> getServiceList() {
            return serviceList == null ? new ArrayList<>() : serviceList;
        }

        public List<ShopInfoBean> getShopInfoList() {
            return shopInfoList == null ? new ArrayList<>() : shopInfoList;
        }
    }
}
