/*
 * Holds a user data result. getD gives a DBean with an InfoBean of account fields, a
 * serviceMaxBuyNumber string, and two count groups, one for goods orders and one for service
 * orders. Every string getter turns null into "", while getD, getInfo, getGoodsOrderNumbers and
 * getServiceOrderNumbers return null as is. A caller walks from getD to one of those objects,
 * checking each for null first.
 */
package com.dralero.dsuser.bean;

public class UserInfoBean {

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

        private InfoBean info;
        /**
         * serviceMaxBuyNumber is a string, so any limit check on a buy count must parse it and
         * decide how to treat the "" from a null field.
         */
        private String serviceMaxBuyNumber;
        private GoodsOrderNumbers goodsOrderNumbers;
        private ServiceOrderNumbers serviceOrderNumbers;

        public InfoBean getInfo() {
            return info;
        }

        public String getServiceMaxBuyNumber() {
            return serviceMaxBuyNumber == null ? "" : serviceMaxBuyNumber;
        }

        public GoodsOrderNumbers getGoodsOrderNumbers() {
            return goodsOrderNumbers;
        }

        public ServiceOrderNumbers getServiceOrderNumbers() {
            return serviceOrderNumbers;
        }
    }

    public static class InfoBean {

        private String id;
        private String nickname;
        private String sex;
        private String avatar;
        private String balance;
        private String commission;
        /**
         * getPayPassword returns the field as text, with "" for null, so an empty result cannot be
         * told apart from a stored empty value.
         */
        private String payPassword;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getBalance() {
            return balance == null ? "" : balance;
        }

        public String getCommission() {
            return commission == null ? "" : commission;
        }

        public String getPayPassword() {
            return payPassword == null ? "" : payPassword;
        }
    }

    /**
     * All counts here are strings. Showing or comparing them as numbers needs parsing, and the ""
     * from a null field must be handled apart from "0".
     */
    public static class GoodsOrderNumbers {

        private String waitPayNumbers;
        private String waitSendNumbers;
        private String waitReceiveNumbers;
        private String waitEvaluateNumbers;
        private String refundOrderNumbers;

        public String getWaitPayNumbers() {
            return waitPayNumbers == null ? "" : waitPayNumbers;
        }

        public String getWaitSendNumbers() {
            return waitSendNumbers == null ? "" : waitSendNumbers;
        }

        public String getWaitReceiveNumbers() {
            return waitReceiveNumbers == null ? "" : waitReceiveNumbers;
        }

        public String getWaitEvaluateNumbers() {
            return waitEvaluateNumbers == null ? "" : waitEvaluateNumbers;
        }

        public String getRefundOrderNumbers() {
            return refundOrderNumbers == null ? "" : refundOrderNumbers;
        }
    }

    /**
     * Uses the same waitPayNumbers and waitEvaluateNumbers names as GoodsOrderNumbers but is a
     * separate type, so goods and service counts are kept apart.
     */
    public static class ServiceOrderNumbers {

        private String waitPayNumbers;
        private String waitUseNumbers;
        private String waitEvaluateNumbers;
        private String customizedOrderNumbers;

        public String getWaitPayNumbers() {
            return waitPayNumbers == null ? "" : waitPayNumbers;
        }

        public String getWaitUseNumbers() {
            return waitUseNumbers == null ? "" : waitUseNumbers;
        }

        public String getWaitEvaluateNumbers() {
            return waitEvaluateNumbers == null ? "" : waitEvaluateNumbers;
        }

        public String getCustomizedOrderNumbers() {
            return customizedOrderNumbers == null ? "" : customizedOrderNumbers;
        }
    }
}
