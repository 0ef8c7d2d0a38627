/*
 * Models a list of logistics companies, each with a code and a name. Each entry also serves as a
 * row in a picker through IPickerViewData.
 */
package com.dralero.dsuser.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyListResponse {

    private String c;
    private String m;
    private DBean d;

    /**
     * Returns null when the payload is absent.
     */
    public DBean getD() {
        return d;
    }

    public static class DBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }
    }

    public static class ListBean implements IPickerViewData {

        private String code;
        private String name;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * The picker shows the company name, or an empty label when name is null.
         */
        @Override
        public String getPickerViewText() {
            return getName();
        }
    }
}
