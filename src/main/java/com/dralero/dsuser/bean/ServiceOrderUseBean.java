/*
 * Models a service-use response whose payload d has a numeric useInfoId and a receiverInfo
 * carrying a rongcloud id.
 */
package com.dralero.dsuser.bean;

public class ServiceOrderUseBean {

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
         * An int, so an absent value reads as 0 rather than null.
         */
        private int useInfoId;
        private ReceiverInfoBean receiverInfo;

        public int getUseInfoId() {
            return useInfoId;
        }

        /**
         * May be null, so check it before calling getRongcloudId.
         */
        public ReceiverInfoBean getReceiverInfo() {
            return receiverInfo;
        }
    }

    public static class ReceiverInfoBean {

        private String rongcloudId;

        public String getRongcloudId() {
            return rongcloudId == null ? "" : rongcloudId;
        }
    }
}
