/*
 * Builds the home tab strip and pager. Two fixed tabs come first, then the service categories
 * fetched from the server are appended. Only when that request finishes, whether it succeeded or
 * not, is the pager filled with one fragment per tab. tabList is the single source for titles,
 * pages and the jump popup, so list, tab and page indexes line up. A RedViewEvent shows a red dot,
 * and opening the message list hides it.
 */
package com.dralero.dsuser.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.event.RedViewEvent;
import com.dralero.dsuser.ui.tab1.MessageListActivity;
import com.dralero.dsuser.ui.tab1.SearchActivity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.pop.HomeTabPopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：推荐、商品、各通讯分类
 */
public class Tab1Fragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.redView)
    View redView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Fixed entries sit at indexes 0 and 1, and server categories start at index 2; initPager
     * relies on this split.
     */
    private List<CateOneBean> tabList = new ArrayList<>();
    private HomeTabPopwindow tabPopwindow;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab1;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime.
        EventBus.getDefault().register(this);
        tabList.add(new CateOneBean("推荐"));
        tabList.add(new CateOneBean("商品"));
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/ServiceFirstTypeAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                        // On a non-zero code or a parse failure nothing is appended, and only the
                        // two fixed tabs appear.
                        if (null != bean && bean.getC().equals("0")) {
                            tabList.addAll(bean.getD().getList());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and error, so the pager gets built either
                        // way. The null check skips building when the bound view field is already
                        // null by the time the reply arrives.
                        if (viewPager != null) {
                            initPager();
                        }
                    }
                });
    }

    private void initPager() {
        List<BaseFragment> list = new ArrayList<>();
        // Pages 0 and 1 are created before the loop, and the loop adds pages only for indexes
        // above 1, which keeps the fragments in tab order.
        list.add(new Tab1Fragment1());
        list.add(new Tab1Fragment2());
        String[] titles = new String[tabList.size()];
        for (int i = 0; i < tabList.size(); i++) {
            titles[i] = tabList.get(i).getName();
            if (i > 1) {
                Tab1Fragment3 fragment = new Tab1Fragment3();
                Bundle bundle = new Bundle();
                // Each category page receives its category id. For example, three server
                // categories give five titles and five fragments, the last three being
                // Tab1Fragment3 instances with those ids.
                bundle.putString("id", tabList.get(i).getId());
                fragment.setArguments(bundle);
                list.add(fragment);
            }
        }
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), list, titles));
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {

    }

    public void setNetShow() {
        viewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRed(RedViewEvent event) {
        redView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_sx, R.id.tt_search, R.id.tt_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sx:
                // Built once, on the first click, with a reference to tabList. The chosen position
                // is used directly as the page index, which works because both follow the same
                // order.
                if (tabPopwindow == null) {
                    tabPopwindow = new HomeTabPopwindow(mContext, tabList, position -> viewPager.setCurrentItem(position));
                }
                tabPopwindow.show(line);
                break;
            case R.id.tt_search:
                // Each of the two choice buttons starts SearchActivity with its own flag, false or
                // true, and then closes the dialog.
                DialogUtils.showDialog(getFragmentManager(), R.layout.layout_search_type, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        holder.setOnClickListener(R.id.iv_pro, v -> {
                            SearchActivity.start(mContext, false, "");
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.iv_tx, v -> {
                            SearchActivity.start(mContext, true, "");
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                    }
                });
                break;
            case R.id.tt_chat:
                // Clears the red dot that showRed set.
                redView.setVisibility(View.GONE);
                toActivity(MessageListActivity.class);
                break;
        }
    }
}
