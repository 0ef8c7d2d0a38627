/*
 * Models a response whose payload d holds one content string, read as "" when null; d itself can
 * be null.
 */
package com.dralero.dsuser.bean;

public class PlatDescBean {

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

        private String content;

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
