/*
 * Describes one coupon. amount, fullAmount and the begin and end times stay strings, so any number
 * or date parsing is left to callers, and an absent field reads as empty.
 */
package com.dralero.dsuser.bean;

public class CouponBean {

    private String id;
    private String useScene;
    private String amount;
    private String fullAmount;
    private String beginTime;
    private String endTime;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getUseScene() {
        return useScene == null ? "" : useScene;
    }

    public String getAmount() {
        return amount == null ? "" : amount;
    }

    public String getFullAmount() {
        return fullAmount == null ? "" : fullAmount;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }
}
