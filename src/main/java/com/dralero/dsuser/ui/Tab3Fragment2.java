/*
 * Builds a two-page tabbed screen. initData creates two child fragments and wraps them, with their
 * titles, in a FragmentAdapter on the child fragment manager. It then attaches that adapter to the
 * pager and links the tab strip to the pager.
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

public class Tab3Fragment2 extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Override
    protected void initData() {
        List<BaseFragment> list = new ArrayList<>();
        list.add(new Tab3Fragment23());
        list.add(new Tab3Fragment11());
        // The two titles are written in the same order as the fragments added above.
        FragmentAdapter mAdapter = new FragmentAdapter(getChildFragmentManager(),list, new String[]{"销量榜","店铺榜"});
        viewPager.setAdapter(mAdapter);
        // This runs once the adapter is in place, so the tab strip can build its tabs from that
        // adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab32;
    }
}
