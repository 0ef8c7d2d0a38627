/*
 * Models the logistics data of an order. Its payload d names the carrier, the carrier's phone and
 * the tracking number, and logicInfo holds tracking steps as context text with an ftime. Strings
 * read as "" when null, and the list of steps reads as an empty list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsListBean {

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
     * getC and getM return "" for null, but d may be null.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private String logicName;
        private String logicPhone;
        private String logicNumber;
        private List<LogicInfoBean> logicInfo;

        public String getLogicName() {
            return logicName == null ? "" : logicName;
        }

        public String getLogicPhone() {
            return logicPhone == null ? "" : logicPhone;
        }

        public String getLogicNumber() {
            return logicNumber == null ? "" : logicNumber;
        }

        /**
         * Steps come back in whatever order the list holds; nothing here sorts them.
         */
        public List<LogicInfoBean> getLogicInfo() {
            return logicInfo == null ? new ArrayList<>() : logicInfo;
        }
    }

    public static class LogicInfoBean {

        private String context;
        private String ftime;

        public String getContext() {
            return context == null ? "" : context;
        }

        public String getFtime() {
            return ftime == null ? "" : ftime;
        }
    }
}
