/*
 * Drives the service screens, starting from the home tab's service page, and checks the screens,
 * the toasts and the JSON returned by state(). detail() walks to a service's detail screen, buy()
 * goes from there through the price dialog to the order screen, and payPassword() types into the
 * pay popup. The tests then read serviceOrders, customOrders, problems and customers to see what
 * was stored. The purchase cap is set in that state, either before login so the app reads it, or
 * after the detail has opened.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.Tab1Fragment;
import com.dralero.dsuser.ui.Tab1Fragment3;
import com.dralero.dsuser.ui.order.TxOrderDetailActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.ui.order.TxOrderDzFragment;
import com.dralero.dsuser.ui.order.TxOrderFragment;
import com.dralero.dsuser.ui.order.TxOrderListActivity;
import com.dralero.dsuser.ui.tab5.MoneyTxActivity;
import com.dralero.dsuser.ui.tab5.MyMoneyActivity;
import com.dralero.dsuser.ui.tx.PlatRulesActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.ui.tx.TxDingzhiActivity;
import com.dralero.dsuser.ui.tx.TxPjListActivity;
import com.dralero.dsuser.ui.tx.TxQuestionDetailActivity;
import com.dralero.dsuser.ui.tx.TxQuestionListActivity;
import com.dralero.dsuser.ui.tx.TxSureActivity;
import com.dralero.dsuser.util.sp.SpUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** A service's detail, reviews, questions and rules; buying its minutes, using them; custom-made requests. */
public class ServiceJobsTest extends AppTest {

    /**
     * Returns the first fragment of the class. With a key, the fragment's argument under that key
     * must equal value, so value must not be null and the fragment needs arguments.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls, String key, String value) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && (key == null || value.equals(f.getArguments().getString(key)))) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Clicks the row (the nearest parent with a click listener) that shows this text. */
    private void clickRow(View root, String text) {
        // Waits until the text shows anywhere under root.
        waitFor(text, () -> withText(root, text) != null);
        View v = withText(root, text);
        // Climbs to the nearest ancestor with a click listener, since the text view itself may
        // have none; some ancestor must have one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    private void waitText(Activity a, String text) {
        // Searches the screen's whole window, not a single list.
        waitFor(text, () -> withText(a.getWindow().getDecorView(), text) != null);
    }

    /** A bottom tab of the main screen: 0 home ... 4 me. */
    private void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(i).performClick();
        // Settles so the tab's content is shown before the next step.
        settle();
    }

    /** Home tab, its "专家咨询" service page, then the service row with this name. */
    private TxDetailActivity detail(MainActivity main, String name) {
        // Tab 0 is home. Page 2 of its pager is the service page, whose Tab1Fragment3 with id "1"
        // lists the services.
        tab(main, 0);
        Tab1Fragment home = fragment(main.getSupportFragmentManager(), Tab1Fragment.class, null, null);
        ((ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        clickRow(fragment(home.getChildFragmentManager(), Tab1Fragment3.class, "id", "1").getView(), name);
        TxDetailActivity d = next(main, TxDetailActivity.class);
        // The detail counts as ready only when the name matches and the shop name has loaded.
        waitFor("detail", () -> text(d, R.id.tv_name).equals(name) && !text(d, R.id.tv_dp_name).isEmpty());
        return d;
    }

    private JsonObject row(String list, String id) {
        for (JsonElement e : state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        // A missing id fails the test, and the message names both the list and the id.
        throw new AssertionError("no " + list + " " + id);
    }

    private JsonObject last(String list) {
        JsonArray a = state().getAsJsonArray(list);
        // Returns the newest entry; an empty array makes get fail.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    @Test
    public void serviceDetailReviewsQuestionsRules() {
        MainActivity main = loginAndStart();
        TxDetailActivity d = detail(main, "手机选购顾问");
        // The detail shows the price as "9.90/".
        assertEquals("9.90/", text(d, R.id.tv_money1));
        assertEquals("可以帮忙对比两款手机吗？", text(d, R.id.tv_question1));
        waitText(d, "回复及时，建议实用");

        click(d, R.id.ll_pj);
        TxPjListActivity pj = next(d, TxPjListActivity.class);
        waitText(pj, "讲解很专业，帮我选到了合适的手机");
        assertNotNull(withText(pj.getWindow().getDecorView(), "感谢信任！"));

        click(d, R.id.ll_question);
        TxQuestionListActivity q = next(d, TxQuestionListActivity.class);
        // Asking with an empty box is refused. After a question is sent, its row opens the detail
        // where an answer is posted, and the stored problem for service 201 holds the question and
        // one answer.
        click(q, R.id.btn);
        assertEquals("请输入您要咨询的问题", toast());
        type(q, R.id.et_input, "支持视频回放吗？");
        click(q, R.id.btn);
        waitFor("asked", () -> "提问成功".equals(toast()));
        clickRow(q.getWindow().getDecorView(), "支持视频回放吗？");
        TxQuestionDetailActivity qd = next(q, TxQuestionDetailActivity.class);
        type(qd, R.id.et_input, "不支持，请自行录屏");
        click(qd, R.id.btn);
        waitText(qd, "不支持，请自行录屏");
        JsonObject asked = last("problems");
        assertEquals("201", asked.get("serviceId").getAsString());
        assertEquals("支持视频回放吗？", asked.get("reqContent").getAsString());
        assertEquals(1, asked.getAsJsonArray("goodsAnswer").size());

        // The path goes me tab, wallet, withdraw, rules. The rules page loads HTML through
        // loadDataWithBaseURL, which the WebView shadow records.
        tab(main, 4);
        click(main, R.id.btn_money);
        MyMoneyActivity money = next(main, MyMoneyActivity.class);
        click(money, R.id.btn_tx);
        MoneyTxActivity tx = next(money, MoneyTxActivity.class);
        click(tx, R.id.tv_look);
        PlatRulesActivity rules = next(tx, PlatRulesActivity.class);
        assertEquals("提现规则", text(rules, R.id.tt_content));
        WebView web = rules.findViewById(R.id.webview);
        waitFor("rules", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("单笔提现金额不低于1元"));
    }

    /** "立即购买", the second tier, "+" so many times, then the order screen. */
    private TxSureActivity buy(TxDetailActivity d, int plus) {
        // btn_r opens the price dialog. "+" is tapped plus times, then the second tier ll2 is
        // chosen, and btn_sure opens the order screen.
        click(d, R.id.btn_r);
        Dialog rules = ShadowDialog.getLatestDialog();
        for (int i = 0; i < plus; i++) {
            rules.findViewById(R.id.tv_plus).performClick();
        }
        rules.findViewById(R.id.ll2).performClick();
        rules.findViewById(R.id.btn_sure).performClick();
        settle();
        return next(d, TxSureActivity.class);
    }

    private void payPassword(String psw) {
        // The popup takes the six digits without any button. The outcome shows as a toast or as
        // the screen finishing.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_password)).setText(psw);
        settle();
    }

    @Test
    public void buyMinutesUpToTheCapAndPay() {
        // A cap of 2 is set before login. Opening the me tab and waiting for SpUtils shows that
        // the app has read the cap.
        state().addProperty("maxServiceBuy", "2");
        MainActivity main = loginAndStart();
        tab(main, 4);
        waitFor("cap", () -> SpUtils.getTxMaxNum() == 2);
        // Two "+" taps would go one past the cap of 2, so the cap toast shows and the quantity
        // stays at 2, shown as x2 at ¥25.00 for ¥50.00.
        TxSureActivity sure = buy(detail(main, "手机选购顾问"), 2);
        assertEquals("已达购买上限", toast());
        waitFor("order", () -> !text(sure, R.id.tv_name).isEmpty());
        assertEquals("¥25.00/30分钟 x2", text(sure, R.id.tv_money));
        assertEquals("¥50.00", text(sure, R.id.tv_all_money));
        click(sure, R.id.btn_sure);
        payPassword("123456");
        waitFor("paid", sure::isFinishing);
        assertEquals("支付成功", toast());
        // Payment starts the order detail with the new order's id. The order is paid (status 1)
        // with 60 minutes, two 30-minute units, and the balance drops by 5000 cents to 95000.
        Intent detailIntent = shadowOf(sure).getNextStartedActivity();
        assertEquals(TxOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        JsonObject o = last("serviceOrders");
        assertEquals(o.get("id").getAsString(), detailIntent.getStringExtra("order_id"));
        assertEquals("1", o.get("status").getAsString());
        assertEquals("60", o.get("remainTime").getAsString());
        assertEquals("95000", row("customers", "1").get("balance").getAsString());

        click(main, R.id.tv_order22);
        TxOrderListActivity list = next(main, TxOrderListActivity.class);
        // The status "1" page of the service list shows the order with quantity x2.
        View toUse = fragment(list.getSupportFragmentManager(), TxOrderFragment.class, "status", "1").getView();
        waitFor("order row", () -> withText(toUse, "手机选购顾问") != null);
        assertNotNull(withText(toUse, "x2"));
    }

    /** A cap lowered after the app read it, a wrong pay password and Alipay without a wallet app: nothing is paid. */
    @Test
    public void buyingRefusedOrUnpaidLeavesNoPaidOrder() {
        TxDetailActivity d = detail(loginAndStart(), "手机选购顾问");
        // The detail opened before the cap was lowered to 1. One "+" makes the quantity 2, so the
        // order screen closes with the cap toast.
        state().addProperty("maxServiceBuy", "1");
        TxSureActivity over = buy(d, 1);
        waitFor("refused", over::isFinishing);
        assertEquals("已达购买上限", toast());

        // With the cap at 100 and one unit, the wrong password 654321 gets its toast. Switching to
        // Alipay with no wallet app ends with 支付失败 and closes the screen.
        state().addProperty("maxServiceBuy", "100");
        TxSureActivity sure = buy(d, 0);
        waitFor("order", () -> !text(sure, R.id.tv_name).isEmpty());
        click(sure, R.id.btn_sure);
        payPassword("654321");
        assertEquals("密码错误", toast());
        click(sure, R.id.btn_ali);
        click(sure, R.id.btn_sure);
        waitFor("unpaid", sure::isFinishing);
        assertEquals("支付失败", toast());
        // The order stays at 0 and the balance at 100000.
        assertEquals("0", last("serviceOrders").get("status").getAsString());
        assertEquals("100000", row("customers", "1").get("balance").getAsString());
    }

    @Test
    public void useBoughtMinutesStartsTheVideoCall() {
        TxDetailActivity d = detail(loginAndStart(), "数码以旧换新评估");
        // Order 1007 has 30 minutes. ll_time starts a video call carrying the shop, the order and
        // a numeric record id; after hanging up, 25 minutes remain.
        assertEquals("剩余时长： 30分钟", text(d, R.id.tv_end_time));
        click(d, R.id.ll_time);
        waitFor("call", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.rong.intent.action.voip.SINGLEVIDEO", call.getAction());
        assertEquals("shop1", call.getStringExtra("targetId"));
        assertEquals("1007", call.getStringExtra("orderId"));
        assertTrue(call.getStringExtra("recordId").matches("\\d+"));
        callAndHangUp(call, "shop1");
        JsonObject o = row("serviceOrders", "1007");
        assertEquals("25", o.get("remainTime").getAsString());

        click(d, R.id.btn_r);
        // This service has only one price tier, so the second tier's row is hidden.
        assertEquals("one price tier only", View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll2).getVisibility());
    }

    @Test
    public void customRequestWithPhotos() throws Exception {
        MainActivity main = loginAndStart();
        TxDetailActivity d = detail(main, "手机选购顾问");
        click(d, R.id.btn_l);
        TxDingzhiActivity dz = next(d, TxDingzhiActivity.class);
        assertEquals("数码优选旗舰店", text(dz, R.id.tv_name));
        click(dz, R.id.btn_sure);
        assertEquals("请输入您的描述", toast());

        // Two PNGs are written with colours one apart, so the picker shows two distinct files.
        File dir = new File(MCConfig.PICTURE_DIR);
        dir.mkdirs();
        for (int i = 0; i < 2; i++) {
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b.eraseColor(0xFF00FF00 + i);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(dz, R.id.add);
        // The intent is peeked so next() can still take it; the picker's result is later handed
        // back for it.
        Intent pick = shadowOf(dz).peekNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = next(dz, BGAPhotoPickerActivity.class);
        // Child 1 of the picker's root is its grid, and cells 0 and 1 are both ticked.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(dz).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView pics = dz.findViewById(R.id.recyclerViewPic);
        // Three items means the two uploads plus one other entry.
        waitFor("uploads", () -> pics.getAdapter().getItemCount() == 3);

        type(dz, R.id.et_input, "想请工程师视频指导装机");
        click(dz, R.id.btn_sure);
        waitFor("sent", dz::isFinishing);
        JsonObject co = last("customOrders");
        assertEquals("想请工程师视频指导装机", co.get("content").getAsString());
        // Both uploads are stored as server paths joined by a comma.
        assertTrue(co.get("imgs").getAsString().matches("upload/\\d+/\\d+\\.jpg,upload/\\d+/\\d+\\.jpg"));
        // Sending the request opens the first custom detail.
        Intent dz1 = shadowOf(dz).getNextStartedActivity();
        assertEquals(TxOrderDetailDz1Activity.class.getName(), dz1.getComponent().getClassName());

        tab(main, 4);
        click(main, R.id.tv_order25);
        TxOrderListActivity list = next(main, TxOrderListActivity.class);
        View custom = fragment(list.getSupportFragmentManager(), TxOrderDzFragment.class, null, null).getView();
        // The new request shows on the custom page, waiting for the shop's price.
        waitFor("custom row", () -> withText(custom, "想请工程师视频指导装机") != null);
        assertNotNull(withText(custom, "等待商家出价"));
    }
}
