/*
 * Holds one evaluation record: getD gives a DBean whose getEvaluate returns an EvaluateBean with a
 * service name, cover image, two rate strings, text content and images, each read as "" when null.
 * getD and getEvaluate return null as is, so callers check both before reading fields.
 */
package com.dralero.dsuser.bean;

public class TxEvaDetail {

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

        private EvaluateBean evaluate;

        public EvaluateBean getEvaluate() {
            return evaluate;
        }
    }

    public static class EvaluateBean {

        private String serviceName;
        private String serviceCoverImg;
        private String totalRate;
        private String serviceRate;
        private String evaluateContent;
        /**
         * evaluateImgs is a single string, not a list, so splitting it into separate images is up
         * to the caller.
         */
        private String evaluateImgs;

        public String getServiceName() {
            return serviceName == null ? "" : serviceName;
        }

        public String getServiceCoverImg() {
            return serviceCoverImg == null ? "" : serviceCoverImg;
        }

        public String getTotalRate() {
            return totalRate == null ? "" : totalRate;
        }

        public String getServiceRate() {
            return serviceRate == null ? "" : serviceRate;
        }

        public String getEvaluateContent() {
            return evaluateContent == null ? "" : evaluateContent;
        }

        public String getEvaluateImgs() {
            return evaluateImgs == null ? "" : evaluateImgs;
        }
    }
}
