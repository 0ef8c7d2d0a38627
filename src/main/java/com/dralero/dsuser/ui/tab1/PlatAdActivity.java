/*
 * Shows a page titled with a fixed string, holding a two-column staggered grid of twenty cells,
 * each inflated from item_plat_ad. convert reads no per-item data. The close view finishes the
 * activity through @OnClick.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PlatAdActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plat_ad;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("平台广告");
        MyAdapter myAdapter = new MyAdapter();

        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Two vertical columns, so twenty items lay out as ten rows of two cells.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(myAdapter);

        // placeholder items
        List<String> list=new ArrayList<>();
        // Twenty empty strings give the adapter twenty cells to inflate.
        for (int i=0;i<20;i++){
            list.add("");
        }
        myAdapter.setNewData(list);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each cell is bound to a String item from the list given in initData.
     */
    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_plat_ad);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.getView(R.id.iv_pro);
        }
    }
}
