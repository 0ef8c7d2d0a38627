/*
 * Holds one page of reviews: DBean carries the total count, the page count and ListBean reviews.
 * Each review has the reviewer's avatar and nickname, time, text, SKU, rating, an image string and
 * ReplyListBean replies.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListBean {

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

        /**
         * totalCount is a string, while totalPage is an int that starts at 1, so with no page
         * count given the result reads as a single page.
         */
        private String totalCount;
        private int totalPage = 1;
        private List<ListBean> list;

        public String getTotalCount() {
            return totalCount == null ? "" : totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String customerAvatar;
        private String customerNickname;
        private String createTime;
        private String evaluateContent;
        private String skuContent;
        private String totalRate;
        /**
         * All images sit in one string; splitting it is left to callers.
         */
        private String evaluateImgs;
        private List<ReplyListBean> replyList;

        public String getCustomerAvatar() {
            return customerAvatar == null ? "" : customerAvatar;
        }

        public String getCustomerNickname() {
            return customerNickname == null ? "" : customerNickname;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getEvaluateContent() {
            return evaluateContent == null ? "" : evaluateContent;
        }

        public String getSkuContent() {
            return skuContent == null ? "" : skuContent;
        }

        public String getTotalRate() {
            return totalRate == null ? "" : totalRate;
        }

        public String getEvaluateImgs() {
            return evaluateImgs == null ? "" : evaluateImgs;
        }

        /**
         * An absent reply list gives a new empty list, so a review without replies can be looped
         * over like any other.
         */
        public List<ReplyListBean> getReplyList() {
            return replyList == null ? new ArrayList<>() : replyList;
        }
    }

    /**
     * One reply under a review, holding author, time and text, each empty when absent.
     */
    public static class ReplyListBean {

        private String author;
        private String createTime;
        private String content;

        public String getAuthor() {
            return author == null ? "" : author;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
