/*
 * Static helpers for a cart grouped by shop, where each shop owns a goods list and both levels
 * carry a selection flag. generateData builds random demo data, the select-all helpers push one
 * flag from shops down to goods, and the query helpers read the flags back. All of them work on
 * the caller's lists in place.
 */
package com.dralero.dsuser.carthelper;

import android.util.Log;

import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.ShopBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DataHelper {



    public static List<ShopBean> generateData() {
        List<ShopBean> list = new ArrayList<>();
        String[] shopNames = {"口罩店", "眼镜店", "手机店", "玩具店"};

        DecimalFormat df = new DecimalFormat("0.00");
        for (String shopName : shopNames) {

            ShopBean shopBean = new ShopBean();
            shopBean.setShopName(shopName);

            List<GoodsBean> shoppingCart = new ArrayList<>();
            //每家商店随机添加1-3个商品
            for (int i = 0; i < 1 + Math.random() * 2; i++) {
                GoodsBean goodsBean = new GoodsBean();
                goodsBean.setName(shopName + "的商品" + (i + 1));
                goodsBean.setBuyNumber("1");
                // Price lies between 20 and 60 with two decimals, e.g. a draw of 0.5 gives
                // "40.00".
                goodsBean.setPrice(df.format(20 + Math.random() * 40) + "");

                //将商品放入商品列表
                shoppingCart.add(goodsBean);
            }
            //将商品列表放入该店的购物车
            shopBean.setShoppingCart(shoppingCart);
            //将一家店商放入数据列表
            list.add(shopBean);
        }
        Log.e("DataHelper", "generateData: "+list );
        return list;
    }

    /**
     * An empty list counts as all selected and returns true.
     */
    public static boolean isAllGoodsSelect(List<GoodsBean> goodsList) {
        for (GoodsBean goodsBean : goodsList) {
            if (!goodsBean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllShopsSelect(List<ShopBean> data) {
        for (ShopBean shopBean : data) {
            if (!shopBean.isSelect()) {
                return false;
            }
        }
        return true;
    }


    /**
     * True when any shop flag or any single goods flag is set; an empty list gives false.
     */
    public static boolean hasSelect(List<ShopBean> data) {
        for (ShopBean shopBean : data) {
            if (shopBean.isSelect()) {
                return true;
            }
            for (GoodsBean goodsBean : shopBean.getShoppingCart()) {
                if (goodsBean.isSelect()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static List<Integer> getIdList(List<ShopBean> data) {
        List<Integer> list = new ArrayList<>();
        for (ShopBean shopBean : data) {
            for (GoodsBean goodsBean : shopBean.getShoppingCart()) {
                if (goodsBean.isSelect()) {
                    // Each selected id must be a decimal integer string, otherwise parseInt throws
                    // NumberFormatException.
                    list.add(Integer.parseInt(goodsBean.getId()));
                }
            }
        }
        return list;
    }

    public static void allGoodsSelect(List<GoodsBean> goodsList, boolean select) {
        for (GoodsBean goodsBean : goodsList) {
            goodsBean.setSelect(select);
        }
    }

    public static void allShopsSelect(List<ShopBean> shopsList, boolean select) {
        for (ShopBean shopBean : shopsList) {
            shopBean.setSelect(select);
            // Selecting a shop cascades the same flag to every one of its goods.
            allGoodsSelect(shopBean.getShoppingCart(), select);
        }
    }

    public static String getAllMoney(List<ShopBean> shopsList) {
        int money = 0;
        for (ShopBean shopBean : shopsList) {
            for (GoodsBean goodsBean : shopBean.getShoppingCart()) {
                if (goodsBean.isSelect()) {

                    // Buy number and price must both parse as integers; for example 2 pieces at 15
                    // add 30, and with nothing selected the result is "0".
                    money += Integer.parseInt(goodsBean.getBuyNumber()) * Integer.parseInt(goodsBean.getGoodsPrice());
                }
            }
        }
        return money + "";
    }
}
