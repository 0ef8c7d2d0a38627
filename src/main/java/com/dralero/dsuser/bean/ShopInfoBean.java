/*
 * Holds one shop's profile as text: ids, name, two avatar fields, rongcloudId, attestation and
 * store type, three scores, service status, sales, service times and level. Every getter returns
 * "" in place of null. The class has no setters, so its own methods only read these values.
 */
package com.dralero.dsuser.bean;

public class ShopInfoBean {

    private String id;
    private String shopId;
    private String shopName;
    private String shopAvatar;
    private String avatar;
    private String rongcloudId;
    private String attestationFlag;
    private String storeTypeName;
    /**
     * The scores and counts are kept as strings, so any caller doing arithmetic must parse them
     * and handle the "" that a null field yields.
     */
    private String descriptionScore;
    private String serviceScore;
    private String logisticsScore;
    private String serviceStatus;
    private String totalSales;
    private String serviceTimes;
    private String level;

    /**
     * For a null field each getter returns the empty string literal, so an empty result cannot be
     * told apart from a field that holds "".
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public String getShopAvatar() {
        return shopAvatar == null ? "" : shopAvatar;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getRongcloudId() {
        return rongcloudId == null ? "" : rongcloudId;
    }

    public String getAttestationFlag() {
        return attestationFlag == null ? "" : attestationFlag;
    }

    public String getStoreTypeName() {
        return storeTypeName == null ? "" : storeTypeName;
    }

    public String getDescriptionScore() {
        return descriptionScore == null ? "" : descriptionScore;
    }

    public String getServiceScore() {
        return serviceScore == null ? "" : serviceScore;
    }

    public String getLogisticsScore() {
        return logisticsScore == null ? "" : logisticsScore;
    }

    public String getServiceStatus() {
        return serviceStatus == null ? "" : serviceStatus;
    }

    public String getTotalSales() {
        return totalSales == null ? "" : totalSales;
    }

    public String getServiceTimes() {
        return serviceTimes == null ? "" : serviceTimes;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }
}
