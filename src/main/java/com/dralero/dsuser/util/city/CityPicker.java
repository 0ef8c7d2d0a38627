/*
 * Builds and shows a province, city and area picker from the bundled city data. initData must run
 * first: it parses the data through CityUtils, stores the context and fills two lists that run in
 * parallel with the province list, so position i in each list is the same province and position j
 * inside it is the same city. show then passes one, two or all three lists to the picker, and maps
 * the chosen indexes back to names for the single registered listener.
 */
package com.dralero.dsuser.util.city;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dralero.dsuser.R;

import java.util.ArrayList;

/**
 * Descrip:城市选择
 */
public class CityPicker {


    private Context context;
    private ArrayList<CountryBean> jsonBean;
    /**
     * City names per province: options2Items.get(i) lists the cities of jsonBean.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province, aligned with options2Items. A city with no areas holds one
     * empty string, so the third column is never empty.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OnCityPickerClickListener listener;
    

    public void setListener(OnCityPickerClickListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化数据
     */
    public void initData(Context context) {
        this.context = context;
        jsonBean = CityUtils.parseData(context);//解析数据
        // Cleared before refilling, so a second initData call rebuilds the lists instead of
        // appending a second copy of every province.
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<>();//地区二级列表
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {
                city.add(jsonBean.get(i).getCity().get(j).getName());
                ArrayList<String> areaChild = new ArrayList<>();
                if (jsonBean.get(i).getCity().get(j).getArea() == null
                        || jsonBean.get(i).getCity().get(j).getArea().size() == 0) {
                    // Example: a city whose area list is null or empty gets [""], so picking index
                    // 0 in the third column still gives a value, an empty area name.
                    areaChild.add("");
                } else {
                    for (int k = 0; k < jsonBean.get(i).getCity().get(j).getArea().size(); k++) {
                        areaChild.add(jsonBean.get(i).getCity().get(j).getArea().get(k));
                    }
                }
                area.add(areaChild);
            }
            options2Items.add(city);
            options3Items.add(area);
        }

    }

    public ArrayList<CountryBean> getProvinces() {
        return jsonBean;
    }

    public ArrayList<ArrayList<String>> getCitys() {
        return options2Items;
    }

    public void show(){
        // Defaults to no title and all three columns.
        show("",3);
    }
    /**
     * 显示
     */
    public void show(final String title, final int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Without a listener the selection is dropped.
                if (listener != null) {
                    String province = jsonBean.get(options1).getPickerViewText();
                    if (type == 1) {
                        listener.onSelect(province, "", "");
                    } else if (type == 2) {
                        String city = options2Items.get(options1).get(options2);
                        listener.onSelect(province, city, "");
                    } else if (type == 3) {
                        String city = options2Items.get(options1).get(options2);
                        String area = options3Items.get(options1).get(options2).get(options3);
                        listener.onSelect(province, city, area);
                    }
                }
            }
        })
                .setTitleText(title)
                .setSubmitColor(context.getResources().getColor(R.color.main_color))
                .setCancelColor(Color.parseColor("#999999"))
                .setDividerColor(Color.parseColor("#ebebeb"))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(3)
                .setOutSideCancelable(true)
                .build();
        if (type == 1) {
            pvOptions.setPicker(jsonBean);
        } else if (type == 2) {
            pvOptions.setPicker(jsonBean, options2Items);
        } else {
            pvOptions.setPicker(jsonBean, options2Items, options3Items);
        }
        pvOptions.show();
    }


    public interface OnCityPickerClickListener {
        void onSelect(String province, String city, String area);
    }

}
