/*
 * Nests a second level of ranking tabs: two child fragments in a non-swiping ViewPager, paired
 * with a TabLayout. It is built once in initData and has no listeners of its own.
 */
package com.dralero.dsuser.ui;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment1 extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    @Override
    protected void initData() {
        List<BaseFragment> list = new ArrayList<>();
        // Position pairs with the titles: Tab3Fragment12 sits under "销量榜", Tab3Fragment13 under
        // "好评榜".
        list.add(new Tab3Fragment12());
        list.add(new Tab3Fragment13());
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(),list, new String[]{"销量榜","好评榜"});
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab31;
    }

}
