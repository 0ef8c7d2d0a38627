/*
 * Holds one province of the picker data: the name, which is shown as the picker text, and its
 * cities, each with a name and a list of area name strings. There are no setters, and the fields
 * are only read here.
 */
package com.dralero.dsuser.util.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份，province.json 的一项：{"name":"","city":[{"name":"","area":[""]}]}
 */
public class CountryBean implements IPickerViewData {

    private String name;
    private List<City> city;

    public List<City> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
