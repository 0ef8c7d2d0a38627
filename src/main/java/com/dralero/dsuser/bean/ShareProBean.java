/*
 * Holds the data for sharing one item: an id, a name, a picture, two prices with two units,
 * yongjin1 and an int type, all settable. String getters return "" for null, so a field set to
 * null reads back as "".
 */
package com.dralero.dsuser.bean;

public class ShareProBean {

    private String id;
    private String name;
    private String pic;
    /**
     * The price and unit fields are separate, and no getter combines a price with its unit.
     */
    private String price1;
    private String price2;
    private String priceUnit1;
    private String priceUnit2;
    private String yongjin1;
    /**
     * Defaults to 0 until setType is called.
     */
    private int type;

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Setters store values as given, including null, which the matching getter then reports as "".
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice1() {
        return price1 == null ? "" : price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2 == null ? "" : price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getPriceUnit1() {
        return priceUnit1 == null ? "" : priceUnit1;
    }

    public void setPriceUnit1(String priceUnit1) {
        this.priceUnit1 = priceUnit1;
    }

    public String getPriceUnit2() {
        return priceUnit2 == null ? "" : priceUnit2;
    }

    public void setPriceUnit2(String priceUnit2) {
        this.priceUnit2 = priceUnit2;
    }

    public String getYongjin1() {
        return yongjin1 == null ? "" : yongjin1;
    }

    public void setYongjin1(String yongjin1) {
        this.yongjin1 = yongjin1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
