/*
 * Holds c and a DBean with a single str value. getC and getStr return "" for null, but getD may
 * return null.
 */
package com.dralero.dsuser.bean;

public class TxSureBean {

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

        private String str;

        public String getStr() {
            return str == null ? "" : str;
        }
    }
}
