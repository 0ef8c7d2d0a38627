/*
 * Holds a named group of ChildBean options. Each option has an id, a name and a selected flag that
 * is set through the constructor and changed with setSelected.
 */
package com.dralero.dsuser.bean;

import java.util.ArrayList;
import java.util.List;

public class RuleBean {

    private String type_name;
    private List<ChildBean> child;

    /**
     * Keeps the given list reference, so later changes to that list show through getChild.
     */
    public RuleBean(String type_name, List<ChildBean> child) {
        this.type_name = type_name;
        this.child = child;
    }

    public String getType_name() {
        return type_name == null ? "" : type_name;
    }

    /**
     * When child is null, each call returns a new empty list, and options added to it are not
     * stored.
     */
    public List<ChildBean> getChild() {
        return child == null ? new ArrayList<>() : child;
    }

    public static class ChildBean {

        private String a_id;
        private String a_name;
        private boolean selected;

        public ChildBean(String a_id, String a_name, boolean selected) {
            this.a_id = a_id;
            this.a_name = a_name;
            this.selected = selected;
        }

        public String getA_id() {
            return a_id == null ? "" : a_id;
        }

        public String getA_name() {
            return a_name == null ? "" : a_name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this option; nothing here clears the flag on the other children of the
         * group.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
