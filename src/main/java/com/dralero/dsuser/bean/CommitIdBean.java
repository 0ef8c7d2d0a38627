/*
 * Holds a response whose DBean carries one id string; getD may be null, but getId never is.
 */
package com.dralero.dsuser.bean;

public class CommitIdBean {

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

        private String id;

        public String getId() {
            return id == null ? "" : id;
        }
    }
}
