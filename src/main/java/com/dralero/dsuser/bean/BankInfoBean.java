/*
 * Holds a bank-info response whose DBean wraps one InfoBean with bank name, bank number and real
 * name.
 */
package com.dralero.dsuser.bean;

public class BankInfoBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    /**
     * May return null, as may getInfo, so callers check both before reading InfoBean.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }
    }

    /**
     * Each getter reports a missing value as an empty string rather than null.
     */
    public static class InfoBean {

        private String bankName;
        private String bankNo;
        private String realName;

        public String getBankName() {
            return bankName == null ? "" : bankName;
        }

        public String getBankNo() {
            return bankNo == null ? "" : bankNo;
        }

        public String getRealName() {
            return realName == null ? "" : realName;
        }
    }
}
