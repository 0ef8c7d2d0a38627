/*
 * Carries one cate1 string; the getter turns a null passed to the constructor into an empty
 * string.
 */
package com.dralero.dsuser.bean.event;

public class ChangeTwoEvent {

    public ChangeTwoEvent(String cate1) {
        this.cate1 = cate1;

    }

    private String cate1 = "";

    public String getCate1() {
        return cate1 == null ? "" : cate1;
    }
}
