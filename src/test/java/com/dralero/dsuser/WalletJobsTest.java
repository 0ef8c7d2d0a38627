/*
 * Drives the me tab and the wallet screens of the running app and checks both what they show and
 * the server's JSON state, which state() exposes for reading and editing. Each test reaches a
 * screen through open(), which logs in and opens the me tab once, taps an entry and takes the
 * activity it started, then walks on through next(). The server keeps money in hundredths while
 * the screens show yuan: a balance of "100000" shows as "1,000.00". After a screen above finishes,
 * resume() has to be called on the one below before that screen shows reloaded figures.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.Tab5Fragment;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.ui.login.LoginActivity;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tab5.AddBankActivity;
import com.dralero.dsuser.ui.tab5.CardActivity;
import com.dralero.dsuser.ui.tab5.ChongzhiActivity;
import com.dralero.dsuser.ui.tab5.CollectProActivity;
import com.dralero.dsuser.ui.tab5.CollectStoreActivity;
import com.dralero.dsuser.ui.tab5.FlatDescActivity;
import com.dralero.dsuser.ui.tab5.HisActivity;
import com.dralero.dsuser.ui.tab5.MoneyCzHisActivity;
import com.dralero.dsuser.ui.tab5.MoneyHisActivity;
import com.dralero.dsuser.ui.tab5.MoneyTxActivity;
import com.dralero.dsuser.ui.tab5.MyMoneyActivity;
import com.dralero.dsuser.ui.tab5.MyTgActivity;
import com.dralero.dsuser.ui.tab5.MyYongjinActivity;
import com.dralero.dsuser.ui.tab5.TgDescActivity;
import com.dralero.dsuser.ui.tab5.YhqActivity;
import com.dralero.dsuser.ui.tab5.YongjinTxActivity;
import com.dralero.dsuser.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab and the wallet. */
public class WalletJobsTest extends AppTest {

    /**
     * The activity every open() starts from. meTab() sets it, so it always belongs to the latest
     * login or start.
     */
    private MainActivity main;
    /**
     * Caches the me tab view so that later open() calls in the same test reuse one login. JUnit
     * makes a new instance for each test, so every test starts with null here.
     */
    private View me;
    /**
     * The me tab fragment that meTab() found, used later to reach the pages under its tab layout.
     */
    private Fragment tab5;

    /** The me tab's view. */
    private View meTab(boolean login) {
        main = login ? loginAndStart() : startApp();
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        settle();
        // Only the first Tab5Fragment is used. If none is attached, the test fails with an
        // AssertionError rather than a null view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab5Fragment) {
                tab5 = f;
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Opens the me tab's entry and returns the screen it starts. */
    private <T extends Activity> T open(int entry, Class<T> cls) {
        if (me == null) {
            me = meTab(true);
        }
        click(me, entry);
        return next(main, cls);
    }

    /** The texts of the shown views with this id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> l = new ArrayList<>();
        // Rows that are hidden or off screen are skipped, so only what a user sees is counted. The
        // depth-first walk in child order gives layout order.
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
            l.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                l.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return l;
    }

    private static List<String> texts(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    /** Back on the screen, as Android resumes it when the one above it finishes. */
    private void resume(Activity a) {
        // Calls onResume directly, so a screen that reloads on resume picks up the server's new
        // figures, for example 800.00 after a withdrawal.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }

    private JsonObject customer() {
        // The first customer in the server state is the logged-in demo customer.
        return state().getAsJsonArray("customers").get(0).getAsJsonObject();
    }

    /** The demo customer's rows in the server's list, those in the status when one is given. */
    private int count(String list, String... status) {
        int n = 0;
        for (JsonElement e : state().getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            // Counts only rows whose customerId is the string "1". Only the first status given is
            // compared; count("goodsOrders", "0") counts that customer's orders with status "0".
            n += o.get("customerId").getAsString().equals("1")
                    && (status.length == 0 || o.get("status").getAsString().equals(status[0])) ? 1 : 0;
        }
        return n;
    }

    private PopupWindow popup() {
        // Returns null when no popup has been shown, which the tests rely on to prove a refused
        // withdrawal never asks for the password.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Swipes the row to the left as a finger would, then taps the menu item that shows. */
    private void swipeDelete(RecyclerView rv, int position) {
        // The row must be laid out, or findViewHolderForAdapterPosition gives null. The finger
        // starts 20 px inside the right edge and moves 30 px every 20 ms, 300 px left in all,
        // lifting after 220 ms.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        float x = rv.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - 300, y, 0));
        settle();
        // Fails here if the drag was too short to open the menu, before any tap is tried.
        assertTrue(((SwipeMenuLayout) row).isRightMenuOpen());
        ((View) withText(row, "删除").getParent()).performClick();
        settle();
    }

    @Test
    public void meTabShowsProfileCountsAndPages() {
        // Logged out, the profile line sends the user to the login screen instead of showing data.
        click(meTab(false), R.id.tv1);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        View tab = meTab(true);
        assertEquals("演示用户", ((TextView) tab.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("用户名：1", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // The balance of 100000 hundredths shows with a thousands separator as 1,000.00, and 5000
        // of commission shows as 50.00.
        assertEquals("1,000.00", ((TextView) tab.findViewById(R.id.tv_yue)).getText().toString());
        assertEquals("50.00", ((TextView) tab.findViewById(R.id.tv_yj)).getText().toString());
        List<String> counts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5,
                R.id.tv_num21, R.id.tv_num22, R.id.tv_num23, R.id.tv_num25}) {
            counts.addAll(texts(tab, id));
        }
        // The nine count ids together must give nine shown texts. Entry 0 must equal the demo
        // customer's goods orders in status "0", and entry 6 their service orders in status "1".
        assertEquals(9, counts.size());
        assertEquals(count("goodsOrders", "0") + "", counts.get(0));
        assertEquals(count("serviceOrders", "1") + "", counts.get(6));
        ((TabLayout) tab.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        // After the second tab is chosen, each page under the tab layout must list at least two
        // rows.
        for (Fragment page : tab5.getChildFragmentManager().getFragments()) {
            assertTrue(((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 2);
        }
    }

    @Test
    public void withdrawAfterThePayPasswordAndTheRecords() {
        MyMoneyActivity money = open(R.id.btn_money, MyMoneyActivity.class);
        assertEquals("1,000.00", text(money, R.id.tv_money));
        click(money, R.id.btn_tx);
        MoneyTxActivity tx = next(money, MoneyTxActivity.class);
        assertEquals("可提现金额1,000.00", text(tx, R.id.tv_yue));
        assertEquals("提现手续费0.6%，1-3个工作日到账", text(tx, R.id.tv_des));
        // The rules must be ticked, or the sure button only warns (see
        // withdrawMistakesKeepTheBalance).
        click(tx, R.id.guize);
        type(tx, R.id.et_input, "200");
        click(tx, R.id.btn_sure);
        ((EditText) popup().getContentView().findViewById(R.id.et_password)).setText("123456");
        waitFor("withdraw", tx::isFinishing);
        assertEquals("提现申请已提交", toast());
        // 100000 minus 200 yuan, which is 20000 hundredths, leaves 80000, shown as 800.00 once the
        // wallet resumes.
        assertEquals("80000", customer().get("balance").getAsString());
        resume(money);
        assertEquals("800.00", text(money, R.id.tv_money));

        click(money, R.id.tv_his);
        MoneyHisActivity his = next(money, MoneyHisActivity.class);
        // The new withdrawal heads the records list as -200.00, ahead of the older rows.
        assertEquals("余额提现", texts(his, R.id.tv_name).get(0));
        assertEquals("-200.00", texts(his, R.id.tv_money).get(0));
        assertTrue(texts(his, R.id.tv_name).size() > 2);
        click(money, R.id.tv_cz_his);
        MoneyCzHisActivity cz = next(money, MoneyCzHisActivity.class);
        // The recharge records hold three rows in this order; the second, the Alipay top-up, adds
        // 500.00.
        assertEquals(Arrays.asList("佣金提现到余额", "支付宝充值", "微信充值"), texts(cz, R.id.tv_name));
        assertEquals("+500.00", texts(cz, R.id.tv_money).get(1));
    }

    @Test
    public void withdrawMistakesKeepTheBalance() {
        MyMoneyActivity money = open(R.id.btn_money, MyMoneyActivity.class);
        click(money, R.id.btn_tx);
        MoneyTxActivity tx = next(money, MoneyTxActivity.class);
        // Each check comes before the next can be reached: the unticked rules first, then an empty
        // amount, then 1000.01, which is over the 1000.00 balance and so opens no password popup.
        click(tx, R.id.btn_sure);
        assertEquals("请先阅读《提现规则》", toast());
        click(tx, R.id.guize);
        click(tx, R.id.btn_sure);
        assertEquals("请输入提现金额", toast());
        type(tx, R.id.et_input, "1000.01");
        click(tx, R.id.btn_sure);
        assertEquals("资金不足", toast());
        assertNull(popup());
        click(tx, R.id.tv_all);
        // The "all" button fills in the whole balance without a thousands separator.
        assertEquals("1000.00", text(tx, R.id.et_input));
        click(tx, R.id.btn_sure);
        ((EditText) popup().getContentView().findViewById(R.id.et_password)).setText("111111");
        settle();
        assertEquals("密码错误", toast());
        assertFalse(tx.isFinishing());
        assertEquals("100000", customer().get("balance").getAsString());
    }

    @Test
    public void rechargeStaysUnpaidUntilTheSdkAnswersPaid() {
        ChongzhiActivity cz = open(R.id.tv6, ChongzhiActivity.class);
        assertEquals("我的余额1,000.00", text(cz, R.id.tv_yue));
        click(cz, R.id.btn_sure);
        assertEquals("请输入充值金额", toast());
        ShadowToast.reset();
        type(cz, R.id.et_input, "100");
        // With an amount but no payment method chosen, pressing sure gives no toast.
        click(cz, R.id.btn_sure);
        assertNull(toast());
        click(cz, R.id.tv_ali);
        click(cz, R.id.btn_sure);
        // In the tests the Alipay answer is a failure, so the screen stays open and no money is
        // added.
        waitFor("alipay answer", () -> toast() != null);
        assertEquals("充值失败", toast());
        assertFalse(cz.isFinishing());
        assertEquals("100000", customer().get("balance").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(cz, R.id.tv_wx);
        click(cz, R.id.btn_sure);
        // A cancel keeps the recharge screen open; only ERR_OK finishes it.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消充值", toast());
        assertFalse(cz.isFinishing());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("充值成功", toast());
        assertTrue(cz.isFinishing());
    }

    /** Plays the WeChat app once the payment is asked for: it reports the end to the app's entry screen. */
    private void weChatAnswers(int errCode) {
        // Waits until the latest dialog has closed, then starts the entry screen as WeChat would
        // and hands it the response directly; the entry screen must finish itself whatever the
        // code.
        waitFor("wechat pay", () -> !ShadowDialog.getLatestDialog().isShowing());
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void commissionToTheBalance() {
        // Puts nine type "0" records of 100 ahead of the demo customer's records. The first page
        // shows 10 rows, and loading more brings all 12.
        JsonArray records = new JsonArray();
        for (int i = 1; i <= 9; i++) {
            records.add(JsonParser.parseString("{\"customerId\":\"1\",\"type\":\"0\",\"amount\":\"100\",\"createTime\":\"2025-04-0" + i + " 10:00:00\"}"));
        }
        records.addAll(state().getAsJsonArray("commissions"));
        state().add("commissions", records);
        MyYongjinActivity yj = open(R.id.tv8, MyYongjinActivity.class);
        assertEquals("50.00", text(yj, R.id.tv_money));
        // Index 0 of tv_money is the total at the top, so rows start at index 1.
        assertEquals(Arrays.asList("-20.00", "+40.00", "+30.00"), texts(yj, R.id.tv_money).subList(1, 4));
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) yj.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(10, shown.getData().size());
        more(yj.getWindow().getDecorView());
        assertEquals(12, shown.getData().size());
        click(yj, R.id.iv_tx);
        YongjinTxActivity tx = next(yj, YongjinTxActivity.class);
        click(tx, R.id.btn_sure);
        assertEquals("请输入提现金额", toast());
        type(tx, R.id.et_input, "50.01");
        click(tx, R.id.btn_sure);
        assertEquals("佣金不足", toast());
        // 50.01 is over the 50.00 commission. Moving 20 leaves 5000 - 2000 = 3000 of commission
        // and gives a balance of 100000 + 2000 = 102000.
        type(tx, R.id.et_input, "20");
        click(tx, R.id.btn_sure);
        waitFor("commission withdraw", tx::isFinishing);
        assertEquals("提现成功", toast());
        assertEquals("3000", customer().get("commission").getAsString());
        assertEquals("102000", customer().get("balance").getAsString());
    }

    @Test
    public void promotionPageAndItsText() {
        MyTgActivity tg = open(R.id.tv_desc, MyTgActivity.class);
        assertEquals("2", text(tg, R.id.tv1));
        assertEquals("70.00", text(tg, R.id.tv3));
        assertEquals("50.00", text(tg, R.id.tv4));
        click(tg, R.id.btn_invite);
        assertEquals("邀请链接已复制，快去分享吧", toast());
        click(tg, R.id.iv_desc);
        assertEquals("返佣攻略", text(next(tg, TgDescActivity.class), R.id.tt_content));
    }

    @Test
    public void payoutAccountsAndBankCards() {
        MyMoneyActivity money = open(R.id.btn_money, MyMoneyActivity.class);
        click(money, R.id.tv_card);
        CardActivity card = next(money, CardActivity.class);
        assertEquals("demo@example.com", text(card, R.id.tv_ali));
        assertEquals(Arrays.asList("建设银行", "招商银行"), texts(card, R.id.tv_name));
        click(card, R.id.ll_wx);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_input0)).setText("");
        click(dialog, R.id.btn_sure);
        assertEquals("请输入姓名", toast());
        ((EditText) dialog.findViewById(R.id.et_input0)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_input)).setText("zhangsan_wx");
        click(dialog, R.id.btn_sure);
        assertEquals("保存成功", toast());
        assertEquals("zhangsan_wx", text(card, R.id.tv_wx));
        assertEquals("zhangsan_wx", customer().get("wx").getAsString());

        click(card, R.id.tv_add_bank);
        AddBankActivity add = next(card, AddBankActivity.class);
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_no, "6222020000009999");
        click(add, R.id.btn_sure);
        assertEquals("请输入开户银行", toast());
        type(add, R.id.et_bank, "工商银行");
        click(add, R.id.btn_sure);
        waitFor("card added", add::isFinishing);
        resume(card);
        // The new card is listed first, ahead of the two existing ones.
        assertEquals(Arrays.asList("工商银行", "建设银行", "招商银行"), texts(card, R.id.tv_name));

        RecyclerView cards = card.findViewById(R.id.recyclerView);
        // Row 2 is the card from 招商银行, whose number loads into the form. Renaming its bank and
        // then deleting row 0, the 工商银行 card just added, leaves two cards on the server.
        click(cards.findViewHolderForAdapterPosition(2).itemView, R.id.btn_edit);
        AddBankActivity edit = next(card, AddBankActivity.class);
        assertEquals("6225880000001234", text(edit, R.id.et_no));
        type(edit, R.id.et_bank, "农业银行");
        click(edit, R.id.btn_sure);
        waitFor("card edited", edit::isFinishing);
        resume(card);
        click(cards.findViewHolderForAdapterPosition(0).itemView, R.id.btn_del);
        assertEquals("删除成功", toast());
        assertEquals(Arrays.asList("建设银行", "农业银行"), texts(card, R.id.tv_name));
        assertEquals(2, count("bankCards"));
    }

    @Test
    public void couponsByStatus() {
        YhqActivity yhq = open(R.id.tv4, YhqActivity.class);
        // Both coupons start as usable. Each status tab then labels both coupons with the tab's
        // own name.
        assertEquals(Arrays.asList("立即使用", "立即使用"), texts(yhq, R.id.tv_lq));
        for (String tab : new String[]{"已使用", "已过期"}) {
            withText(yhq.getWindow().getDecorView(), tab).performClick();
            settle();
            assertEquals(Arrays.asList(tab, tab), texts(yhq, R.id.tv_lq));
        }
        click(yhq, R.id.tv1);
        ((RecyclerView) yhq.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(next(yhq, DpDetailActivity.class));
    }

    @Test
    public void favouritesWithSwipeDeleteAndRecommendations() {
        CollectProActivity pro = open(R.id.tv1, CollectProActivity.class);
        RecyclerView list = pro.findViewById(R.id.recyclerView1);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(((RecyclerView) pro.findViewById(R.id.recyclerView2)).getAdapter().getItemCount() >= 2);
        swipeDelete(list, 0);
        assertEquals("已取消收藏", toast());
        // Swiping away the first of three favourites leaves two on the server, and the first
        // remaining row still opens the product page.
        assertEquals(2, count("collects"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(next(pro, ProDetailActivity.class));

        // open() reuses the cached me tab, so this second entry is reached from the same main
        // activity without a new login.
        CollectStoreActivity store = open(R.id.tv2, CollectStoreActivity.class);
        RecyclerView shops = store.findViewById(R.id.recyclerView);
        assertEquals(2, texts(store, R.id.tv_name).size());
        swipeDelete(shops, 1);
        assertEquals(1, count("shopCollects"));
        click(shops.findViewHolderForAdapterPosition(0).itemView, R.id.iv_dp_in);
        assertNotNull(next(store, DpDetailActivity.class));
    }

    @Test
    public void historyMultiSelectDelete() {
        HisActivity his = open(R.id.tv3, HisActivity.class);
        RecyclerView days = his.findViewById(R.id.recyclerView);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals(4, texts(his, R.id.tv_name).size());
        // The bottom delete bar stays hidden until the edit button in the title bar is pressed.
        assertFalse(his.findViewById(R.id.ll_bottom).isShown());
        click(his, R.id.tt_tv_r);
        click(his, R.id.tv_del);
        assertEquals("未选中任何商品", toast());
        // Ticking the first day selects its whole group. With the first item of the second day
        // also ticked, one of the four items is left.
        click(days.findViewHolderForAdapterPosition(0).itemView, R.id.iv_select);
        RecyclerView day2 = days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        click(day2.findViewHolderForAdapterPosition(0).itemView, R.id.iv_select);
        click(his, R.id.tv_del);
        assertEquals("删除成功", toast());
        assertEquals(1, count("history"));
        assertEquals(1, texts(his, R.id.tv_name).size());
    }

    @Test
    public void platformIntroduction() {
        FlatDescActivity desc = open(R.id.tv7, FlatDescActivity.class);
        assertEquals("平台介绍", text(desc, R.id.tt_content));
        // The page text arrives through loadDataWithBaseURL, so the check reads the data last
        // handed to the WebView.
        assertTrue(shadowOf((WebView) desc.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("本平台汇集优质商家"));
    }
}
