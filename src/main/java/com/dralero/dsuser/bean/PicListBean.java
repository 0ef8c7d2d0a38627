/*
 * Models a list of pictures, each with an image URL, a default flag, a type and jump data. The
 * jump data is jumpType plus goodsId, serviceId and boothPromotionId as separate targets. All
 * flags and ids are strings that read as "" when null.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class PicListBean {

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

        /**
         * A null list gives a new empty list on each call.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String imgUrl;
        private String ifDefault;
        private String type;
        /**
         * jumpType is text; the three id fields after it are separate, and each reads as "" when
         * absent.
         */
        private String jumpType;
        private String goodsId;
        private String serviceId;
        private String boothPromotionId;

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public String getIfDefault() {
            return ifDefault == null ? "" : ifDefault;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getJumpType() {
            return jumpType == null ? "" : jumpType;
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getServiceId() {
            return serviceId == null ? "" : serviceId;
        }

        public String getBoothPromotionId() {
            return boothPromotionId == null ? "" : boothPromotionId;
        }
    }
}
