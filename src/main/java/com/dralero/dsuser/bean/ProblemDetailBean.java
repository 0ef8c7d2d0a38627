/*
 * Models the detail of one question. Its payload d holds one ListBean object, not a list, with the
 * asker's nickname, avatar, time and question text. That object also holds a list of
 * GoodsAnswerBean replies with the same kinds of fields. Strings read as "" when null, and the
 * answers list reads as a new empty list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class ProblemDetailBean {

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

        private ListBean list;

        /**
         * Returns null when absent; this single object has no empty fallback.
         */
        public ListBean getList() {
            return list;
        }
    }

    public static class ListBean {

        private String nickname;
        private String avatar;
        private String createTime;
        private String goodsProblem;
        private List<GoodsAnswerBean> goodsAnswer;

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getGoodsProblem() {
            return goodsProblem == null ? "" : goodsProblem;
        }

        public List<GoodsAnswerBean> getGoodsAnswer() {
            // A null answers list gives a fresh empty list on each call, and that list is not
            // kept.
            return goodsAnswer == null ? new ArrayList<>() : goodsAnswer;
        }
    }

    public static class GoodsAnswerBean {

        private String nickname;
        private String avatar;
        private String createTime;
        private String respContent;

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getRespContent() {
            return respContent == null ? "" : respContent;
        }
    }
}
