/*
 * Holds a response with two strings and a nested DBean whose int id reads 0 when that field is
 * absent.
 */
package com.dralero.dsuser.bean;

public class AddressDefaultBean {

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

        private int id;

        public int getId() {
            return id;
        }
    }
}
