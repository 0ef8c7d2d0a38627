/*
 * Holds one shop's id, name, selected flag and list of GoodsBean items. The getters turn a null
 * string into "" and a null list into a new empty ArrayList, so callers never get null back from
 * them.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopBean {

    private String shopId;
    private String shopName;
    private boolean select;
    private List<GoodsBean> shoppingCart;

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * When shoppingCart is null, each call returns a fresh list, so items added to it are not
     * stored. Call setShoppingCart first if changes must be kept.
     */
    public List<GoodsBean> getShoppingCart() {
        return shoppingCart == null ? new ArrayList<>() : shoppingCart;
    }

    public void setShoppingCart(List<GoodsBean> shoppingCart) {
        this.shoppingCart = shoppingCart;
    }
}
