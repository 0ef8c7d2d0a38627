/*
 * Drives the app's catalog screens end to end against the server that AppTestRunner starts for
 * each test. Each test logs in through loginAndStart or tab, finds a screen's view by its fragment
 * class, and waits until a list adapter holds an exact number of rows. It then taps rows, texts or
 * buttons and checks the shown texts, the extras of the Intent a screen asked to start, or the
 * server's state JSON. Some tests edit that state before logging in, so the seeded data differs
 * for that run. Every helper idles the main looper through settle or waitFor before reading views,
 * because network answers are delivered there.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.Tab1Fragment;
import com.dralero.dsuser.ui.Tab1Fragment1;
import com.dralero.dsuser.ui.Tab1Fragment12;
import com.dralero.dsuser.ui.Tab1Fragment2;
import com.dralero.dsuser.ui.Tab1Fragment3;
import com.dralero.dsuser.ui.Tab2Fragment;
import com.dralero.dsuser.ui.Tab3Fragment;
import com.dralero.dsuser.ui.Tab3Fragment11;
import com.dralero.dsuser.ui.Tab3Fragment12;
import com.dralero.dsuser.ui.Tab3Fragment13;
import com.dralero.dsuser.ui.Tab3Fragment23;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.ui.dp.DpProFragment;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tab1.DpProListActivity;
import com.dralero.dsuser.ui.tab1.MessageListActivity;
import com.dralero.dsuser.ui.tab1.PlatAdActivity;
import com.dralero.dsuser.ui.tab1.ProCateListActivity;
import com.dralero.dsuser.ui.tab1.ProListActivity;
import com.dralero.dsuser.ui.tab1.SearchActivity;
import com.dralero.dsuser.ui.tab1.SearchProActivity;
import com.dralero.dsuser.ui.tab1.SearchTxActivity;
import com.dralero.dsuser.ui.tab1.Tab1CateListActivity;
import com.dralero.dsuser.ui.tab1.Tab1CateListFragment;
import com.dralero.dsuser.ui.tab1.TxListActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import okhttp3.Dispatcher;

/** Home, category browser, activity page, goods and service lists, search, rankings, notices. */
public class CatalogJobsTest extends AppTest {

    /** The skip-th fragment of the class, searched through the child fragments too. */
    private static <T extends Fragment> T frag(FragmentManager fm, Class<T> cls, int[] skip) {
        // Walks the fragment tree depth-first. skip is a one-element array so that one countdown
        // is shared by all recursive calls. Each instance of cls compares the count with 0 and
        // then decrements it. With skip {1}, the first match compares 1 and leaves 0, and the
        // second match compares 0 and is returned.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && skip[0]-- == 0) {
                return cls.cast(f);
            }
            // The child manager is read only for fragments that have a host, because
            // getChildFragmentManager throws on a fragment that is not attached.
            T t = f.getHost() == null ? null : frag(f.getChildFragmentManager(), cls, skip);
            // A match found in a subtree ends the search. Otherwise skip has already been reduced
            // by the instances that subtree held, so the count runs over the whole tree in order.
            if (t != null) {
                return t;
            }
        }
        // Reached when the tree holds at most skip instances of cls.
        return null;
    }

    /**
     * The index counts instances of the class across the tree, so index 1 is the second
     * Tab1CateListFragment.
     */
    private View page(FragmentActivity a, Class<? extends Fragment> cls, int skip) {
        // Fragments inside pagers appear only after layout and network answers, hence the wait.
        // The search is then repeated with a fresh array because frag consumes the one it was
        // given.
        waitFor(cls.getSimpleName(), () -> frag(a.getSupportFragmentManager(), cls, new int[]{skip}) != null);
        return frag(a.getSupportFragmentManager(), cls, new int[]{skip}).getView();
    }

    /**
     * Radio index 1 shows Tab2Fragment and index 2 shows the rankings in Tab3Fragment, as the
     * tests that call this use them.
     */
    private MainActivity tab(int i) {
        MainActivity main = loginAndStart();
        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(i).performClick();
        settle();
        return main;
    }

    /**
     * Waits for exactly count rows, not at least count, so a list that loads more rows than
     * expected times out. The extra settle lets the new rows get laid out.
     */
    private RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        settle();
        return rv;
    }

    /**
     * Uses the list with id recyclerView in the activity's layout.
     */
    private RecyclerView rows(Activity a, int count) {
        return rows(a.getWindow().getDecorView(), R.id.recyclerView, count);
    }

    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so the list is scrolled and
     * settled first.
     */
    private String cell(RecyclerView rv, int pos, int id) {
        rv.scrollToPosition(pos);
        settle();
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private String name(RecyclerView rv, int pos) {
        return cell(rv, pos, R.id.tv_name);
    }

    /**
     * Clicks the whole row view, which is where the list adapters put the click.
     */
    private void tap(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        settle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        settle();
    }

    /** Clicks the nearest clickable view around this text. */
    private void tap(View root, String text) {
        // Waits until the text is shown, then climbs from the text view to the first ancestor with
        // a click listener, since labels inside a row or tab usually have none of their own.
        waitFor(text, () -> withText(root, text) != null);
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** Pulls down at the top: the first page loads again. */
    private void refresh(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).getChildAt(2).scrollBy(0, -100000);
        // The content is scrolled to its top first so that the pull reaches the header. drag then
        // sends y values {100, 140, 1400, 1400}: down, a 40 px start, the move and the up.
        drag(root, 100, 1400);
    }

    /**
     * Takes the latest popup the app showed and asserts that it is still open, so a popup the
     * previous click dismissed fails here.
     */
    private View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Types a price range (yuan) in the open price popup and confirms it. */
    private void price(String min, String max) {
        // et1 holds the minimum and et2 the maximum; btn_sure applies the range and closes the
        // popup.
        View p = popup();
        ((EditText) p.findViewById(R.id.et1)).setText(min);
        ((EditText) p.findViewById(R.id.et2)).setText(max);
        click(p, R.id.btn_sure);
    }

    /**
     * Returns the first DialogFragment that has a view, and fails the test if there is none.
     */
    private View dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Robolectric removes the intent from the queue when it is read, so each call checks the next
     * start. Unlike next, the screen itself is not launched.
     */
    private Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Joins the extras as key=value pairs separated by spaces. An absent extra prints null, so
     * "id=104 hisId=451 jumpType=2" checks all three keys in one assertion.
     */
    private String extras(Intent i, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(k).append('=').append(i.getStringExtra(k)).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Finds the element of a top-level state array whose id string matches, or returns null. The
     * search-deletion test relies on that null.
     */
    private JsonObject row(String list, String id) {
        for (JsonElement e : state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Covers the home tab: the recommended page, the goods page and the services page of its
     * pager, and the category chooser that switches pages.
     */
    @Test
    public void homeTabBannerCategoriesAdFeedsAndServicePage() {
        MainActivity main = loginAndStart();
        View home = page(main, Tab1Fragment.class, 0);
        ViewPager pager = home.findViewById(R.id.viewPager);
        waitFor("service tabs", () -> withText(home, "生活服务") != null);
        assertNotNull(withText(home, "专家咨询"));

        View rec = page(main, Tab1Fragment1.class, 0);
        ViewPager banner = (ViewPager) ((ViewGroup) rec.findViewById(R.id.banner)).getChildAt(0);
        // Banner 0 opens its product detail screen. The ad image iv_gg only asks for a detail
        // screen, which is then checked through its extras.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("智能手机 X1", text(next(main, ProDetailActivity.class), R.id.tv_name));
        assertNotNull(withText(rec, "美妆"));
        click(rec, R.id.iv_gg);
        assertEquals("id=104 hisId=451 jumpType=2", extras(started(main, ProDetailActivity.class), "id", "hisId", "jumpType"));
        View promoFeed = page(main, Tab1Fragment12.class, 0);
        RecyclerView promo = rows(promoFeed, R.id.recyclerView, 10);
        // The promotion feed shows 10 rows and then loads a further page, so position 10 is the
        // first row of page two.
        more(promoFeed);
        assertEquals("持妆粉底", name(promo, 10));
        assertEquals("保湿面霜", name(promo, 2));
        tap(promo, 2);
        assertEquals("保湿面霜", text(next(main, ProDetailActivity.class), R.id.tv_name));

        pager.setCurrentItem(1);
        View goods = page(main, Tab1Fragment2.class, 0);
        assertEquals("电脑", cell(rows(goods, R.id.recyclerViewCate, 2), 1, R.id.baseCategoryTextView));
        // The goods feed grows from 30 to 35 rows with the next page, and a refresh brings it back
        // to 30. This shows that a refresh replaces the rows instead of adding to them.
        RecyclerView feed = rows(goods, R.id.recyclerView, 30);
        more(goods);
        assertEquals(35, feed.getAdapter().getItemCount());
        assertEquals("屏幕清洁套装", name(feed, 34));
        refresh(goods);
        assertEquals(30, feed.getAdapter().getItemCount());

        pager.setCurrentItem(2);
        View tx = page(main, Tab1Fragment3.class, 0);
        RecyclerView txs = rows(tx, R.id.recyclerView, 3);
        click(tx, R.id.fm2);
        // A price range of 5 to 10 leaves 2 of the 3 services.
        price("5", "10");
        waitFor("price range", () -> txs.getAdapter().getItemCount() == 2);
        assertEquals("数码以旧换新评估", cell(txs, 1, R.id.tv_name));

        click(home, R.id.iv_sx);
        // Confirming the chooser with nothing selected only shows a toast. After 生活服务 is selected,
        // confirming moves the pager to page 3.
        click(popup(), R.id.btn_r);
        assertEquals("请选择", toast());
        tap(popup(), "生活服务");
        click(popup(), R.id.btn_r);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void categoryBrowserActivitiesGoodsAndServiceCategoriesSearchChooser() {
        // The category tab has 4 rows in its left list. The grid on the right first shows
        // marketing activities, and the second one opens its page with id 2.
        MainActivity main = tab(1);
        View cat = page(main, Tab2Fragment.class, 0);
        RecyclerView left = rows(cat, R.id.recyclerView1, 4);
        assertEquals("专家咨询", cell(left, 2, R.id.tv_content));
        RecyclerView grid = rows(cat, R.id.recyclerView3, 2);
        assertEquals("美丽衣橱节", cell(grid, 1, R.id.tv_content));
        tap(grid, 1);
        assertEquals("id=2 tt=美丽衣橱节", extras(started(main, Tab1CateListActivity.class), "id", "tt"));

        // Selecting the second left row shows goods categories as tabs. A third-level entry opens
        // the goods list with all three ids of its path.
        tap(left, 1);
        waitFor("goods tabs", () -> withText(cat, "美妆") != null);
        tap(cat, "手机配件");
        assertEquals("title=手机配件 id1=1 id2=11 id3=112", extras(started(main, ProListActivity.class), "title", "id1", "id2", "id3"));
        ((TabLayout) cat.findViewById(R.id.tabLayout)).getTabAt(2).select();
        tap(cat, "口红");
        assertEquals("title=口红 id1=3 id2=32 id3=321", extras(started(main, ProListActivity.class), "title", "id1", "id2", "id3"));

        // The third left row switches the grid to service categories, which open TxListActivity.
        tap(left, 2);
        tap(rows(cat, R.id.recyclerView3, 2), 1);
        assertEquals("id1=1 id2=12 title=法律咨询", extras(started(main, TxListActivity.class), "id1", "id2", "title"));

        // The search button opens a dialog that chooses between goods and services; the services
        // icon sets isTx.
        click(cat, R.id.tt_search);
        click(dialog(main), R.id.iv_tx);
        assertTrue(started(main, SearchActivity.class).getBooleanExtra("isTx", false));
    }

    @Test
    public void marketingActivityPageListsItsGoodsAndServicesByType() {
        // An empty typeList is added to activity 2 before the app starts, so the end of this test
        // expects that activity's page to show its empty view.
        row("activities", "2").add("typeList", new JsonArray());
        MainActivity main = tab(1);
        RecyclerView grid = rows(page(main, Tab2Fragment.class, 0), R.id.recyclerView3, 2);
        tap(grid, 0);
        Tab1CateListActivity act = next(main, Tab1CateListActivity.class);
        assertEquals("数码焕新季", text(act, R.id.tt_content));
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv).getVisibility());
        // The goods list is the first Tab1CateListFragment. After the pager turns, the services
        // list is found as the second one.
        RecyclerView goods = rows(page(act, Tab1CateListFragment.class, 0), R.id.recyclerView, 5);
        assertEquals("轻薄笔记本 Pro", name(goods, 3));
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView services = rows(page(act, Tab1CateListFragment.class, 1), R.id.recyclerView, 3);
        assertEquals("电脑故障诊断", name(services, 1));
        tap(services, 1);
        assertEquals("电脑故障诊断", text(next(act, TxDetailActivity.class), R.id.tv_name));

        // The grid still belongs to the category tab, so the second activity is opened from it.
        tap(grid, 1);
        assertEquals(View.VISIBLE, next(main, Tab1CateListActivity.class).findViewById(R.id.fm_empty).getVisibility());
    }

    @Test
    public void goodsListsByCategoryTabsSortPriceAndShop() {
        MainActivity main = loginAndStart();
        ((ViewPager) page(main, Tab1Fragment.class, 0).findViewById(R.id.viewPager)).setCurrentItem(1);
        // The first goods category opens its list: 2 phones, re-sorted when fm2 is clicked.
        tap(rows(page(main, Tab1Fragment2.class, 0), R.id.recyclerViewCate, 2), 0);
        ProCateListActivity cate = next(main, ProCateListActivity.class);
        assertEquals("手机", text(cate, R.id.tt_content));
        RecyclerView list = rows(cate, 2);
        assertEquals("智能手机 X1", name(list, 0));
        click(cate, R.id.fm2);
        waitFor("by price", () -> "智能手机 Lite".equals(name(list, 0)));
        // The chooser again needs a selection. 手机配件 gives 30 rows; the next page adds 1 and a
        // refresh brings the count back to 30.
        click(cate, R.id.iv_sx);
        click(popup(), R.id.btn_r);
        assertEquals("请选择", toast());
        tap(popup(), "手机配件");
        click(popup(), R.id.btn_r);
        rows(cate, 30);
        more(cate.getWindow().getDecorView());
        assertEquals(31, list.getAdapter().getItemCount());
        refresh(cate.getWindow().getDecorView());
        assertEquals(30, list.getAdapter().getItemCount());
        click(cate, R.id.fm3);
        // A price range of 10 to 20 leaves 9 goods.
        price("10", "20");
        rows(cate, 9);

        ((ViewPager) page(main, Tab1Fragment.class, 0).findViewById(R.id.viewPager)).setCurrentItem(0);
        tap(page(main, Tab1Fragment1.class, 0), "数码");
        ProListActivity byThird = next(main, ProListActivity.class);
        assertEquals("数码", text(byThird, R.id.tt_content));
        RecyclerView all = rows(byThird, 30);
        // A second click on fm1 reverses the order of the sales sort, as the two first rows show.
        click(byThird, R.id.fm1);
        waitFor("least sold first", () -> "屏幕清洁套装".equals(name(all, 0)));
        click(byThird, R.id.fm1);
        waitFor("most sold first", () -> "快充数据线".equals(name(all, 0)));

        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(2).performClick();
        tap(rows(page(main, Tab3Fragment11.class, 0), R.id.recyclerView, 3), 0);
        DpDetailActivity shop = next(main, DpDetailActivity.class);
        View shopGoods = page(shop, DpProFragment.class, 0);
        waitFor("more", () -> shopGoods.findViewById(R.id.fm_more).getVisibility() == View.VISIBLE);
        click(shopGoods, R.id.fm_more);
        DpProListActivity dp = next(shop, DpProListActivity.class);
        assertEquals("数码", text(dp, R.id.tt_content));
        RecyclerView dpList = rows(dp, 30);
        more(dp.getWindow().getDecorView());
        // 30 rows plus a second page of 3. Option tv4 in the price popup then leaves 5.
        assertEquals(33, dpList.getAdapter().getItemCount());
        click(dp, R.id.fm3);
        click(popup(), R.id.tv4);
        click(popup(), R.id.btn_sure);
        rows(dp, 5);
    }

    @Test
    public void serviceListFiltersBySalesStatusPriceAndDistance() {
        MainActivity main = tab(1);
        View cat = page(main, Tab2Fragment.class, 0);
        tap(rows(cat, R.id.recyclerView1, 4), 2);
        tap(rows(cat, R.id.recyclerView3, 2), 0);
        TxListActivity tx = next(main, TxListActivity.class);
        assertEquals("数码顾问", text(tx, R.id.tt_content));
        RecyclerView list = rows(tx, 3);
        // tv1 sorts by sales. Option tv3 of the fm3 popup filters the list to one service and
        // marks tv3 as selected.
        click(tx, R.id.tv1);
        waitFor("by sales", () -> "手机选购顾问".equals(name(list, 0)));
        click(tx, R.id.fm3);
        click(popup(), R.id.tv3);
        rows(tx, 1);
        assertEquals("电脑故障诊断", name(list, 0));
        assertTrue(tx.findViewById(R.id.tv3).isSelected());
        // Confirming the price popup with empty fields brings back all 3 services, while a range
        // of 5 to 10 keeps 2.
        click(tx, R.id.fm2);
        click(popup(), R.id.btn_sure);
        rows(tx, 3);
        click(tx, R.id.fm2);
        price("5", "10");
        rows(tx, 2);
        // tv5 clears the price filter (back to 3 rows) and deselects tv2.
        click(tx, R.id.tv5);
        rows(tx, 3);
        assertTrue(tx.findViewById(R.id.tv5).isSelected() && !tx.findViewById(R.id.tv2).isSelected());

        // the customer's last reported place is near the third shop; 法律咨询 holds one service of each shop
        JsonObject me = state().getAsJsonArray("customers").get(0).getAsJsonObject();
        // Set before the 法律咨询 list is opened, so its first load already has this position.
        me.addProperty("latitude", "23.13");
        me.addProperty("longitude", "113.26");
        tap(rows(cat, R.id.recyclerView3, 2), 1);
        TxListActivity law = next(main, TxListActivity.class);
        RecyclerView services = rows(law, 3);
        assertEquals("合同条款解读", name(services, 0));
        // tv5 re-sorts the list by distance, which puts the nearby shop's service first.
        click(law, R.id.tv5);
        waitFor("nearest first", () -> "消费维权咨询".equals(name(services, 0)));
    }

    @Test
    public void searchHistoryDeleteGoodsAndServiceResults() throws InterruptedException {
        MainActivity main = loginAndStart();
        View home = page(main, Tab1Fragment.class, 0);
        click(home, R.id.tt_search);
        click(dialog(main), R.id.iv_pro);
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView his = rows(search, 2);
        assertEquals("手机", cell(his, 1, R.id.tv_content));
        // A long press asks for confirmation. The positive button deletes the entry on the server,
        // after which the list holds 1 row and search 1751 is gone from the state.
        his.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(alert.getWindow().getDecorView(), "确定删除-手机"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> "删除成功".equals(toast()));
        assertEquals("连衣裙", cell(rows(search, 1), 0, R.id.tv_content));
        assertEquals(null, row("searches", "1751"));

        type(search, R.id.tt_edit, "充电");
        click(search, R.id.tt_tv_r);
        SearchProActivity pro = next(search, SearchProActivity.class);
        RecyclerView found = rows(pro, 6);
        assertEquals("20W充电头", name(found, 1));
        // The search the customer just ran is stored with type 0 for goods.
        assertTrue(state().getAsJsonArray("searches").toString().contains("\"content\":\"充电\",\"type\":\"0\""));

        click(home, R.id.tt_search);
        // The services search has its own history, with 2 entries.
        click(dialog(main), R.id.iv_tx);
        SearchActivity txSearch = next(main, SearchActivity.class);
        assertEquals("法律", cell(rows(txSearch, 2), 0, R.id.tv_content));
        type(txSearch, R.id.tt_edit, "咨询");
        click(txSearch, R.id.tt_tv_r);
        SearchTxActivity tx = next(txSearch, SearchTxActivity.class);
        RecyclerView services = rows(tx, 2);
        click(tx, R.id.fm3);
        // Option tv1 of the fm3 popup leaves one service and selects tv3 but not tv5.
        click(popup(), R.id.tv1);
        rows(tx, 1);
        assertEquals("消费维权咨询", name(services, 0));
        assertTrue(tx.findViewById(R.id.tv3).isSelected());
        assertFalse(tx.findViewById(R.id.tv5).isSelected());

        // Leaving while the list's answer waits to reach the screen: the answer is dropped with the screen.
        tx.findViewById(R.id.tt_tv_r).performClick();
        // Waits up to 1000 × 10 ms = 10 s until OkHttp has no running calls. At that point the
        // answer is no longer in flight but may be waiting on the main looper.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 1000 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        // The screen is destroyed before settle delivers that answer. The test has no assertion
        // after this, so it checks only that delivering the answer to the destroyed screen throws
        // nothing. closeScreens later calls destroy on this screen again and ignores the
        // RuntimeException that may raise.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(tx);
        settle();
    }

    @Test
    public void rankingsBySalesPraiseGoodsAndShops() {
        MainActivity main = tab(2);
        // The rankings tab has one page per ranking. The sales ranking shows 10 rows labelled from
        // TOP1, and the next page adds 2.
        View ranks = page(main, Tab3Fragment.class, 0);
        assertEquals("排行榜", ((TextView) ranks.findViewById(R.id.tt_content)).getText().toString());
        View bySales = page(main, Tab3Fragment12.class, 0);
        RecyclerView sales = rows(bySales, R.id.recyclerView, 10);
        assertEquals("新手化妆教学", name(sales, 0));
        assertEquals("TOP1", cell(sales, 0, R.id.tv_no));
        more(bySales);
        assertEquals(12, sales.getAdapter().getItemCount());
        RecyclerView praise = rows(page(main, Tab3Fragment13.class, 0), R.id.recyclerView, 10);
        assertEquals("手机选购顾问", name(praise, 0));
        assertEquals("肤质分析", name(praise, 1));
        // The row only asks for the service detail with jumpType 3. The detail screen is started
        // here from that intent to check the name it shows.
        tap(sales, 0);
        Intent detail = started(main, TxDetailActivity.class);
        assertEquals("id=209 jumpType=3", extras(detail, "id", "jumpType"));
        assertEquals("新手化妆教学", text(start(TxDetailActivity.class, detail), R.id.tv_name));

        RecyclerView goods = rows(page(main, Tab3Fragment23.class, 0), R.id.recyclerView, 10);
        assertEquals("丝绒口红", name(goods, 0));
        RecyclerView shops = rows(page(main, Tab3Fragment11.class, 0), R.id.recyclerView, 3);
        assertEquals("数码优选旗舰店", name(shops, 0));
        // Checks the text the row builds from the shop's total sales and its count of contacts.
        assertEquals("总售12800件    通讯560次", cell(shops, 0, R.id.tv_num));
        tap(shops, 0);
        assertEquals("id=1", extras(started(main, DpDetailActivity.class), "id"));
    }

    @Test
    public void noticeOpensItsOrderChatsListAndPlatformAds() {
        // The booth is made the default one before login, and the message from shop1 is delivered
        // before login, so the chat list at the end shows that conversation.
        row("booths", "451").addProperty("ifDefault", "Y");
        RongIMClient.deliver(Message.obtain("shop1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好，在吗")), 0);
        MainActivity main = loginAndStart();
        View home = page(main, Tab1Fragment.class, 0);
        click(home, R.id.tt_chat);
        MessageListActivity msgs = next(main, MessageListActivity.class);
        // 6 notices. The last notice refers to an order; tapping it opens that order's detail
        // screen, and the notice's ifRead becomes Y in the server state.
        RecyclerView notices = rows(msgs, 6);
        assertEquals("您的订单已发货", name(notices, 5));
        assertEquals("订单号：2025060703", cell(notices, 5, R.id.tv_pro_no));
        tap(notices, 5);
        assertEquals("order_id=703", extras(started(msgs, ProOrderDetailActivity.class), "order_id"));
        waitFor("read", () -> row("notices", "1501").get("ifRead").getAsString().equals("Y"));
        RecyclerView chats = msgs.findViewById(R.id.recyclerView2);
        waitFor("chats", () -> chats.getAdapter().getItemCount() > 0);
        assertEquals("您好，在吗", cell(chats, 0, R.id.tv_msg));

        // The ad image on the recommended page opens the platform ads list, which shows 20 rows.
        click(page(main, Tab1Fragment1.class, 0), R.id.iv_gg);
        PlatAdActivity ads = next(main, PlatAdActivity.class);
        assertEquals("平台广告", text(ads, R.id.tt_content));
        rows(ads, 20);
    }
}
