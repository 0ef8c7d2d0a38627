/*
 * Models the evaluation details of an order. Its payload d has three rates held as strings and a
 * list of per-goods entries. Each entry has a description rate, text, images, a creation time and
 * an optional ApplyBean holding reply content. String getters give "" for null and list getters
 * give a new empty list, but getD and getApply return null when their value is absent.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderPjDetailBean {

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
         * The rates are strings, and parsing "" from the null fallback as a number throws, so
         * check for empty text first.
         */
        private String serviceRate;
        private String totalRate;
        private String logisticsRate;
        private List<ListBean> list;

        public String getServiceRate() {
            return serviceRate == null ? "" : serviceRate;
        }

        public String getTotalRate() {
            return totalRate == null ? "" : totalRate;
        }

        public String getLogisticsRate() {
            return logisticsRate == null ? "" : logisticsRate;
        }

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String goodsName;
        private String goodsCoverImg;
        private String descriptionRate;
        private String evaluateContent;
        /**
         * evaluateImgs is one string, not a list; splitting it into several images is left to the
         * caller.
         */
        private String evaluateImgs;
        private String createTime;
        private ApplyBean apply;

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getGoodsCoverImg() {
            return goodsCoverImg == null ? "" : goodsCoverImg;
        }

        public String getDescriptionRate() {
            return descriptionRate == null ? "" : descriptionRate;
        }

        public String getEvaluateContent() {
            return evaluateContent == null ? "" : evaluateContent;
        }

        public String getEvaluateImgs() {
            return evaluateImgs == null ? "" : evaluateImgs;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        /**
         * Unlike the other getters here, this one can return null, so check the result before
         * calling getContent.
         */
        public ApplyBean getApply() {
            return apply;
        }
    }

    public static class ApplyBean {

        private String content;

        public String getContent() {
            return content == null ? "" : content;
        }
    }
}
