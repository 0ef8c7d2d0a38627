/*
 * Holds c and a list d of strings. getC maps null to "" and getD maps a null list to a new empty
 * list.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class StrListBean {

    private String c;
    private String m;
    private List<String> d;

    public String getC() {
        return c == null ? "" : c;
    }

    public List<String> getD() {
        return d == null ? new ArrayList<>() : d;
    }
}
