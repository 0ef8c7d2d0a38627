/*
 * Wraps a shop detail result: getD returns a DBean with two slots, shopApplyInfo and shopList,
 * both of type ShopApplyInfoBean. ShopApplyInfoBean carries application status, identity and
 * license image fields, naming and type fields, scores, sales, collect amount, flags and level,
 * all as strings. Every string getter maps null to "", while getD, getShopApplyInfo and
 * getShopList pass null through. A reader goes through getD, then one of the two slots, then a
 * field, checking each object step for null.
 */
package com.dralero.dsuser.bean;

public class ShopInfoDetailBean {

    private String c;
    private String m;
    private DBean d;

    /**
     * Returns "" when c is null, so comparing the result against an expected value simply fails
     * instead of throwing.
     */
    public String getC() {
        return c == null ? "" : c;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {

        /**
         * Both fields share the ShopApplyInfoBean type, so the same getters read either one. Which
         * one holds data depends on what filled the object, and either may be null.
         */
        private ShopApplyInfoBean shopApplyInfo;
        private ShopApplyInfoBean shopList;

        public ShopApplyInfoBean getShopApplyInfo() {
            return shopApplyInfo;
        }

        public ShopApplyInfoBean getShopList() {
            return shopList;
        }
    }

    public static class ShopApplyInfoBean {

        /**
         * All fields are strings, including scores, amounts and counts. Numeric use needs parsing
         * and a guard for the "" that a null field yields.
         */
        private String status;
        private String idCard;
        private String idCardBack;
        private String license;
        private String storeTypeNames;
        private String shopName;
        private String shopIntro;
        private String shopTypeName;
        private String serviceTypeNames;
        private String goodsTypeName;
        private String avatar;
        private String descriptionScore;
        private String serviceScore;
        private String logisticsScore;
        private String flg;
        private String collectAmount;
        private String totalSales;
        private String attestationFlag;
        private String shopTypeNames;
        /**
         * shopTypeIds and shopTypeNames are each held as a single string, so any split into
         * separate items is left to the caller.
         */
        private String shopTypeIds;
        private String rongcloudId;
        private String level;
        private String storeTypeName;
        private String idCardIdentification;
        private String storeIdentification;

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public String getIdCardBack() {
            return idCardBack == null ? "" : idCardBack;
        }

        public String getLicense() {
            return license == null ? "" : license;
        }

        public String getStoreTypeNames() {
            return storeTypeNames == null ? "" : storeTypeNames;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public String getShopIntro() {
            return shopIntro == null ? "" : shopIntro;
        }

        public String getShopTypeName() {
            return shopTypeName == null ? "" : shopTypeName;
        }

        public String getServiceTypeNames() {
            return serviceTypeNames == null ? "" : serviceTypeNames;
        }

        public String getGoodsTypeName() {
            return goodsTypeName == null ? "" : goodsTypeName;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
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

        /**
         * flg is returned as raw text, with "" for null. This class gives it no meaning of its
         * own.
         */
        public String getFlg() {
            return flg == null ? "" : flg;
        }

        public String getCollectAmount() {
            return collectAmount == null ? "" : collectAmount;
        }

        public String getTotalSales() {
            return totalSales == null ? "" : totalSales;
        }

        public String getAttestationFlag() {
            return attestationFlag == null ? "" : attestationFlag;
        }

        public String getShopTypeNames() {
            return shopTypeNames == null ? "" : shopTypeNames;
        }

        public String getShopTypeIds() {
            return shopTypeIds == null ? "" : shopTypeIds;
        }

        public String getRongcloudId() {
            return rongcloudId == null ? "" : rongcloudId;
        }

        public String getLevel() {
            return level == null ? "" : level;
        }

        public String getStoreTypeName() {
            return storeTypeName == null ? "" : storeTypeName;
        }

        public String getIdCardIdentification() {
            return idCardIdentification == null ? "" : idCardIdentification;
        }

        public String getStoreIdentification() {
            return storeIdentification == null ? "" : storeIdentification;
        }
    }
}
