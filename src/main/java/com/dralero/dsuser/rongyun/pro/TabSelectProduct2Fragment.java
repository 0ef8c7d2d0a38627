/*
 * Shows a shop's products in a paged, pull-to-refresh list and lets the user mark items as
 * selected. The hosting SelectProductActivity's isSingle flag decides whether one item or several
 * can be selected. initData reads the current shop id, attaches MyAdapter and loads the first
 * page. Refresh and load-more both go through getList, which posts the shop id and page number and
 * passes a successful result to setData. Selection is kept as the selected flag on each ListBean
 * in the adapter's data, and getData and getSelectData read it back as Parcelable
 * SelectProductData objects or as a comma-joined id string.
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

public class TabSelectProduct2Fragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    MyAdapter mAdapter;
    /**
     * Current page, starting at 1; onLoadMore raises it before the request, and getList's failure
     * paths lower it again so the next load-more asks for the same page.
     */
    private int page = 1;
    /**
     * Read only in initData, so a later change of the stored shop takes effect only when initData
     * runs again.
     */
    String shopId = "";

    @Override
    protected void initData() {
        shopId = SpUtils.getCurShopId();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // mAdapter must already exist here because the response is written into it by setData.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the host to be SelectProductActivity; isSingle is read again
                // on every click, so the mode can change between clicks.
                SelectProductActivity activity = (SelectProductActivity) getActivity();
                List<SelectProductResponse.ListBean> data = mAdapter.getData();
                if (data == null) return;
                for (int i = 0; i < data.size(); i++) {
                    boolean selected = data.get(i).isSelected();
                }
                // In single mode the clicked row is set and every other row is cleared, so
                // clicking an already selected row keeps it selected; in multi mode only the
                // clicked row toggles. Example: in multi mode with rows 0 and 2 selected, clicking
                // row 2 leaves only row 0 selected.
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
                // Every row is rebound because single mode can change the flags of rows other than
                // the clicked one.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new list of the selected rows in adapter order, or an empty list when none is
     * selected; price takes getPriceFirst and price2 takes getPriceFirstUnit, and whoever reads
     * the result must use that same mapping.
     */
    public ArrayList<SelectProductData> getData() {
        ArrayList<SelectProductData> list = new ArrayList<>();
        List<SelectProductResponse.ListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SelectProductResponse.ListBean bean = data.get(i);
            if (bean.isSelected()) {
                SelectProductData d = new SelectProductData();
                d.setId(bean.getId());
                d.setName(bean.getName());
                d.setPrice(bean.getPriceFirst());
                d.setPrice2(bean.getPriceFirstUnit());
                d.setPic(bean.getCoverImg());
                list.add(d);
            }
        }
        return list;
    }

    /**
     * Comma-separated ids of the selected items.
     */
    public String getSelectData() {
        StringBuffer buffer = new StringBuffer();
        List<SelectProductResponse.ListBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            SelectProductResponse.ListBean bean = data.get(i);
            if (bean.isSelected()) {
                // Each selected id is followed by a comma, including the last one.
                buffer.append(bean.getId() + ",");
            }
        }
        String result = "";
        // Example: selected ids 5 and 9 build "5,9,", and the substring drops the final comma to
        // give "5,9"; with nothing selected the buffer stays empty and "" is returned.
        if (!"".equals(buffer.toString().trim())) {
            result = buffer.substring(0, buffer.length() - 1);
        }
        return result;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before getList so the request asks for the next page; it is lowered again if that
        // load fails.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes setData replace the list instead of appending to it.
        page = 1;
        getList();
    }

    private void getList() {
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/PublicAction/getAllGoodsOrServiceByShopId").tag(this)
                .params("type", 1)
                .params("shopId", shopId)
                .params("page", page).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SelectProductResponse result = JsonUtils.parseByGson(response.body(), SelectProductResponse.class);
                if (result != null) {
                    // Only a c value of "0" counts as success; any other code, or a body that does
                    // not parse, lowers page when it is above 1, so a failed load-more does not
                    // skip a page.
                    if (result.getC().equals("0")) {
                        setData(result.getD().getList(), result.getD().getTotalPage());
                    } else if (page > 1) {
                        page--;
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (page > 1) page--;
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and error, so both the refresh and the
                // load-more indicators stop whichever gesture started the request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
    }

    /**
     * The second argument receives getTotalPage, so totalRows is compared with page as a count of
     * pages.
     */
    private void setData(List<SelectProductResponse.ListBean> list, int totalRows) {
        if (list == null) list = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Example: with a totalPage of 3, page 2 keeps load-more enabled, while page 3 disables it
        // on both the adapter and the refresh layout.
        if (page < totalRows) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page is empty; an empty later page leaves the
        // rows already shown.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    public class MyAdapter extends BaseQuickAdapter<SelectProductResponse.ListBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_tab_select_product2_fragment_list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SelectProductResponse.ListBean item) {
            // The status view mirrors the bean's selected flag. Clicking it applies the same
            // selection rule as the item click listener, using the holder's current adapter
            // position so that a recycled row acts on the right bean.
            final TextView textView = helper.getView(R.id.status);
            textView.setSelected(item.isSelected());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectProductActivity activity = (SelectProductActivity) getActivity();
                    List<SelectProductResponse.ListBean> data = MyAdapter.this.getData();
                    if (data == null) return;
                    for (int i = 0; i < data.size(); i++) {
                        boolean selected = data.get(i).isSelected();
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (activity.isSingle()) {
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
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

            RoundImageView view = helper.getView(R.id.icon);
            ViewUtils.loadImage(mContext, item.getCoverImg(), view);
            helper.setText(R.id.name, item.getName());
            // The price is formatted by AmountUtil.changeF2Y and followed by "/", and the time
            // view shows the price unit with a minute suffix.
            helper.setText(R.id.money, AmountUtil.changeF2Y(item.getPriceFirst()) + "/");
            helper.setText(R.id.time, item.getPriceFirstUnit() + "分钟");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_select_product;
    }

    /**
     * Carries one selected product between components through a Parcel; every getter returns "" in
     * place of null.
     */
    public static class SelectProductData implements Parcelable {
        private String id;
        private String name;
        private String price, price2, pic;

        public String getPic() {
            if (pic == null) return "";
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public SelectProductData() {
        }

        /**
         * Fields are read in the same order that writeToParcel writes them (id, name, price,
         * price2, pic), so the two methods must always be changed together.
         */
        protected SelectProductData(Parcel in) {
            id = in.readString();
            name = in.readString();
            price = in.readString();
            price2 = in.readString();
            pic = in.readString();
        }

        public String getPrice2() {
            if (price2 == null) return "";
            return price2;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public String getId() {
            if (id == null) return "";
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            if (name == null) return "";
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            if (price == null) return "";
            return price;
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
            dest.writeString(price2);
            dest.writeString(pic);
        }

        public static final Creator<SelectProductData> CREATOR = new Creator<SelectProductData>() {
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
}
