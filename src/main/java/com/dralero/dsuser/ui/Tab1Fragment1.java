/*
 * Fills the recommendation page from three independent requests: a banner image list, a single
 * advert image and the goods categories. It also hosts two child list fragments that the tv1 and
 * tv2 labels switch between. Banner and advert clicks go through toDetail, which opens a detail
 * page only for entries that are not defaults. Categories appear as swipeable pages of ten through
 * CatePagerAdapter.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.PicListBean;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tab1.PlatAdActivity;
import com.dralero.dsuser.ui.tab1.ProListActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.banner.GlideImageLoader;
import com.dralero.dsuser.widget.CategoryViewPager;
import com.dralero.dsuser.widget.My2TopScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐
 */
public class Tab1Fragment1 extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cateViewPager)
    CategoryViewPager cateViewPager;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.fm)
    FrameLayout fm;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Replaced as a whole by the banner response. Its order matches the image list handed to the
     * banner, so a clicked position indexes it directly.
     */
    private List<PicListBean.ListBean> bannerList = new ArrayList<>();
    /**
     * Stays null until the advert request returns at least one item; onViewClicked treats null
     * like a default advert.
     */
    private PicListBean.ListBean ggBean;
    /**
     * When the fragment is recreated, initData replaces these new instances with the copies the
     * child manager restored.
     */
    private Tab1Fragment12 proFragment = new Tab1Fragment12();
    private Tab1Fragment11 txFragment = new Tab1Fragment11();

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab11;
    }

    @Override
    protected void initData() {
        banner.setImageLoader(new GlideImageLoader());
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/BoothPromotionAction/getBoothImg").tag(this)
                .params("imgType", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PicListBean bean = JsonUtils.parseByGson(response.body(), PicListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            bannerList = bean.getD().getList();
                            List<String> imgs = new ArrayList<>();
                            for (PicListBean.ListBean b : bannerList) {
                                imgs.add(b.getImgUrl());
                            }
                            // Images are set only on a zero code; any other answer leaves the
                            // banner without images.
                            banner.setImages(imgs);
                            banner.start();
                        }
                    }
                });
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/BoothPromotionAction/getBoothImg").tag(this)
                .params("imgType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PicListBean bean = JsonUtils.parseByGson(response.body(), PicListBean.class);
                        // Only the first returned item is used. A non-zero code or an empty list
                        // falls back to the bundled image, while a failed request leaves the view
                        // unchanged because onSuccess is not called.
                        if (bean != null && bean.getC().equals("0") && bean.getD().getList().size() > 0) {
                            ggBean = bean.getD().getList().get(0);
                            ViewUtils.loadImage(mContext, ggBean.getImgUrl(), ivGg);
                        } else {
                            ivGg.setImageResource(R.mipmap.home_gg);
                        }
                    }
                });
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsFirstTypeAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            cateViewPager.setAdapter(new CatePagerAdapter(bean.getD().getList()));
                        }
                    }
                });
        // tv1 starts selected, which matches both branches below: each shows the first child and
        // hides the second.
        tv1.setSelected(true);
        Fragment restoredPro = getChildFragmentManager().findFragmentByTag("pro");
        Fragment restoredTx = getChildFragmentManager().findFragmentByTag("tx");
        // After recreation the child manager already holds fragments tagged pro and tx, so they
        // are reused. Adding the new instances as well would stack duplicate fragments in the
        // container.
        if (restoredPro instanceof Tab1Fragment12 && restoredTx instanceof Tab1Fragment11) {
            proFragment = (Tab1Fragment12) restoredPro;
            txFragment = (Tab1Fragment11) restoredTx;
            getChildFragmentManager().beginTransaction().show(proFragment).hide(txFragment).commit();
        } else {
            // On first creation both children are added to the same container and the second is
            // hidden, so later switching only shows and hides them without recreating either.
            getChildFragmentManager().beginTransaction().add(R.id.fm, proFragment, "pro").add(R.id.fm, txFragment, "tx")
                    .hide(txFragment).commit();
        }
    }

    @Override
    protected void setListener() {
        scrollView.setImageViewOnClickGoToFirst(ivTop);
        banner.setOnBannerListener(position -> toDetail(bannerList.get(position)));
    }

    @OnClick({R.id.iv_gg, R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gg:
                // A missing or default advert opens PlatAdActivity; only an advert whose ifDefault
                // is N goes through toDetail.
                if (ggBean == null || !ggBean.getIfDefault().equals("N")) {
                    toActivity(PlatAdActivity.class);
                } else {
                    toDetail(ggBean);
                }
                break;
            case R.id.tv1:
            case R.id.tv2:
                // Selection follows the clicked label, and the same comparison decides which child
                // is shown and which is hidden.
                tv1.setSelected(view == tv1);
                tv2.setSelected(view == tv2);
                getChildFragmentManager().beginTransaction().show(view == tv1 ? proFragment : txFragment)
                        .hide(view == tv1 ? txFragment : proFragment).commit();
                break;
        }
    }

    private void toDetail(PicListBean.ListBean bean) {
        // Entries whose ifDefault is anything other than N do nothing. Type 0 opens
        // ProDetailActivity, type 1 opens TxDetailActivity, and any other type is ignored.
        if (bean != null && bean.getIfDefault().equals("N")) {
            switch (bean.getType()) {
                case "0":
                    ProDetailActivity.start(mContext, bean.getGoodsId(), "", bean.getBoothPromotionId(), bean.getJumpType());
                    break;
                case "1":
                    TxDetailActivity.start(mContext, bean.getServiceId(), "", bean.getBoothPromotionId(), bean.getJumpType());
                    break;
            }
        }
    }

    /**
     * 每页两行五列
     */
    private class CatePagerAdapter extends PagerAdapter {
        private List<CateOneBean> list;

        CatePagerAdapter(List<CateOneBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Rounds up so a partial last page still counts: 23 categories give (23 + 9) / 10 = 3
            // pages, 20 give 2, and an empty list gives none.
            return (list.size() + 9) / 10;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the RecyclerView itself as the page key, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            // Each page shows the slice that starts at position * 10 and holds up to ten entries,
            // cut off at the end of the list. Page 2 of 23 shows entries 20 to 22, and five
            // columns lay ten items out as two rows.
            recyclerView.setAdapter(new BaseQuickAdapter<CateOneBean, BaseViewHolder>(R.layout.view_category_menu,
                    list.subList(position * 10, Math.min(list.size(), position * 10 + 10))) {
                @Override
                protected void convert(BaseViewHolder helper, CateOneBean item) {
                    ViewUtils.loadImage(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.baseCategoryImageView));
                    helper.setText(R.id.baseCategoryTextView, item.getName());
                    // A category tap opens ProListActivity with that category's name and id.
                    helper.itemView.setOnClickListener(v -> ProListActivity.start(mContext, item.getName(), item.getId(), "", ""));
                }
            });
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
