/*
 * Shows a two-column staggered list of goods for one marketing activity, loaded page by page from
 * a server and driven by a pull-to-refresh layout. newFragment stores id, type and typeId in the
 * arguments, and initData reads them back, builds the grid and loads page one. onRefresh and
 * onLoadMore only change the shared page counter and call getList. The getList callback passes the
 * parsed list to setData, so page must already hold the page that was requested when the response
 * arrives. A running scroll total decides when the back-to-top image is shown.
 */
package com.dralero.dsuser.ui.tab1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.MutiProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.Tab1CateListBean;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab1CateListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page sent with the next request. It is incremented before a load-more and stepped back when
     * that load fails, so after a failure it again names the last page that loaded.
     */
    int page = 1;
    MutiProAdapter mAdapter;
    private String id, type, typeId;
    /**
     * Running sum of vertical scroll deltas in pixels since the last jump to the top. It is
     * compared with screenHeight to show or hide ivTop.
     */
    private int mScrollHeight = 0;
    private int screenHeight = 0;

    /**
     * The values go into the arguments Bundle under the keys initData reads back, so they survive
     * the system recreating the fragment.
     */
    public static Tab1CateListFragment newFragment(String id, String type, String typeId) {
        Tab1CateListFragment fragment = new Tab1CateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("typeId", typeId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab1_cate_list;
    }

    @Override
    protected void initData() {
        screenHeight = DisplayUtils.getDisplayHeight(mContext);
        id = mBundle.getString("id");
        type = mBundle.getString("type");
        typeId = mBundle.getString("typeId");
        // Padding values are raw pixels, not dp.
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MutiProAdapter();
        recyclerView.setAdapter(mAdapter);

        // The listener method is called directly so that page one is requested as soon as the
        // views are set up.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so the sum grows going down and shrinks
                // going up. With screenHeight 1920, scrolling 2000 px down shows ivTop; scrolling
                // 200 px back up leaves 1800 and hides it again.
                mScrollHeight += dy;
                if (mScrollHeight > screenHeight) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.iv_top)
    public void onViewClicked() {
        recyclerView.scrollToPosition(0);
        // A jump to the top reports no scroll distance through dy, so the counter is reset here to
        // match the new position.
        mScrollHeight = 0;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is advanced before the request because getList reads the field when it
        // builds its params.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page back to 1 makes setData replace the adapter contents instead of appending
        // to them.
        page = 1;
        getList();
    }

    private void getList() {
        // One request serves both refresh and load-more. It is tagged with this instance, the key
        // OkGo uses to cancel requests as a group.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/MarketingActivityAction/getListByActivityId")
                .tag(this)
                .params("id", id)
                .params("type", type)
                .params("typeId", typeId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Tab1CateListBean bean = JsonUtils.parseByGson(response.body(), Tab1CateListBean.class);
                        // A failed parse, or any getC() value other than "0", counts as failure.
                        // For a load-more the page is rolled back as in onError. A failed first
                        // page keeps page at 1 and leaves the list untouched.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more steps back so the same page is requested again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // smartRefresh becomes null once the view binding is cleared, and the
                        // response can arrive after that, hence the check. Both finish calls are
                        // made because this request may have started from either a refresh or a
                        // load-more.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Example with totalPage 3: page 2 appends and keeps load-more on, while page 3 appends and
     * turns it off on both the adapter and the layout.
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        // A missing list is treated as empty, so a refresh still clears the old items.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // Only an empty first page gets the empty view. An empty later page simply appends
        // nothing.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
