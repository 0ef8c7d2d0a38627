/*
 * Models a login response with status c, message m and a payload d carrying a rongcloud token, a
 * user id and a push alias, each read as "" when absent.
 */
package com.dralero.dsuser.bean;

public class LoginBean {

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
     * May return null; unlike the string getters, it has no fallback.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String rongcloudToken;
        private String userId;
        private String pushAlias;

        public String getRongcloudToken() {
            return rongcloudToken == null ? "" : rongcloudToken;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public String getPushAlias() {
            return pushAlias == null ? "" : pushAlias;
        }
    }
}
