/*
 * Holds a bank-card list response; each BankCardBean has an id, a bank name and a card number, and
 * missing strings read as empty.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class CardListBean {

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

        private List<BankCardBean> list;

        /**
         * An absent list reads as a new empty list, so callers can iterate without a null check.
         */
        public List<BankCardBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class BankCardBean {

        private String id;
        private String bankName;
        private String bankNo;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getBankName() {
            return bankName == null ? "" : bankName;
        }

        public String getBankNo() {
            return bankNo == null ? "" : bankNo;
        }
    }
}
