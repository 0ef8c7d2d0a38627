/*
 * Shows one shop's goods as a paged, pull-to-refresh list and records which rows the user has
 * picked for SelectProductActivity. initData reads the current shop id and loads page 1. Pulling
 * down reloads from page 1, and scrolling past the end asks for the next page; both go through
 * getList, whose results setData either replaces or appends depending on page. Taps on a row, and
 * on a row's status view, follow the activity's isSingle mode: either one selected row at a time,
 * or independent toggles. The activity later calls getSelectData and getData, which read the
 * selection flags straight from the adapter's rows.
 */
package com.dralero.dsuser.rongyun.pro;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TabSelectProduct1Fragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    MyAdapter mAdapter;
    /**
     * Page the latest request asked for: 1 means the rows are replaced and higher values append.
     * getList's callbacks lower it again when an advance fails.
     */
    private int page = 1;
    /**
     * Filled from saved preferences in initData and sent with every list request.
     */
    String shopId = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_select_product;
    }

    @Override
    protected void initData() {
        shopId = SpUtils.getCurShopId();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loads page 1 by calling the refresh handler directly; no pull gesture is involved.
        onRefresh(smartRefresh);
    }

    /**
     * Uses mAdapter, so it relies on initData having created the adapter first.
     */
    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast expects the host to be SelectProductActivity, whose mode decides the
                // rule below.
                SelectProductActivity activity = (SelectProductActivity) getActivity();
                List<SelectProductResponse.ListBean> data = mAdapter.getData();
                if (data == null) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    boolean selected = data.get(i).isSelected();
                }
                // Single mode selects exactly the tapped row and clears all others, even if the
                // tapped row was already selected; multi mode flips only the tapped row. With row
                // 0 selected, tapping row 2 leaves only row 2 selected in single mode, while in
                // multi mode both rows stay selected.
                for (int i = 0; i < data.size(); i++) {
                    if (activity.isSingle()) {
                        if (i == position) {
                            data.get(i).setSelected(true);
                        } else {
                            data.get(i).setSelected(false);
                        }
                    } else {
                        if (i == position) {
                            data.get(i).setSelected(!data.get(i).isSelected());
                        }
                    }
                }
                // A full refresh is needed because in single mode rows other than the tapped one
                // may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request and steps back again if that request
        // fails.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the list instead of appending to it.
        page = 1;
        getList();
    }

    private void getList() {
        String url = "http://203.0.113.10:8080/dssc/action/PublicAction/getAllGoodsOrServiceByShopId";
        PostRequest request = OkGo.<String>post(url);
        // Tagging with the fragment lets its pending requests be cancelled by tag through OkGo.
        request.tag(this);
        request.params("type", 0);
        request.params("shopId", shopId);
        // page is read when the request is built, so the value sent is the one set just before
        // getList.
        request.params("page", page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SelectProductResponse result = JsonUtils.parseByGson(response.body(), SelectProductResponse.class);
                if (result != null) {
                    // Only a c of "0" counts as success; a parse failure or any other code falls
                    // through to the page rollback below.
                    if (result.getC().equals("0")) {
                        if (result.getD() == null) {
                            // With no data block the current page is passed as totalPage, so page
                            // < totalPage is false and loading more is switched off. An empty list
                            // is then shown or appended.
                            setData(null, page);
                        } else {
                            setData(result.getD().getList(), result.getD().getTotalPage());
                        }
                        return;
                    }
                }
                // Undoes the increment from onLoadMore so the next load asks for the same page
                // again; a failed load of page 3 leaves page at 2, and page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same rollback applies when the request itself fails.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, stopping whichever indicator, refresh or load
                // more, was started.
                super.onFinish();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    public class MyAdapter extends BaseQuickAdapter<SelectProductResponse.ListBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_tab_select_product1_fragment_list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, SelectProductResponse.ListBean item) {
            TextView tvStatus = helper.getView(R.id.status);
            tvStatus.setSelected(item.isSelected());
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectProductActivity activity = (SelectProductActivity) getActivity();
                    List<SelectProductResponse.ListBean> data = getData();
                    if (data == null) {
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        boolean selected = data.get(i).isSelected();
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (activity.isSingle()) {
                            // getAdapterPosition is read at click time, so the index matches the
                            // row's current place even if rows were added after binding.
                            if (i == helper.getAdapterPosition()) {
                                data.get(i).setSelected(true);
                            } else {
                                data.get(i).setSelected(false);
                            }
                        } else {
                            if (i == helper.getAdapterPosition()) {
                                data.get(i).setSelected(!data.get(i).isSelected());
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            RoundImageView roundImageView = helper.getView(R.id.icon);
            ViewUtils.loadImage(mContext, item.getCoverImg(), roundImageView);
            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.money, AmountUtil.changeF2Y(item.getMinPrice()));
        }
    }

    /**
     * Replaces the rows when page is 1 and appends them otherwise. Load more stays on, in both the
     * adapter and the refresh layout, only while page < totalPage: with totalPage 3, page 2 keeps
     * it on and page 3 turns it off. The empty view is set only for an empty first page, so an
     * empty later page leaves the existing rows in place.
     */
    private void setData(List<SelectProductResponse.ListBean> list, int totalPage) {
        list = list == null ? new ArrayList<>() : list;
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
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * Parcelable summary of one selected row, returned to the caller in the result bundle as
     * data1. writeToParcel and the Parcel constructor must keep the same field order (id, name,
     * price, img), or values land in the wrong fields.
     */
    public static class SelectProductData implements Parcelable {
        private String id;
        private String name;
        private String price;
        private String img;

        public String getImg() {
            return img == null ? "" : img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public SelectProductData() {
        }

        protected SelectProductData(Parcel in) {
            id = in.readString();
            name = in.readString();
            price = in.readString();
            img = in.readString();
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(price);
            dest.writeString(img);
        }

        /**
         * Needed by Parcelable so the receiving side can rebuild the list from the bundle.
         */
        public final static Creator<SelectProductData> CREATOR = new Creator<SelectProductData>() {
            @Override
            public SelectProductData createFromParcel(Parcel in) {
                return new SelectProductData(in);
            }

            @Override
            public SelectProductData[] newArray(int size) {
                return new SelectProductData[size];
            }
        };
    }

    /**
     * Builds a new list holding only the selected rows, with price taken from minPrice; it is
     * empty when nothing is selected. It reads mAdapter, so initData must already have run.
     */
    public ArrayList<SelectProductData> getData() {
        ArrayList<SelectProductData> list = new ArrayList<>();
        List<SelectProductResponse.ListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SelectProductResponse.ListBean bean = data.get(i);
            boolean isSelected = bean.isSelected();
            if (isSelected) {
                SelectProductData productData = new SelectProductData();
                productData.setId(bean.getId());
                productData.setName(bean.getName());
                productData.setPrice(bean.getMinPrice());
                productData.setImg(bean.getCoverImg());
                list.add(productData);
            }
        }
        return list;
    }

    /**
     * Joins the ids of selected rows with commas and drops the trailing comma: ids 7 and 9 give
     * "7,9," and then "7,9". With no selection the buffer is empty and "" is returned.
     */
    public String getSelectData() {
        StringBuffer stringBuffer = new StringBuffer();
        List<SelectProductResponse.ListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SelectProductResponse.ListBean bean = data.get(i);
            boolean isSelected = bean.isSelected();
            if (isSelected) {
                stringBuffer.append(bean.getId() + ",");
            }
        }
        return "".equals(stringBuffer.toString().trim()) ? "" : stringBuffer.substring(0, stringBuffer.length() - 1);
    }

}
