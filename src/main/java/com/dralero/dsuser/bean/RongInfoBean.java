/*
 * Models a lookup response whose payload d gives a type, an id, a nickname and an avatar, each
 * read as "" when null.
 */
package com.dralero.dsuser.bean;

public class RongInfoBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    /**
     * d may be null, so check it before reading its fields.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String type;
        private String id;
        private String nickname;
        private String avatar;

        public String getType() {
            return type == null ? "" : type;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }
    }
}
