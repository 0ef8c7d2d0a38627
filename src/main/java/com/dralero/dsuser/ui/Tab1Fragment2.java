/*
 * Home tab page made of first-level category tabs, a grid of second-level categories, an ad image
 * and a paged goods grid filtered by the selected first-level category. initData requests the tab
 * list. Selecting a tab stores its id in id1, reloads the second-level grid and refreshes the
 * goods from page 1. id1 is the shared state read by initCate2, getList and both category click
 * handlers. The ad image is fetched once, and clicking it opens a product or service detail page
 * depending on the stored entry. Goods paging uses the same page counter scheme as the scene list:
 * raise before load-more, roll back on failure.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.ProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.bean.PicListBean;
import com.dralero.dsuser.bean.event.ChangeTwoEvent;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tab1.ProCateListActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.My2TopScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Tab1Fragment2 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerViewCate)
    RecyclerView recyclerViewCate;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private int page = 1;
    private ProAdapter mAdapter;
    /**
     * Cast to MainActivity so the "more" footer can switch the activity's fragment.
     */
    MainActivity activity;
    /**
     * Server-ordered first-level categories; tab positions index into this list.
     */
    private List<CateOneBean> cate1List;
    /**
     * Full second-level list; the grid may show only its first nine entries, and item positions
     * index into this list.
     */
    private List<CateOneBean> cate2List;
    /**
     * Id of the selected first-level category, sent by initCate2 and getList and posted by the
     * footer click.
     */
    private String id1;
    private CateAdapter cateAdapter;
    /**
     * Single "more" cell, built from the same layout as the category cells, shown as a footer when
     * there are at least nine second-level categories.
     */
    private View footerCateView;
    /**
     * First ad entry from the server; stays null until loaded, and clicks are ignored while it is
     * null.
     */
    private PicListBean.ListBean ggBean;

    @Override
    protected void initData() {
        activity = (MainActivity) getActivity();
        initTabLayout();
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);

        // Five columns; with the footer laid out as a flow item, nine categories plus "more" fill
        // two rows.
        recyclerViewCate.setLayoutManager(new GridLayoutManager(mContext, 5));
        cateAdapter = new CateAdapter();
        recyclerViewCate.setAdapter(cateAdapter);
        footerCateView = View.inflate(mContext, R.layout.view_category_menu, null);
        ImageView baseCategoryImageView = footerCateView.findViewById(R.id.baseCategoryImageView);
        baseCategoryImageView.setImageResource(R.mipmap.home_more);
        TextView tv = footerCateView.findViewById(R.id.baseCategoryTextView);
        tv.setText("更多");
        cateAdapter.setFooterViewAsFlow(true);

        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/BoothPromotionAction/getBoothImg")
                .tag(this)
                .params("imgType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PicListBean bean = JsonUtils.parseByGson(response.body(), PicListBean.class);
                        // A null parse result leaves the image untouched; a non-"0" code or an
                        // empty list shows the bundled default image.
                        if (bean != null) {
                            if (bean.getC().equals("0")) {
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
    }

    private void initTabLayout() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsFirstTypeAction/getList").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                    if (bean != null && bean.getC().equals("0")) {
                        cate1List = bean.getD().getList();
                        if (bean.getD().getList().size() > 0) {
                            for (int i = 0; i < cate1List.size(); i++) {
                                // Tabs are added in list order so tab.getPosition() maps straight
                                // back into cate1List.
                                tabLayout.addTab(tabLayout.newTab().setText(cate1List.get(i).getName()));
                            }
                            // Adding the first tab to an empty TabLayout selects it and fires the
                            // listener below, which also refreshes the goods list.
                            id1 = cate1List.get(0).getId();
                            initCate2();
                        }
                    }
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching category changes id1 before both reloads, so the second-level grid and
                // the goods use the new id.
                id1 = cate1List.get(tab.getPosition()).getId();
                initCate2();
                onRefresh(smartRefresh);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initCate2() {
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/GoodsSecondTypeAction/getListByPid")
                .tag(this)
                .params("pid", id1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                cate2List = bean.getD().getList();
                                // Existing footers are removed first so repeated loads never stack
                                // more than one "more" cell.
                                cateAdapter.removeAllFooterView();
                                // With 12 categories, 9 cells plus "more" are shown; with exactly
                                // 9, the same; with 8, all 8 are shown and there is no footer.
                                if (bean.getD().getList().size() >= 9) {
                                    cateAdapter.addFooterView(footerCateView);
                                    cateAdapter.setNewData(cate2List.subList(0, 9));
                                } else {
                                    cateAdapter.setNewData(cate2List);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab12;
    }


    @Override
    protected void setListener() {
        // Unlike the scene list, both pull-down refresh and load-more are enabled here.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Connects the ivTop button to the scroll view so it scrolls back to the top.
        scrollView.setImageViewOnClickGoToFirst(ivTop);
        footerCateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches MainActivity to fragment index 1, then posts the current category id
                // for whatever receives ChangeTwoEvent.
                activity.changeFragment(1);
                EventBus.getDefault().post(new ChangeTwoEvent(id1));
            }
        });
        cateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions 0 to 8 map directly into cate2List because the shown sublist starts at
            // index 0.
            if (position != 9) {
                ProCateListActivity.start(mContext, cate2List.get(position).getName(), id1, cate2List.get(position).getId());
            }
        });
    }


    @OnClick(R.id.iv_gg)
    public void onViewClicked() {
        if (ggBean != null) {
            // Only entries marked "N" navigate: type "0" opens a product, type "1" opens a
            // service, and any other type does nothing.
            if (ggBean.getIfDefault().equals("N")) {
                switch (ggBean.getType()) {
                    case "0":
                        ProDetailActivity.start(mContext, ggBean.getGoodsId(), "", ggBean.getBoothPromotionId(), ggBean.getJumpType());
                        break;
                    case "1":
                        TxDetailActivity.start(mContext, ggBean.getServiceId(), "", ggBean.getBoothPromotionId(), ggBean.getJumpType());
                        break;
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    private void getList() {
        // Requests 30 goods per page, filtered by the selected first-level category id1.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsAction/getList")
                .tag(this)
                .params("page", page)
                .params("limit", 30)
                .params("firstTypeId", id1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Same merge rules as page 1 versus later pages; for example, page 2 of totalPage 2 is
     * appended and load-more is then turned off.
     */
    private void setData(List<GoodsBean> rows, int totalPage) {
        List<GoodsBean> data = null;
        if (rows == null) {
            data = new ArrayList<>();
        } else {
            data = rows;
        }
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }


    /**
     * Binds each second-level category to a category cell, showing its image loaded from a URL and
     * its name.
     */
    private class CateAdapter extends BaseQuickAdapter<CateOneBean, BaseViewHolder> {

        public CateAdapter() {
            super(R.layout.view_category_menu);
        }

        @Override
        protected void convert(BaseViewHolder helper, CateOneBean item) {
            ImageView view = helper.getView(R.id.baseCategoryImageView);
            ViewUtils.loadImage(mContext, item.getImgUrl(), view);
            helper.setText(R.id.baseCategoryTextView, item.getName());
        }
    }
}
