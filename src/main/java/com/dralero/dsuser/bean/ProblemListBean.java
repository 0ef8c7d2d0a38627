/*
 * Models a list of questions, each with an id, the question text and answers that give a nickname
 * and reply text. Nulls become "" or a new empty list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class ProblemListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String id;
        private String reqContent;
        private List<GoodsAnswerBean> goodsAnswer;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getReqContent() {
            return reqContent == null ? "" : reqContent;
        }

        public List<GoodsAnswerBean> getGoodsAnswer() {
            // Returns the stored answers list when present, so changes to it persist; a null list
            // yields a fresh empty one that is not kept.
            return goodsAnswer == null ? new ArrayList<>() : goodsAnswer;
        }
    }

    /**
     * Holds only a nickname and reply text, fewer fields than the answer type in
     * ProblemDetailBean.
     */
    public static class GoodsAnswerBean {

        private String nickname;
        private String respContent;

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getRespContent() {
            return respContent == null ? "" : respContent;
        }
    }
}
