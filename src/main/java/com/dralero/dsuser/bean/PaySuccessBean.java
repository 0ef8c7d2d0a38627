/*
 * Models a payment response with status c, message m and a payload d carrying weixinPayArgs as a
 * WxPayBean and aliPayArgs as a single string.
 */
package com.dralero.dsuser.bean;

import com.dralero.dsuser.pay.WxPayBean;

public class PaySuccessBean {

    private String c;
    private String m;
    private DBean d;

    public String getC() {
        return c == null ? "" : c;
    }

    public String getM() {
        return m == null ? "" : m;
    }

    public DBean getD() {
        return d;
    }

    public static class DBean {

        private WxPayBean weixinPayArgs;
        private String aliPayArgs;

        /**
         * Returns null when absent, while getAliPayArgs returns "" in the same case, so each needs
         * a different check.
         */
        public WxPayBean getWeixinPayArgs() {
            return weixinPayArgs;
        }

        public String getAliPayArgs() {
            return aliPayArgs == null ? "" : aliPayArgs;
        }
    }
}
