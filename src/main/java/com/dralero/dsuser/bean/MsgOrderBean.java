/*
 * Models a list of order messages. Each entry gives a message id, a type, a read flag and content,
 * and refers to its order by id and order number, with the goods name and cover image for display.
 * Flags such as ifRead and ifCustomMade are strings rather than booleans, so callers compare text;
 * null becomes "".
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class MsgOrderBean {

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
         * Each call on a null list builds a new empty list, so items added to the result are lost.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean {

        private String id;
        private String type;
        /**
         * Kept as text like ifRead; the getter returns "" rather than any default flag value when
         * the field is absent.
         */
        private String ifCustomMade;
        private String orderId;
        private String ifRead;
        private String content;
        private String coverImg;
        private String goodsName;
        private String orderNo;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getIfCustomMade() {
            return ifCustomMade == null ? "" : ifCustomMade;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public String getIfRead() {
            return ifRead == null ? "" : ifRead;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCoverImg() {
            return coverImg == null ? "" : coverImg;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getOrderNo() {
            return orderNo == null ? "" : orderNo;
        }
    }
}
