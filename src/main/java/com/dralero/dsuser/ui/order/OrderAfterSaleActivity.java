/*
 * Hosts two tabs in a NoScrollViewPager, one showing OrderAfter1ProFragment and the other
 * OrderAfter2TxFragment. It opens on the tab whose index start put in the intent. The back icon in
 * the title bar finishes the activity.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderAfterSaleActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * pos is the tab index to open: 0 for the first tab, 1 for the second.
     */
    public static void start(Context mContext, int pos) {
        Intent intent = new Intent(mContext, OrderAfterSaleActivity.class);
        intent.putExtra("pos", pos);
        mContext.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_after_sale;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("售后");
        // Defaults to the first tab when the intent carries no pos.
        int pos = getIntent().getIntExtra("pos", 0);
        String[] tabs = {"商品", "通讯"};
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new OrderAfter1ProFragment());
        fragments.add(new OrderAfter2TxFragment());
        // The fragments list and tabs array share an index, so fragment i gets the title tabs[i].
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Set after setupWithViewPager, so the tab strip follows the selected page.
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
