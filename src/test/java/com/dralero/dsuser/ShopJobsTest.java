/*
 * End-to-end UI tests, run under Robolectric, for the shop pages: reaching a shop from the
 * rankings, from favourites and from a service, collecting it, claiming its coupon, viewing its
 * profile and applying to open one. Each test logs in with loginAndStart and keeps the main
 * activity in the main field, so the navigation helpers can reach its bottom tabs. It then drives
 * the screens by clicking views and following each started activity with next. Results are checked
 * on screen, in toasts and in the JSON from state(), whose arrays change with what the app sends.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.Tab3Fragment;
import com.dralero.dsuser.ui.Tab3Fragment11;
import com.dralero.dsuser.ui.Tab5Fragment;
import com.dralero.dsuser.ui.dp.DpDescActivity;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.ui.dp.DpTxFragment;
import com.dralero.dsuser.ui.dp.DpYhqActivity;
import com.dralero.dsuser.ui.dp.ShopApplyActivity;
import com.dralero.dsuser.ui.dp.ShopShActivity;
import com.dralero.dsuser.ui.tab1.DpProListActivity;
import com.dralero.dsuser.ui.tab5.CollectStoreActivity;
import com.dralero.dsuser.ui.tab5.YhqActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShopJobsTest extends AppTest {

    /**
     * Set at the start of each test; tab, me and favourites all read it, so they may only be
     * called after loginAndStart.
     */
    private MainActivity main;

    /** A shop from the rankings, its goods (with the full list) and services, uncollected and collected again. */
    @Test
    public void shopPageAndCollect() {
        main = loginAndStart();
        View ranks = tab(2, Tab3Fragment.class);
        // The rankings tab is switched first to its goods list and then to the shop ranking, whose
        // fragment is looked up through find, which also searches child fragment managers.
        tap(ranks, "商品");
        tap(ranks, "店铺榜");
        tap(find(main.getSupportFragmentManager(), Tab3Fragment11.class).getView(), "数码优选旗舰店");
        DpDetailActivity dp = next(main, DpDetailActivity.class);
        assertEquals("数码优选旗舰店", text(dp, R.id.tv_dp_name));
        assertEquals("企业认证", text(dp, R.id.tv_dp_status));
        View page = dp.getWindow().getDecorView();
        // The shop page shows only part of its goods: one item is present and the other appears
        // only in the full list opened by the more link.
        assertNotNull(withText(page, "智能手机 X1"));
        assertNull(withText(page, "无线鼠标"));
        tap(page, "查看更多");
        DpProListActivity all = next(dp, DpProListActivity.class);
        assertEquals("数码", text(all, R.id.tt_content));
        ((RecyclerView) all.findViewById(R.id.recyclerView)).scrollToPosition(4);
        settle();
        assertNotNull(withText(all.getWindow().getDecorView(), "无线鼠标"));
        // Taps a tab on the shop page itself, which still belongs to dp, to show the services
        // fragment; unlike the goods section, it has no more link.
        tap(page, "通讯");
        View services = find(dp.getSupportFragmentManager(), DpTxFragment.class).getView();
        assertNotNull(withText(services, "合同条款解读"));
        assertNull(withText(services, "查看更多"));

        // The counter moves by exactly one per click: 1281 before, 1280 after uncollecting, and
        // back to 1281 after collecting again.
        assertEquals("收藏1281", text(dp, R.id.tv_dp_collect));
        click(dp, R.id.tv_dp_collect);
        assertEquals("已取消收藏", toast());
        assertEquals("收藏1280", text(dp, R.id.tv_dp_collect));
        // favourites opens a new list from the profile tab on each call, so it shows the state
        // after the click.
        View list = favourites().getWindow().getDecorView();
        assertNull(withText(list, "数码优选旗舰店"));
        assertNotNull(withText(list, "美妆生活馆"));
        click(dp, R.id.tv_dp_collect);
        assertEquals("收藏成功", toast());
        assertEquals("收藏1281", text(dp, R.id.tv_dp_collect));
        assertNotNull(withText(favourites().getWindow().getDecorView(), "数码优选旗舰店"));
    }

    /** A shop from the favourites, one of its coupons claimed, then in My coupons. */
    @Test
    public void claimShopCoupon() {
        main = loginAndStart();
        // Enters the shop through the entry icon on its favourites row rather than by tapping its
        // name.
        click(row(favourites().getWindow().getDecorView(), "数码优选旗舰店"), R.id.iv_dp_in);
        DpDetailActivity dp = next(main, DpDetailActivity.class);
        assertEquals("满1,000.00减100.00", text(dp, R.id.tv_yhq1));
        click(dp, R.id.ll_quan);
        DpYhqActivity yhq = next(dp, DpYhqActivity.class);
        click(row(yhq.getWindow().getDecorView(), "订单金额满1,000.00可用"), R.id.tv_lq);
        // Claiming waits for its request, so the test polls for the success toast instead of
        // reading it at once.
        waitFor("claim", () -> "领取成功".equals(toast()));
        // Exactly one customer coupon row for coupon 1 shows that the claim was stored once.
        assertEquals(1, count("customerCoupons", "couponId", "1"));
        click(me(), R.id.tv4);
        View mine = next(main, YhqActivity.class).getWindow().getDecorView();
        assertNotNull(withText(mine, "订单金额满1,000.00可使用"));
    }

    /** A shop from a service's detail, its profile and its licence. */
    @Test
    public void shopProfileAndLicence() {
        main = loginAndStart();
        tap(tab(2, Tab3Fragment.class), "手机选购顾问");
        TxDetailActivity tx = next(main, TxDetailActivity.class);
        click(tx, R.id.iv_dp_in);
        DpDetailActivity dp = next(tx, DpDetailActivity.class);
        click(dp, R.id.ll_dp_info);
        DpDescActivity desc = next(dp, DpDescActivity.class);
        assertEquals("5级", text(desc, R.id.tv_dp_level));
        assertEquals("身份已认证", text(desc, R.id.tv_dp_cmf));
        // The licence image is shown for this shop; clicking it opens the photo preview, whose
        // intent carries the image URL as the first entry of its photo list.
        assertTrue(desc.findViewById(R.id.iv_yyzz).isShown());
        click(desc, R.id.iv_yyzz);
        BGAPhotoPreviewActivity pic = next(desc, BGAPhotoPreviewActivity.class);
        assertEquals("http://203.0.113.1:8081/img/shop/license1.png",
                pic.getIntent().getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0));
    }

    /** The application to open a shop, with its type pickers and three photos, then under review. */
    @Test
    public void applyForShop() throws Exception {
        main = loginAndStart();
        // Storage and camera are granted before any step, so the photo steps are not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(me(), R.id.tv5);
        ShopApplyActivity apply = next(main, ShopApplyActivity.class);
        // Submitting the empty form fails first on the shop type.
        click(apply, R.id.btn_sure);
        assertEquals("请选择店铺类型", toast());
        // Type position 2 shows both the goods and the service sections, which is why goods and
        // service types are both picked below.
        pick(apply, R.id.tv_dp_type, 2);
        assertTrue(apply.findViewById(R.id.ll_goods).isShown() && apply.findViewById(R.id.ll_tx).isShown());
        type(apply, R.id.et_name, "小王数码");
        type(apply, R.id.et_desc, "手机维修与配件");
        pick(apply, R.id.tv_sj_type, 2);
        pick(apply, R.id.tv_tx_type, 0);
        pick(apply, R.id.tv_goods_type, 0);
        photo(apply, R.id.iv_id_z);
        photo(apply, R.id.iv_id_f);
        photo(apply, R.id.iv_yyzz);
        click(apply, R.id.btn_sure);
        // A successful submit finishes the apply screen, so the test waits on isFinishing before
        // reading the toast.
        waitFor("submit", () -> apply.isFinishing());
        assertEquals("提交成功，请等待审核", toast());
        // The stored application has status 0 and a licence path beginning with upload/, which
        // shows the photo was uploaded before the submit.
        JsonObject a = state().getAsJsonArray("shopApplies").get(0).getAsJsonObject();
        assertEquals("0", a.get("status").getAsString());
        assertEquals("个人", a.get("shopTypeName").getAsString());
        assertTrue(a.get("license").getAsString().startsWith("upload/"));
        // Takes the review screen started on success; the profile entry then opens the review
        // screen directly, with the pending marker and the submitted name, description and service
        // type.
        next(apply, ShopShActivity.class);
        click(me(), R.id.tv5);
        ShopShActivity sh = next(main, ShopShActivity.class);
        assertTrue(sh.findViewById(R.id.tv_shz).isShown());
        assertEquals("小王数码", text(sh, R.id.tv_name));
        assertNotNull(withText(sh.getWindow().getDecorView(), "手机维修与配件"));
        assertEquals("专家咨询", text(sh, R.id.tv_tx_type));
    }

    /** Opens a type picker and confirms the item at the position. */
    private void pick(Activity a, int id, int position) {
        click(a, id);
        // The picker is a PopupWindow, found as the latest one the application showed; the
        // position is passed as both position and id, and the choice applies only after its
        // confirm button.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = pop.getContentView().findViewById(R.id.lv_type);
        lv.performItemClick(null, position, position);
        click(pop.getContentView(), R.id.tv_sure);
    }

    /** Takes a photo from the album: a small PNG goes back through the album's result. */
    private void photo(Activity a, int id) throws Exception {
        // Clicking the photo view shows an AlertDialog list; item 0 starts an activity for a
        // result, which Robolectric records instead of running.
        click(a, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        Intent pickIntent = shadowOf(a).getNextStartedActivityForResult().intent;
        // A 40 by 30 PNG filled with blue is written to the activity's cache dir and handed back
        // as the result's data URI.
        File png = File.createTempFile("photo", ".png", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bmp.eraseColor(Color.BLUE);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK against the recorded request, then waits until the ImageView has a
        // drawable, which marks the photo as taken.
        shadowOf(a).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ImageView iv = a.findViewById(id);
        waitFor("upload", () -> iv.getDrawable() != null);
    }

    /**
     * Counts the entries of a state array whose key, read as a string, equals value; an empty
     * array gives 0.
     */
    private int count(String list, String key, String value) {
        int n = 0;
        for (JsonElement e : state().getAsJsonArray(list)) {
            n += value.equals(e.getAsJsonObject().get(key).getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Opens the favourite shops from the profile tab; each call starts and returns a new list
     * activity.
     */
    private CollectStoreActivity favourites() {
        click(me(), R.id.tv2);
        return next(main, CollectStoreActivity.class);
    }

    /**
     * The profile tab is child 4 of the bottom radio group.
     */
    private View me() {
        return tab(4, Tab5Fragment.class);
    }

    /** Selects a bottom tab of the main screen and gives the view of its fragment. */
    private View tab(int index, Class<? extends Fragment> cls) {
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(index).performClick();
        // Settling first lets the tab switch be processed, so the fragment's view exists before
        // the lookup.
        settle();
        return find(main.getSupportFragmentManager(), cls).getView();
    }

    /** The fragment of that class, looked for also among the fragments' own. */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls) {
        // Depth first: each fragment is checked, then its own child fragments, and the first match
        // wins; null when none matches.
        for (Fragment f : fm.getFragments()) {
            Fragment r = cls.isInstance(f) ? f : find(f.getChildFragmentManager(), cls);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** Clicks what shows the text: the view itself or the nearest clickable parent (a tab, a row). */
    private void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no " + text, v);
        // Climbs from the text view to the first clickable ancestor, so a label inside a tab or
        // list row clicks that tab or row.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }
}
