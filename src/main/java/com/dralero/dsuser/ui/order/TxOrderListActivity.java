/*
 * Shows orders in five tabs inside a ViewPager. The first four tabs are TxOrderFragment, each
 * given a different status argument, and the fifth is a TxOrderDzFragment. start passes the tab to
 * open, and initData builds the fragments, adapter and tabs once. Each time the activity comes
 * back after being stopped, every tab is asked to reload.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class TxOrderListActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Order matters: the titles in initData and the casts in refreshFragment assume
     * TxOrderFragment at indices 0 to 3 and TxOrderDzFragment at index 4.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * position is the tab index, 0 to 4. initData reads it back and falls back to 0 when the extra
     * is absent.
     */
    public static void start(Context context,int position) {
        Intent intent = new Intent(context, TxOrderListActivity.class);
        intent.putExtra("tabPos",position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_order_list;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("通讯订单");
        int tabPos = getIntent().getIntExtra("tabPos", 0);
        String[] title = {"全部", "待付款", "待使用", "待评价", "专业定制"};
        TxOrderFragment first = new TxOrderFragment();
        Bundle firstBundle = new Bundle();
        // The first tab gets an empty status. The next three get "0", "1" and "2", pairing with
        // the titles at the same index.
        firstBundle.putString("status","");
        first.setArguments(firstBundle);
        TxOrderFragment second = new TxOrderFragment();
        Bundle secondBundle = new Bundle();
        secondBundle.putString("status","0");
        second.setArguments(secondBundle);
        TxOrderFragment third = new TxOrderFragment();
        Bundle thirdBundle = new Bundle();
        thirdBundle.putString("status","1");
        third.setArguments(thirdBundle);
        TxOrderFragment four = new TxOrderFragment();
        Bundle fourBundle = new Bundle();
        fourBundle.putString("status","2");
        four.setArguments(fourBundle);
        fragments.add(first);
        fragments.add(second);
        fragments.add(third);
        fragments.add(four);
        // The fifth tab gets no status argument.
        fragments.add(new TxOrderDzFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Called after the adapter is attached so the index can be resolved. ViewPager clamps it
        // to the page range, so a tabPos of 7 opens the fifth tab.
        viewPager.setCurrentItem(tabPos);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only after onStop, never on first launch, so returning from another
        // screen reloads every tab without a double load at startup.
        refreshFragment();
    }

    public void refreshFragment(){
        // The fixed count of 4 and both casts depend on the fragment order built in initData.
        // Adding or moving a tab means changing this method as well.
        for(int i = 0;i < 4;i++){
            ((TxOrderFragment)fragments.get(i)).refreshData();
        }
        ((TxOrderDzFragment)fragments.get(4)).refresh();
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
