/*
 * Sets up a two-page ranking screen: it fills the title text, builds two child fragments behind a
 * non-swiping ViewPager and links a TabLayout to it. initData does all the work, and it opens on
 * the second page.
 */
package com.dralero.dsuser.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment extends BaseFragment {


    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    @Override
    protected void initData() {
        ttContent.setText("排行榜");
        // List order must match the title array: index 0 is Tab3Fragment2 under "商品", index 1 is
        // Tab3Fragment1 under "通讯".
        List<BaseFragment> list = new ArrayList<>();
        list.add(new Tab3Fragment2());
        list.add(new Tab3Fragment1());
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(),list, new String[]{"商品","通讯"});
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Index 1 opens on Tab3Fragment1, the "通讯" page, instead of the first tab.
        viewPager.setCurrentItem(1);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3;
    }

}
