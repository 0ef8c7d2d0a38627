/*
 * Holds a version check result: getD gives a DBean with an InfoBean of versionCode, versionNo and
 * versionUrl, plus a separate url. All of these are strings read as "" when null, while getD and
 * getInfo may return null.
 */
package com.dralero.dsuser.bean;

public class VersionBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private InfoBean info;
        private String url;

        public InfoBean getInfo() {
            return info;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    public static class InfoBean {

        /**
         * versionCode is a string, so comparing it with an installed code needs parsing, and the
         * "" from a null field must be handled first.
         */
        private String versionCode;
        private String versionNo;
        private String versionUrl;

        public String getVersionCode() {
            return versionCode == null ? "" : versionCode;
        }

        public String getVersionNo() {
            return versionNo == null ? "" : versionNo;
        }

        public String getVersionUrl() {
            return versionUrl == null ? "" : versionUrl;
        }
    }
}
