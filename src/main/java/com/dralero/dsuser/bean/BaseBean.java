/*
 * Holds two string fields, c and m, each read as an empty string when absent.
 */
package com.dralero.dsuser.bean;

public class BaseBean {

    private String c;
    private String m;

    public String getC() {
        return c == null ? "" : c;
    }

    public String getM() {
        return m == null ? "" : m;
    }
}
