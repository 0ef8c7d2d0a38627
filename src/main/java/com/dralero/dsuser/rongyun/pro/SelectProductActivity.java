/*
 * Hosts a two-tab picker whose pages are TabSelectProduct1Fragment and TabSelectProduct2Fragment,
 * and hands their selections back to the activity that started it for a result. start passes the
 * single flag in, and initData reads that flag and builds the pager. The first fragment queries
 * isSingle while handling taps, to decide whether one row or several may be selected. Tapping the
 * right-hand title text calls returnData, which collects id strings and parcelable lists from the
 * fragments, sets RESULT_OK and finishes. The back icon finishes without setting a result.
 */
package com.dralero.dsuser.rongyun.pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class SelectProductActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    /**
     * Selection mode read from the launch intent, defaulting to true when the extra is absent. In
     * single mode only the visible tab's selection is returned.
     */
    boolean single;
    String selectValue1;
    String selectValue2;
    /**
     * Kept as fields so returnData reads the selections from the same instances the pager shows.
     */
    TabSelectProduct1Fragment fragment1;
    TabSelectProduct2Fragment fragment2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_product;
    }

    @Override
    protected void initData() {
        // Sets up the shared title bar: a back icon, the title, and a right-hand text action in
        // the primary colour that triggers returnData.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("商品");
        ttTvR.setTextColor(getResources().getColor(R.color.colorPrimary));
        ttTvR.setText("发送");
        ttTvR.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            single = getIntent().getBooleanExtra("single", true);
        }
        // Tabs are cleared before setupWithViewPager refills them from the adapter; titles is
        // passed in the same order as the fragments, so index 0 is the page returnData treats as
        // fragment1.
        tabLayout.removeAllTabs();
        List<BaseFragment> datas = new ArrayList<>();
        String[] titles = new String[]{"商品", "通讯"};
        fragment1 = new TabSelectProduct1Fragment();
        fragment2 = new TabSelectProduct2Fragment();
        datas.add(fragment1);
        datas.add(fragment2);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), datas, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // With two pages this limit keeps both fragments retained off screen, so switching tabs
        // does not drop the other page's view or its selections before returnData reads them.
        viewPager.setOffscreenPageLimit(datas.size());
    }

    @Override
    protected void setListener() {

    }

    /**
     * Starts the picker for a result under requestCode code; the caller gets the extras from
     * returnData, or a cancelled result if the user leaves with the back icon.
     */
    public static void start(FragmentActivity context, int code, boolean single) {
        Intent intent = new Intent(context, SelectProductActivity.class);
        intent.putExtra("single", single);
        context.startActivityForResult(intent, code);
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                returnData();
                break;
        }
    }

    /**
     * Builds the result bundle. In single mode only the current tab is returned: page 0 gives
     * selectProductId and data1, and page 1 gives selectServiceId and data2. Otherwise both pairs
     * are returned. fragment1's id string is comma-joined, so rows with ids 12 and 15 give
     * "12,15", and nothing selected gives "".
     */
    private void returnData() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (single) {
            if (viewPager.getCurrentItem() == 0) {
                String productId = fragment1.getSelectData();
                bundle.putString("selectProductId", productId);
                bundle.putParcelableArrayList("data1", fragment1.getData());
            } else {
                String serviceId = fragment2.getSelectData();
                bundle.putString("selectServiceId", serviceId);
                bundle.putParcelableArrayList("data2", fragment2.getData());
            }
        } else {
            String productId = fragment1.getSelectData();
            String serviceId = fragment2.getSelectData();
            bundle.putString("selectProductId", productId);
            bundle.putString("selectServiceId", serviceId);

            bundle.putParcelableArrayList("data1", fragment1.getData());
            bundle.putParcelableArrayList("data2", fragment2.getData());
        }
        // The mode is echoed back so the caller knows which keys to expect.
        bundle.putBoolean("single", single);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    public boolean isSingle() {
        return single;
    }

    /**
     * These getters return "" instead of null, so callers can compare the values without null
     * checks.
     */
    public String getDefaultValue1() {
        return selectValue1 == null ? "" : selectValue1;
    }

    public String getDefaultValue2() {
        return selectValue2 == null ? "" : selectValue2;
    }

}
