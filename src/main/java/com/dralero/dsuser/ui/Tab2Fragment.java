/*
 * Drives a category browsing screen in which a left list of entries chooses what fills the
 * right-hand area, using HTTP requests whose JSON replies are parsed into beans and handed to
 * quick adapters. Index 0 shows marketing activities, index 1 shows goods categories as tabs above
 * titled sections, and each later index is a service first-level category whose children fill the
 * grid. selectPageByIndex is the one switch: it records lPosition, clears the shared lists and
 * adapters, and starts the request for the new page. The adapters and click handlers read
 * lPosition to decide how to bind items and where to navigate. Replies arrive asynchronously, so
 * several callbacks check lPosition and the requested id and drop a reply for a page the user has
 * already left.
 */
package com.dralero.dsuser.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.GoodCateAllBean;
import com.dralero.dsuser.bean.PicListBean;
import com.dralero.dsuser.bean.event.ChangeTwoEvent;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tab1.ProListActivity;
import com.dralero.dsuser.ui.tab1.SearchActivity;
import com.dralero.dsuser.ui.tab1.Tab1CateListActivity;
import com.dralero.dsuser.ui.tab1.TxListActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.My2TopScrollView;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 服务分类
 */
public class Tab2Fragment extends BaseFragment {
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_cate3)
    LinearLayout llCate3;

    /**
     * First item of the booth image reply. It stays null until a non-empty successful reply
     * arrives, so a banner click before then does nothing.
     */
    private PicListBean.ListBean ggBean;

    MyAdapter1 mAdapter1;

    MyAdapter3 mAdapter3;

    MyAdapter4 mAdapter4;

    CategoryWithTitleAdapter mAdapter5;

    /**
     * Id of the first-level goods category on the selected tab. It is sent as pid, compared in
     * getChildByCateId to drop stale replies, and passed on to ProListActivity.
     */
    private String goodsCateId1;
    /**
     * Second-level goods id. MyAdapter3.setSePos sets it and getGoodsCate3 sends it as its pid.
     */
    private String goodsCateId2;

    /**
     * First-level goods categories in tab order, so tab index i maps to element i. It has to be
     * replaced together with the tabs.
     */
    private List<CateOneBean> cate1List = new ArrayList<>();

    /**
     * Left-hand entries. Indices 0 and 1 are the two fixed entries, and service first-level
     * categories from the server are appended after them, so service categories start at index 2.
     */
    private List<CateOneBean> lList = new ArrayList<>();

    /**
     * Index of the selected left entry. It decides the page content, how MyAdapter4 binds, where
     * grid clicks lead, and which async replies are accepted.
     */
    int lPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab2;
    }

    @Override
    protected void initData() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter1 = new MyAdapter1();
        recyclerView1.setAdapter(mAdapter1);

        // Four-column grid of second-level goods categories, driven by MyAdapter3.
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mAdapter3 = new MyAdapter3();
        recyclerView2.setAdapter(mAdapter3);

        // This grid sits inside the outer scroll view, so nested scrolling is turned off and the
        // grid is kept from taking focus, and the outer view does the scrolling.
        recyclerView3.setNestedScrollingEnabled(false);
        recyclerView3.setFocusable(false);
        recyclerView3.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter4 = new MyAdapter4();
        recyclerView3.setAdapter(mAdapter4);

        // Created here, but attached to recyclerView3 only when the goods page is selected.
        mAdapter5 = new CategoryWithTitleAdapter();


        // Hidden at start because page 0 is the default and the tabs are only used for index 1.
        llCate3.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        // The fixed entries are shown at once, so the list works before the service categories
        // arrive.
        lList.clear();
        lList.add(new CateOneBean("推荐"));
        lList.add(new CateOneBean("商品"));
        mAdapter1.setNewData(lList);
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/ServiceFirstTypeAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                        // Only a code of "0" counts as success. Service categories are appended
                        // after the fixed entries and never replace them.
                        if (null != bean && bean.getC().equals("0")) {
                            lList.addAll(bean.getD().getList());
                            mAdapter1.setNewData(lList);
                        }
                    }
                });

        // Loads the banner image with imgType 1.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/BoothPromotionAction/getBoothImg").tag(this)
                .params("imgType",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PicListBean bean = JsonUtils.parseByGson(response.body(), PicListBean.class);
                        if (null != bean) {
                            if (bean.getC().equals("0")) {
                                // An empty list or a non-zero code falls back to the bundled
                                // image. A reply that fails to parse leaves the view as it is.
                                if (bean.getD().getList().size() > 0) {
                                    ViewUtils.loadImage(mContext, bean.getD().getList().get(0).getImgUrl(), ivGg);
                                    ggBean = bean.getD().getList().get(0);
                                } else {
                                    ivGg.setImageResource(R.mipmap.home_gg);
                                }
                            } else {
                                ivGg.setImageResource(R.mipmap.home_gg);
                            }
                        }
                    }
                });

        // Loads page 0's content, matching the initial lPosition of 0.
        getTjCate();
    }

    @Override
    protected void setListener() {
        scrollView.setImageViewOnClickGoToFirst(ivTop);
        // A tap on the entry that is already selected is ignored. The empty id makes the goods
        // page default to its first tab.
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if (lPosition != position) {
                selectPageByIndex(position, "");
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab position is used as an index into cate1List, which relies on the tabs
                // having been added in list order by getGoodsCate1.
                goodsCateId1 = cate1List.get(tab.getPosition()).getId();
                getChildByCateId(goodsCateId1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Moves the highlight first, so goodsCateId2 is updated before the third-level request
        // reads it.
        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter3.setSePos(position);
                getGoodsCate3();
            }
        });

        mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The branch follows the current page. Page 0 opens an activity list by title,
                // page 1 opens a goods list with all three category ids, and service pages open a
                // service list under serviceCate1.
                if (lPosition == 0) {
                    Tab1CateListActivity.start(mContext, mAdapter4.getItem(position).getId(), mAdapter4.getItem(position).getTitle());
                }
                if (lPosition == 1) {
                    ProListActivity.start(mContext, mAdapter4.getItem(position).getName(), goodsCateId1, goodsCateId2, mAdapter4.getItem(position).getId());
                }
                if (lPosition > 1) {
                    TxListActivity.start(mContext, serviceCate1, mAdapter4.getItem(position).getId(), mAdapter4.getItem(position).getName(), "");
                }
            }
        });
    }

    /**
     * Fills the tab bar with first-level goods categories and selects the tab whose id equals
     * cate1. Selecting a tab triggers getChildByCateId through the tab listener.
     */
    private void getGoodsCate1(String cate1) {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsFirstTypeAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                cate1List = bean.getD().getList();
                                if (cate1List.size() > 0) {
                                    for (int i = 0; i < cate1List.size(); i++) {

                                        tabLayout.addTab(tabLayout.newTab().setText(cate1List.get(i).getName()));
                                    }

                                    // The last matching index wins. With no match, including an
                                    // empty cate1, the first tab is used. Example: ids a, b, c
                                    // with cate1 "c" give tab 2.
                                    int tab = 0;
                                    for (int i = 0; i < cate1List.size(); i++) {
                                        if (cate1List.get(i).getId().equals(cate1)) {
                                            tab = i;
                                        }
                                    }
                                    // TabLayout selects the first tab as soon as it is added,
                                    // which already fires onTabSelected for index 0. Selecting
                                    // index 0 again only fires onTabReselected, which does
                                    // nothing. Any other index fires a second load, and the id
                                    // check in getChildByCateId discards the first reply.
                                    tabLayout.getTabAt(tab).select();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads second-level categories under goodsCateId1, shows them collapsed to four unless
     * tv_more is selected, then selects the first one and loads its children. With none, the grid
     * shows an empty view.
     */
    private void getGoodsCate2() {
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/GoodsSecondTypeAction/getListByPid").tag(this)
                .params("pid", goodsCateId1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                goodsCate2List = bean.getD().getList();
                                // Example: with 7 categories, the collapsed state shows subList(0,
                                // 4) and the expanded state shows all 7.
                                if (goodsCate2List.size() > 4) {

                                    mAdapter3.setNewData(tvMore.isSelected() ? goodsCate2List : goodsCate2List.subList(0, 4));
                                } else {
                                    mAdapter3.setNewData(goodsCate2List);
                                }

                                if (goodsCate2List.size() > 0) {
                                    // setSePos must run before getGoodsCate3 because it is what
                                    // sets goodsCateId2 to the first category's id.
                                    mAdapter3.setSePos(0);
                                    getGoodsCate3();
                                } else {
                                    mAdapter4.setEmptyView(createEmptyView());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads third-level categories under goodsCateId2 into the grid. An empty list shows the empty
     * view.
     */
    private void getGoodsCate3() {
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/GoodsThirdTypeAction/getListByPid").tag(this)
                .params("pid", goodsCateId2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                mAdapter4.setNewData(bean.getD().getList());
                                if (bean.getD().getList().size() == 0) {
                                    mAdapter4.setEmptyView(createEmptyView());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Id of the selected service entry, set by selectPageByIndex for indices above 1. It is sent
     * as pid and later passed to TxListActivity.
     */
    private String serviceCate1;

    private void getServiceCate2() {
        // The pid is captured here so the callback can compare it with serviceCate1 as it stands
        // when the reply arrives.
        String pid = serviceCate1;
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceSecondTypeAction/getListByPid").tag(this)
                .params("pid", pid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops stale replies. Example: the user taps the service entry at index 2
                        // and then the one at 3, and index 2's reply arrives after serviceCate1
                        // has changed, so it is ignored.
                        if (null != response && lPosition > 1 && TextUtils.equals(pid, serviceCate1)) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                mAdapter4.setNewData(bean.getD().getList());
                            }
                        }
                    }
                });
    }

    /**
     * Clears the grid first, so old items do not stay on screen while the marketing activity list
     * loads. The reply is applied only while page 0 is still selected.
     */
    private void getTjCate() {
        mAdapter4.clear();
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/MarketingActivityAction/getActivityList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response && lPosition == 0) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                mAdapter4.setNewData(bean.getD().getList());
                            }
                        }
                    }
                });

    }


    @OnClick({R.id.tt_search, R.id.iv_gg, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gg:
                // Nothing happens for a default banner (ifDefault other than "N") or for a type
                // other than "1" (service detail) or "0" (goods detail).
                if (null != ggBean && ggBean.getIfDefault().equals("N")) {
                    switch (ggBean.getType()) {
                        case "1":
                            TxDetailActivity.start(mContext, ggBean.getServiceId(), "", ggBean.getBoothPromotionId(), ggBean.getJumpType());
                            break;
                        case "0":
                            ProDetailActivity.start(mContext, ggBean.getGoodsId(), "",
                                    ggBean.getBoothPromotionId(), ggBean.getJumpType());
                            break;
                    }
                }
                break;
            case R.id.tt_search:
                // Offers two search kinds. The product image starts SearchActivity with false and
                // the service image starts it with true, and each choice closes the dialog.
                DialogUtils.showDialog(getFragmentManager(), R.layout.layout_search_type, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        ImageView ivPro = holder.getView(R.id.iv_pro);

                        ivPro.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SearchActivity.start(mContext, false, "");
                                dialog.dismiss();
                            }
                        });

                        ImageView ivJn = holder.getView(R.id.iv_tx);
                        ivJn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SearchActivity.start(mContext, true, "");
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.tv_more:
                // Toggles between collapsed and expanded, swaps the label between its two texts,
                // and reapplies the four-item rule to the cached second-level list.
                tvMore.setSelected(!tvMore.isSelected());
                tvMore.setText(tvMore.isSelected() ? "收起" : "更多");
                if (goodsCate2List.size() > 4) {
                    mAdapter3.setNewData(tvMore.isSelected() ? goodsCate2List : goodsCate2List.subList(0, 4));
                } else {
                    mAdapter3.setNewData(goodsCate2List);
                }

                break;
        }
    }

    /**
     * Switches the right-hand area to the page of the given left index. cate1Id preselects a goods
     * tab when position is 1 and is ignored otherwise.
     */
    public void selectPageByIndex(int position, String cate1Id) {
        lPosition = position;
        // Redraws the left list so MyAdapter1 highlights the new lPosition.
        mAdapter1.notifyDataSetChanged();
        llCate3.setVisibility(View.GONE);
        tabLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Clears the previous page's tabs and data, so a tab index can never map to a category
        // from an earlier load.
        cate1List.clear();
        tabLayout.removeAllTabs();
        mAdapter3.clear();
        mAdapter4.clear();

        // Pages 0 and above 1 share MyAdapter4 in a three-column grid. Page 1 swaps in mAdapter5
        // with a linear layout because each of its rows is a titled section.
        if (position == 0) {
            recyclerView3.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerView3.setAdapter(mAdapter4);
            mAdapter4.notifyDataSetChanged();
            getTjCate();

        } else if (position == 1) {
            recyclerView3.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView3.setAdapter(mAdapter5);
            mAdapter5.notifyDataSetChanged();
            getGoodsCate1(cate1Id);
        } else {
            // Indices above 1 are the appended service categories, so the entry's own id becomes
            // the parent for the request.
            serviceCate1 = mAdapter1.getItem(position).getId();
            recyclerView3.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            recyclerView3.setAdapter(mAdapter4);
            getServiceCate2();
        }
    }


    /**
     * The highlight compares each row's layout position with lPosition, so after lPosition changes
     * the whole list must be redrawn.
     */
    class MyAdapter1 extends BaseQuickAdapter<CateOneBean, BaseViewHolder> {

        public MyAdapter1() {
            super(R.layout.item_tab2_left);
        }

        @Override
        protected void convert(BaseViewHolder helper, CateOneBean item) {
            TextView tv = helper.getView(R.id.tv_content);
            tv.setText(item.getName());
            tv.setSelected(lPosition == helper.getLayoutPosition());
        }
    }


    class MyAdapter3 extends BaseQuickAdapter<CateOneBean, BaseViewHolder> {
        /**
         * Index of the highlighted second-level category, starting at 0.
         */
        int sePos = 0;


        public MyAdapter3() {
            super(R.layout.item_tab2_top);
        }

        public void setSePos(int sePos) {
            this.sePos = sePos;
            // An out-of-range index is still stored, but goodsCateId2 keeps its previous value.
            if (sePos < getItemCount()) {
                goodsCateId2 = getItem(sePos).getId();
            }
            notifyDataSetChanged();
        }

        /**
         * Empties the backing list in place and redraws.
         */
        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder holder, CateOneBean item) {
            TextView tv = holder.getView(R.id.tv_content);
            tv.setText(item.getName());
            tv.setSelected(holder.getLayoutPosition() == sePos);
        }
    }


    /**
     * Shows activities, service children and third-level goods in one grid. All three arrive as
     * CateOneBean, but they fill different fields.
     */
    class MyAdapter4 extends BaseQuickAdapter<CateOneBean, BaseViewHolder> {

        public MyAdapter4() {
            super(R.layout.item_tab2_cate);
        }

        public void clear() {
            getData().clear();
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, CateOneBean item) {
            TextView tv = helper.getView(R.id.tv_content);
            // Activity items on page 0 carry a title and icon. The other pages use name and
            // imgUrl.
            if (lPosition == 0) {
                tv.setText(item.getTitle());
                ViewUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_pic));
            } else {
                tv.setText(item.getName());
                ViewUtils.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_pic));
            }
        }
    }


    @Override
    public void onStart() {
        // Registration spans onStart to onStop, so events posted while the fragment is stopped are
        // not delivered to it.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it rebuilds views. It opens the goods page with the event's
     * first-level id preselected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTwo(ChangeTwoEvent event) {
        selectPageByIndex(1, event.getCate1());
    }


    /**
     * 商品
     */
    private List<CateOneBean> goodsCate2List;

    /**
     * Loads the second level together with its children for the goods page into mAdapter5. A
     * non-zero code shows the server message as a toast.
     */
    private void getChildByCateId(String id) {
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/GoodsSecondTypeAction/getAllChildListByPid").tag(this)
                .params("pid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is applied only while the goods page is still shown and the
                        // requested id is still the selected tab's id, so replies for earlier tabs
                        // are dropped.
                        if (null != response && lPosition == 1 && TextUtils.equals(id, goodsCateId1)) {
                            GoodCateAllBean bean = JsonUtils.parseByGson(response.body(), GoodCateAllBean.class);
                            if (bean == null) return;
                            if (bean.getC().equals("0")) {
                                mAdapter5.setNewData(bean.getD().getList());
                                if (bean.getD().getList().size() == 0) {
                                    mAdapter5.setEmptyView(createEmptyView());
                                }
                            } else {
                                ToastUtils.showToast(bean.getM());
                            }
                        }
                    }
                });
    }

    /**
     * Each row is a titled second-level section holding a nested three-column grid of its
     * children.
     */
    private class CategoryWithTitleAdapter extends BaseQuickAdapter<GoodCateAllBean.DBean.ListBean, BaseViewHolder> {

        public CategoryWithTitleAdapter() {
            super(R.layout.item_tab2_cate_with_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodCateAllBean.DBean.ListBean item) {
            helper.setText(R.id.tv_cate_name, item.getName());
            RecyclerView rcv = helper.getView(R.id.rcv_list);
            // A new inner adapter is built on each bind over the item's child list, so recycled
            // rows always show the current section.
            BaseQuickAdapter mAdapter = new BaseQuickAdapter<GoodCateAllBean.DBean.ListBean.ChildListBean,
                    BaseViewHolder>(R.layout.item_tab2_cate_with_title_list, item.getChildList()) {

                @Override
                protected void convert(BaseViewHolder helper, GoodCateAllBean.DBean.ListBean.ChildListBean item) {

                    ViewUtils.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_sub_pic));
                    helper.setText(R.id.tv_sub_name, item.getName());
                }
            };

            rcv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodCateAllBean.DBean.ListBean.ChildListBean childItem =
                            (GoodCateAllBean.DBean.ListBean.ChildListBean) adapter.getItem(position);
                    // Passes the selected tab id, the section id and the child id as strings. The
                    // inner item shadows the outer one, so the section is read from the enclosing
                    // convert's item.
                    ProListActivity.start(mContext, childItem.getName(), goodsCateId1, String.valueOf(item.getId()),
                            String.valueOf(childItem.getId()));
                }
            });
            rcv.setAdapter(mAdapter);
        }
    }
}
