/*
 * Loads one marketing activity by the id passed to start(), sets the title from the second extra,
 * shows the activity banner only when its image URL is non-empty, and builds one tab and one
 * Tab1CateListFragment for each entry in its type list. A loading dialog covers the request from
 * onStart to onFinish. A response with an empty type list shows fmEmpty instead of tabs. The tId
 * field is set before the request and is handed to every fragment.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.Tab1CateListBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Tab1CateListActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.fm_empty)
    FrameLayout fmEmpty;
    @BindView(R.id.iv)
    RoundImageView iv;

    public static void start(Context context, String id, String tt) {
        Intent intent = new Intent(context, Tab1CateListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tt", tt);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("tt"));
        // tId must be assigned before the request, since each fragment built in the callback
        // receives it.
        tId = getIntent().getStringExtra("id");
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/MarketingActivityAction/getListByActivityId")
                .tag(this)
                .params("id", tId)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Tab1CateListBean bean = JsonUtils.parseByGson(response.body(), Tab1CateListBean.class);
                        // An unparsable body or a code other than "0" leaves the layout untouched;
                        // onFinish still hides the dialog.
                        if (bean != null && bean.getC().equals("0")) {
                            if (TextUtils.isEmpty(bean.getD().getActivityImg())) {
                                iv.setVisibility(View.GONE);
                            } else {
                                ViewUtils.loadImage(mContext, bean.getD().getActivityImg(), iv);
                                iv.setVisibility(View.VISIBLE);
                            }
                            if (bean.getD().getTypeList().size() > 0) {
                                // Titles and fragments are filled in the same index order, so tab
                                // i's title always matches fragment i.
                                String[] types = new String[bean.getD().getTypeList().size()];
                                List<BaseFragment> fragments = new ArrayList<>();
                                for (int i = 0; i < bean.getD().getTypeList().size(); i++) {
                                    CateOneBean cateOneBean = bean.getD().getTypeList().get(i);
                                    types[i] = cateOneBean.getName();
                                    // Each fragment gets the activity id together with that
                                    // category's type and id.
                                    fragments.add(Tab1CateListFragment.newFragment(tId, cateOneBean.getType(), cateOneBean.getId()));
                                }
                                FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, types);
                                viewPager.setAdapter(fragmentAdapter);
                                // setupWithViewPager creates the tabs from the adapter's pages, so
                                // it runs after the adapter is set.
                                tabLayout.setupWithViewPager(viewPager);
                                fmEmpty.setVisibility(View.GONE);
                            } else {
                                fmEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hiding the dialog in onFinish closes it after a failed request as well.
                        hideLoadingDialog();
                    }
                });
    }

    private String tId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab1_cate_list;
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
