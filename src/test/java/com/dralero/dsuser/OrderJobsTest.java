/*
 * Drives the app's order screens as a logged-in user and checks both what the screens show and the
 * JSON returned by state(). Each test begins with login(), which sets main. open() moves forward
 * to the screen that was just started, and back() replays the lifecycle of returning to a screen;
 * back() only works for screens reached through open(). The list helpers find a row by its text,
 * scrolling when needed, and tap a button inside it. Payments, reviews, refunds and custom orders
 * are checked by reading lists such as goodsOrders or serviceRefunds, either by id or by their
 * last entry.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.login.LoginActivity;
import com.dralero.dsuser.ui.order.OrderAfter1ProDetailActivity;
import com.dralero.dsuser.ui.order.OrderAfter1ProFragment;
import com.dralero.dsuser.ui.order.OrderAfter1SendActivity;
import com.dralero.dsuser.ui.order.OrderAfter2TxDetailActivity;
import com.dralero.dsuser.ui.order.OrderAfter2TxFragment;
import com.dralero.dsuser.ui.order.OrderAfterSaleActivity;
import com.dralero.dsuser.ui.order.ProOrderActivity;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
import com.dralero.dsuser.ui.order.ProOrderPjActivity;
import com.dralero.dsuser.ui.order.ProOrderPjDetailActivity;
import com.dralero.dsuser.ui.order.ProOrderTkActivity;
import com.dralero.dsuser.ui.order.ProOrderWuliuActivity;
import com.dralero.dsuser.ui.order.ProTxDsOrderDetailDzActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz2Activity;
import com.dralero.dsuser.ui.order.TxOrderDzFragment;
import com.dralero.dsuser.ui.order.TxOrderFragment;
import com.dralero.dsuser.ui.order.TxOrderHisMoneyActivity;
import com.dralero.dsuser.ui.order.TxOrderListActivity;
import com.dralero.dsuser.ui.order.TxOrderPjActivity;
import com.dralero.dsuser.ui.order.TxOrderPjDetailActivity;
import com.dralero.dsuser.ui.order.TxOrderTkActivity;
import com.dralero.dsuser.ui.tab5.AddressListActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Goods and service orders, reviews, refunds, custom-made orders and the after-sales lists. */
public class OrderJobsTest extends AppTest {

    /**
     * Maps each screen started through open() to its controller, so back() can later drive that
     * screen's lifecycle; screens not opened this way have no entry.
     */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();
    /**
     * Set by login(); counts() and the tests read the me tab's badges and buttons from it.
     */
    private MainActivity main;

    /** Logs in, then opens the me tab of the main screen that the login starts. */
    private void login() {
        // The login screen is started directly. Its finishing is taken as proof that login went
        // through, and the main screen is then taken from the intent it started.
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_name, "13800000000");
        type(login, R.id.et_psw, "123456");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        main = open(login, MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        // Child 4 of the radio group is the me tab; a filled nickname is the sign that its data
        // has loaded.
        waitFor("me tab", () -> !text(main, R.id.tv_nick).isEmpty());
    }

    /** Starts the screen the given one asked for last, keeping it to come back to. */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once. The class check makes the test fail at the step that led to the wrong screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = launch(cls, intent);
        // Recorded so back() can find this screen's controller.
        screens.put(c.get(), c);
        return c.get();
    }

    /** Back on the screen, as Android resumes it when the one above it finishes. */
    private void back(Activity a) {
        // Replays pause, stop, restart and resume on the screen's controller, so refresh code in
        // restart or resume runs as it would when the screen above closes. The screen must have
        // come from open(), or the lookup gives null.
        screens.get(a).pause().stop().restart().resume();
        settle();
    }

    /** The me tab's order counts, "-" for a hidden badge. */
    private String counts(int... ids) {
        // Builds a space-separated string; for example, badges showing 2, 3 and 4 plus one hidden
        // badge give "2 3 4 -".
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            TextView t = main.findViewById(id);
            // The separator is skipped for the first entry, so the result has no leading space.
            sb.append(sb.length() == 0 ? "" : " ").append(t.getVisibility() == View.VISIBLE ? t.getText() : "-");
        }
        return sb.toString();
    }

    /** The row of the list that shows the text, scrolled to. */
    private View row(RecyclerView list, String text) {
        // Each failed check scrolls the list 300 pixels down before the next try, so rows below
        // the first screen come into view and get bound.
        waitFor(text, () -> {
            if (withText(list, text) == null) {
                list.scrollBy(0, 300);
                return false;
            }
            return true;
        });
        View v = withText(list, text);
        // Climbs from the matched text view to the list's direct child, which is the whole item
        // view, so the row's buttons can be found inside it.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the button of the row that shows the text: the button must be shown. */
    private void click(RecyclerView list, String text, int button) {
        View b = row(list, text).findViewById(button);
        // performClick would still fire on a hidden button, so this assertion stops a test from
        // passing through a button the user could not tap.
        assertTrue(text + ": button hidden", b.isShown());
        b.performClick();
        settle();
    }

    private JsonObject byId(String list, String id) {
        // Scans the list linearly, comparing the string form of id. A missing id fails the test
        // with an AssertionError instead of returning null.
        for (JsonElement e : state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id);
    }

    private String status(String list, String id) {
        // Status values are compared as strings, for example "-1" after a cancel and "0" while
        // unpaid in the tests below.
        return byId(list, id).get("status").getAsString();
    }

    /** Taps the alert's button: BUTTON_POSITIVE (确定) or BUTTON_NEGATIVE (取消). */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Settles after the tap so the dialog's callback, and any request it starts, have run
        // before the next check.
        settle();
    }

    /** Pays in the pay dialog with the balance and the pay password. */
    private void payByBalance() {
        // Confirms the pay dialog with its current choice. The password popup exists only after
        // this tap, so it is read after settle.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        settle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_password)).setText("123456");
        // No button is tapped after the password; setting the six digits is expected to send the
        // payment, and callers wait for the paid status themselves.
        settle();
    }

    private String balance() {
        // Returns customer 1's balance as a string in cents; for example, "90100" is 9900 (¥99.00)
        // below 100000.
        return byId("customers", "1").get("balance").getAsString();
    }

    /** The list of the screen's pager page of that class (and, when given, that status). */
    private RecyclerView page(FragmentActivity a, Class<?> cls, String status) {
        // A null status takes the first fragment of the class. With a status, the fragment must
        // carry arguments or getString fails. An empty string selects the page whose status
        // argument is empty.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && (status == null || status.equals(f.getArguments().getString("status")))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private JsonObject last(String list) {
        JsonArray a = state().getAsJsonArray(list);
        // Returns the newest entry, which is the last one in the array; an empty list makes get
        // fail.
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /** Ticks a real PNG in the photo picker that the add button opens, and waits for the upload to show in the list. */
    private void addPhoto(Activity a, int listId) throws Exception {
        // The picker lists images found on the device, so an 8x8 PNG is written into PICTURE_DIR
        // first, and storage and camera permissions are granted so the picker can open.
        File dir = new File(MCConfig.PICTURE_DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(a, R.id.add);
        // The intent is peeked, not consumed, so open() below still finds it; it is kept so the
        // picker's result can be routed back.
        Intent pick = shadowOf(a).peekNextStartedActivityForResult().intent;
        BGAPhotoPickerActivity picker = open(a, BGAPhotoPickerActivity.class);
        // The picker's layout is read by position: child 1 of its root is the grid, and its first
        // cell is the photo written above.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        withText(root, "确定").performClick();
        // Robolectric does not deliver the result on its own, so the picker's result code and data
        // are handed to the screen as the answer to the kept intent.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two items means the one uploaded photo plus the one other entry the list holds; the
        // two-photo request in the service tests likewise gives three.
        waitFor("upload", () -> ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void goodsOrderListCancelPayRemindConfirm() {
        login();
        // These are the four goods-order badges on the me tab; at login they read 2, 3, 4 and 1.
        int[] goods = {R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_num4};
        assertEquals("2 3 4 1", counts(goods));
        click(main, R.id.tv_order1);
        ProOrderActivity orders = open(main, ProOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Waits for the list to load before acting on any row.
        row(list, "定制刻字数据线");
        // btn1 on an unpaid row asks to cancel. The positive answer sets order 701 to -1 and
        // removes its row, leaving one row.
        click(list, "智能手机 Lite", R.id.btn1);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("订单已取消", toast());
        assertEquals("-1", status("goodsOrders", "701"));
        assertEquals(1, list.getAdapter().getItemCount());

        // btn3 on the other unpaid row pays it. Order 707 becomes 1, and 90100 is 9900 cents
        // (¥99.00) below 100000; the paid row then leaves this tab.
        click(list, "定制刻字数据线", R.id.btn3);
        payByBalance();
        waitFor("paid", () -> status("goodsOrders", "707").equals("1"));
        assertEquals("90100", balance());
        waitFor("paid row gone", () -> withText(list, "定制刻字数据线") == null);

        // On tab 2, btn3 only shows the reminder toast. On tab 3, it confirms receipt, sets order
        // 703 to 3 and removes the row.
        orders.<TabLayout>findViewById(R.id.tabLayout).getTabAt(2).select();
        click(list, "碎花连衣裙", R.id.btn3);
        assertEquals("已提醒商家尽快发货", toast());
        orders.<TabLayout>findViewById(R.id.tabLayout).getTabAt(3).select();
        click(list, "快充数据线", R.id.btn3);
        assertEquals("确认收货成功", toast());
        assertEquals("3", status("goodsOrders", "703"));
        waitFor("received", () -> withText(list, "快充数据线") == null);

        // Finishing the list and resuming main reloads the badges. The first hides because both
        // unpaid orders are gone; the second goes from 3 to 4 with order 707; the third drops from
        // 4 to 3 and the fourth rises from 1 to 2 with order 703.
        orders.finish();
        back(main);
        assertEquals("- 4 3 2", counts(goods));
    }

    @Test
    public void cancelOnTheDetailScreensOnlyAfterConfirming() {
        // On both the goods detail and the service detail, a negative answer must leave the order
        // at 0 and the screen open. Only the positive answer cancels the order and finishes the
        // screen.
        login();
        click(main, R.id.tv_order1);
        ProOrderActivity orders = open(main, ProOrderActivity.class);
        row(orders.findViewById(R.id.recyclerView), "智能手机 Lite").performClick();
        ProOrderDetailActivity goods = open(orders, ProOrderDetailActivity.class);
        waitFor("detail", () -> text(goods, R.id.tv_order_status).equals("待付款"));
        assertEquals("科技园路1号", text(goods, R.id.tv_address_detail).substring(9));
        click(goods, R.id.btn1);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", status("goodsOrders", "701"));
        assertFalse(goods.isFinishing());
        click(goods, R.id.btn1);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("cancelled", goods::isFinishing);
        assertEquals("-1", status("goodsOrders", "701"));

        click(main, R.id.tv_order21);
        TxOrderListActivity services = open(main, TxOrderListActivity.class);
        // The service list's page for status "0" holds the unpaid service order 1001.
        row(page(services, TxOrderFragment.class, "0"), "手机选购顾问").performClick();
        TxOrderDetailActivity service = open(services, TxOrderDetailActivity.class);
        waitFor("detail", () -> text(service, R.id.tv_order_status).equals("待付款"));
        click(service, R.id.btn1);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", status("serviceOrders", "1001"));
        click(service, R.id.btn1);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor("cancelled", service::isFinishing);
        assertEquals("-1", status("serviceOrders", "1001"));
    }

    @Test
    public void customMadeGoodsOrder() {
        login();
        click(main, R.id.tv_order1);
        ProOrderActivity orders = open(main, ProOrderActivity.class);
        // Order 707 opens the custom-made detail screen, not the ordinary one.
        row(orders.findViewById(R.id.recyclerView), "定制刻字数据线").performClick();
        ProTxDsOrderDetailDzActivity d = open(orders, ProTxDsOrderDetailDzActivity.class);
        assertEquals("待付款", text(d, R.id.tv_order_status));
        assertEquals("定制刻字数据线", text(d, R.id.tv_order_desc));
        assertEquals("¥99.00", text(d, R.id.tv_order_money));
        // Tapping the amount opens the history of offered prices.
        click(d, R.id.tv_order_money);
        TxOrderHisMoneyActivity prices = open(d, TxOrderHisMoneyActivity.class);
        assertEquals("出价时间：", text(prices, R.id.tv_type));
        assertEquals("¥99.00", text(prices, R.id.tv_money));

        // Choosing WeChat pay and confirming only shows the not-supported toast. btn3 then reopens
        // the dialog, and the order is paid from the balance.
        click(d, R.id.btn3);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("暂不支持", toast());
        click(d, R.id.btn3);
        payByBalance();
        waitFor("paid", () -> text(d, R.id.tv_order_status).equals("待发货"));
        assertEquals("1", status("goodsOrders", "707"));
        // After payment, the status reads 待发货 and the same btn3 sends the shipping reminder.
        click(d, R.id.btn3);
        assertEquals("已提醒商家尽快发货", toast());
    }

    @Test
    public void trackShipment() {
        login();
        click(main, R.id.tv_order3);
        ProOrderActivity orders = open(main, ProOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Waiting for 休闲外套 ensures the list has loaded before btn2 of 快充数据线 opens tracking.
        row(list, "休闲外套");
        click(list, "快充数据线", R.id.btn2);
        ProOrderWuliuActivity track = open(orders, ProOrderWuliuActivity.class);
        assertEquals("顺丰速运", text(track, R.id.tv_name));
        assertEquals("95338", text(track, R.id.tv_tel));
        assertEquals("SF1234567890", text(track, R.id.tv_no));
        ViewGroup steps = track.findViewById(R.id.emsLineView);
        // Three tracking steps are expected; the first child holds the message checked below.
        assertEquals(3, steps.getChildCount());
        assertEquals("快件已到达【深圳南山营业点】，正在派送", ((TextView) steps.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void reviewGoodsOrderAndViewTheReview() throws Exception {
        login();
        click(main, R.id.ll_order);
        ProOrderActivity orders = open(main, ProOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // btn3 on 保湿面霜 opens the review form for order 704.
        click(list, "保湿面霜", R.id.btn3);
        ProOrderPjActivity pj = open(orders, ProOrderPjActivity.class);
        // Waits for the order's lines to show before setting the ratings.
        waitFor("lines", () -> withText(pj.getWindow().getDecorView(), "保湿面霜") != null);
        ((RatingBar) pj.findViewById(R.id.ratingBar1)).setRating(5);
        ((RatingBar) pj.findViewById(R.id.ratingBar2)).setRating(4);
        ((RatingBar) pj.findViewById(R.id.ratingBar3)).setRating(5);
        ((RatingBar) pj.findViewById(R.id.ratingBar)).setRating(4);
        type(pj, R.id.et_input, "滋润不油腻");
        addPhoto(pj, R.id.recyclerViewPic);
        // Checks that coming back from the photo picker did not reset the rating set before it.
        assertEquals(4, ((RatingBar) pj.findViewById(R.id.ratingBar)).getRating(), 0);
        // tt_tv_r publishes the review. The screen finishing marks success, and order 704 becomes
        // 4.
        click(pj, R.id.tt_tv_r);
        waitFor("published", pj::isFinishing);
        assertEquals("评价成功", toast());
        assertEquals("4", status("goodsOrders", "704"));
        JsonObject review = last("goodsReviews");
        assertEquals("滋润不油腻", review.get("evaluateContent").getAsString());
        assertEquals("4", review.get("descriptionRate").getAsString());
        // The upload is stored as a server path ending in .jpg, even though a PNG was picked.
        assertTrue(review.get("evaluateImgs").getAsString().matches("upload/\\d+/\\d+\\.jpg"));

        // After back(orders), the same btn3 on 保湿面霜 opens the saved review instead of the form.
        back(orders);
        click(list, "保湿面霜", R.id.btn3);
        ProOrderPjDetailActivity view = open(orders, ProOrderPjDetailActivity.class);
        assertEquals("滋润不油腻", text(view, R.id.tv_input));
        assertEquals("好", text(view, R.id.tv_status2));
        assertEquals("好", text(view, R.id.tv_status));
        orders.finish();
        back(main);
        // The fourth badge, which read 1 at login, hides once order 704 is reviewed.
        assertEquals("-", counts(R.id.tv_num4));
    }

    @Test
    public void refundRequestAndReturnShipment() throws Exception {
        login();
        // The fifth badge reads 4 at login and rises to 5 once the refund request is filed.
        assertEquals("4", counts(R.id.tv_num5));
        click(main, R.id.tv_order2);
        ProOrderActivity orders = open(main, ProOrderActivity.class);
        row(orders.findViewById(R.id.recyclerView), "碎花连衣裙").performClick();
        ProOrderDetailActivity detail = open(orders, ProOrderDetailActivity.class);
        assertEquals("退款", text(detail, R.id.btn_tk));
        click(detail, R.id.btn_tk);
        ProOrderTkActivity tk = open(detail, ProOrderTkActivity.class);
        assertEquals("碎花连衣裙", text(tk, R.id.tv_name));
        assertEquals("¥199.00", text(tk, R.id.tv_tk_money));
        // Submitting without a reason only shows a toast. rb2 then sets the refund type, which is
        // stored as "1".
        click(tk, R.id.btn_sure);
        assertEquals("请输入退款原因", toast());
        click(tk, R.id.rb2);
        type(tk, R.id.et_reason, "尺码偏小");
        addPhoto(tk, R.id.recyclerView);
        click(tk, R.id.btn_sure);
        waitFor("applied", tk::isFinishing);
        assertEquals("退款申请已提交", toast());
        JsonObject refund = last("goodsRefunds");
        assertEquals("7021", refund.get("detailsId").getAsString());
        assertEquals("1", refund.get("refundType").getAsString());
        assertTrue(refund.get("refundVoucher").getAsString().matches("upload/\\d+/\\d+\\.jpg"));
        back(detail);
        // On return, the detail's refund button reads 申请中.
        assertEquals("申请中", text(detail, R.id.btn_tk));

        detail.finish();
        orders.finish();
        back(main);
        assertEquals("5", counts(R.id.tv_num5));
        click(main, R.id.tv_order5);
        OrderAfterSaleActivity after = open(main, OrderAfterSaleActivity.class);
        // A null status takes the goods after-sales list. Row 碎花连衣裙 opens the new request, whose
        // status and reason match what was entered and whose single voucher is listed.
        RecyclerView goods = page(after, OrderAfter1ProFragment.class, null);
        row(goods, "碎花连衣裙").performClick();
        OrderAfter1ProDetailActivity info = open(after, OrderAfter1ProDetailActivity.class);
        assertEquals("退货退款     审核中", text(info, R.id.tv_order_status));
        assertEquals("尺码偏小", text(info, R.id.tv_tk_reason));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.recyclerView_reason)).getAdapter().getItemCount());

        // btn3 of 持妆粉底 opens the return-shipment form for refund 803.
        click(goods, "持妆粉底", R.id.btn3);
        OrderAfter1SendActivity send = open(after, OrderAfter1SendActivity.class);
        // Sending is refused twice, first without a carrier and then without a tracking number,
        // each time with its own toast.
        click(send, R.id.btn_sure);
        assertEquals("请选择物流方式", toast());
        click(send, R.id.tv_choose);
        // The carrier picker is found through its 完成 button. The second child of the button's
        // grandparent holds the columns, and item 1 of the first column is picked; the screen
        // shows it as 圆通速递 and stores it as YTO.
        View done = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        ViewGroup columns = (ViewGroup) ((ViewGroup) done.getParent().getParent()).getChildAt(1);
        ((ListView) columns.getChildAt(0)).performItemClick(null, 1, 1);
        done.performClick();
        assertEquals("圆通速递", text(send, R.id.tv_choose));
        click(send, R.id.btn_sure);
        assertEquals("请填写物流单号", toast());
        type(send, R.id.et_input, "YT9876543210");
        click(send, R.id.btn_sure);
        waitFor("sent", send::isFinishing);
        JsonObject shipped = byId("goodsRefunds", "803");
        // Refund 803 becomes 3 and keeps the carrier code and the tracking number.
        assertEquals("3", shipped.get("status").getAsString());
        assertEquals("YTO", shipped.get("logisticsCode").getAsString());
        assertEquals("YT9876543210", shipped.get("logisticsNumber").getAsString());
    }

    @Test
    public void serviceOrdersPayUseRefund() {
        login();
        // The two service badges read 1 and 4 at login.
        int[] service = {R.id.tv_num21, R.id.tv_num22};
        assertEquals("1 4", counts(service));
        click(main, R.id.tv_tx);
        TxOrderListActivity services = open(main, TxOrderListActivity.class);
        // An empty status selects the page listing all service orders.
        RecyclerView all = page(services, TxOrderFragment.class, "");
        click(all, "手机选购顾问", R.id.btn3);
        payByBalance();
        waitFor("paid", () -> status("serviceOrders", "1001").equals("1"));
        // Paying order 1001 takes 1980 cents, leaving 98020 out of 100000, and sets its remaining
        // time to 20.
        assertEquals("98020", balance());
        assertEquals("20", byId("serviceOrders", "1001").get("remainTime").getAsString());

        row(all, "一对一穿搭建议").performClick();
        TxOrderDetailActivity d = open(services, TxOrderDetailActivity.class);
        // 一对一穿搭建议 is order 1002, with 45 minutes left.
        assertEquals("剩余时长:45分钟", text(d, R.id.tv_end_time));
        click(d, R.id.ll_start);
        // The call is looked for among the application's started intents; the wait ends as soon as
        // one appears.
        waitFor("call", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        callAndHangUp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "shop2");
        // After the call, order 1002's remaining time is 30.
        assertEquals("30", byId("serviceOrders", "1002").get("remainTime").getAsString());

        click(d, R.id.btn_tk);
        TxOrderTkActivity tk = open(d, TxOrderTkActivity.class);
        // The refund screen shows the price as ¥60.00 and the refund as ¥30.00, which is stored as
        // 3000 cents.
        assertEquals("¥60.00", text(tk, R.id.tv_pro_money));
        assertEquals("¥30.00", text(tk, R.id.tv_tk_money));
        click(tk, R.id.btn_sure);
        assertEquals("请输入退款原因", toast());
        type(tk, R.id.et_reason, "时间冲突");
        click(tk, R.id.btn_sure);
        waitFor("applied", tk::isFinishing);
        assertEquals("退款申请已提交", toast());
        JsonObject refund = last("serviceRefunds");
        assertEquals("1002", refund.get("orderId").getAsString());
        assertEquals("3000", refund.get("refundTotalAmount").getAsString());
        back(d);
        // Once a refund is filed, the detail hides its refund button.
        assertEquals(View.GONE, d.findViewById(R.id.btn_tk).getVisibility());

        d.finish();
        services.finish();
        back(main);
        // Paying order 1001 moves it from the first badge to the second, so "1 4" becomes "- 5".
        assertEquals("- 5", counts(service));
    }

    @Test
    public void reviewServiceAndViewIt() throws Exception {
        login();
        click(main, R.id.tv_tx);
        TxOrderListActivity services = open(main, TxOrderListActivity.class);
        RecyclerView all = page(services, TxOrderFragment.class, "");
        // btn3 on 新手化妆教学 opens the review form for order 1003. Sending before any rating or text
        // is refused with a toast.
        click(all, "新手化妆教学", R.id.btn3);
        TxOrderPjActivity pj = open(services, TxOrderPjActivity.class);
        assertEquals("新手化妆教学", text(pj, R.id.tv_name));
        click(pj, R.id.btn_sure);
        assertEquals("请留下您的评价吧", toast());
        ((RatingBar) pj.findViewById(R.id.ratingBar)).setRating(4);
        ((RatingBar) pj.findViewById(R.id.ratingBar1)).setRating(5);
        type(pj, R.id.et_input, "步骤讲得很清楚");
        addPhoto(pj, R.id.recyclerViewPic);
        click(pj, R.id.btn_sure);
        waitFor("sent", pj::isFinishing);
        assertEquals("评价成功", toast());
        // A reviewed service order becomes 3.
        assertEquals("3", status("serviceOrders", "1003"));
        String photo = last("serviceReviews").get("evaluateImgs").getAsString();
        assertTrue(photo.matches("upload/\\d+/\\d+\\.jpg"));

        back(services);
        // Back on the list, the same btn3 opens the saved review.
        click(all, "新手化妆教学", R.id.btn3);
        TxOrderPjDetailActivity view = open(services, TxOrderPjDetailActivity.class);
        assertEquals("步骤讲得很清楚", text(view, R.id.tv_input));
        assertEquals("好", text(view, R.id.tv_status));
        assertEquals("非常好", text(view, R.id.tv_status1));
        RecyclerView photos = view.findViewById(R.id.recyclerViewPic);
        // The review's photo list holds exactly one item, the stored path.
        assertEquals(Collections.singletonList(photo), ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData());
    }

    @Test
    public void customOrdersCounterOfferAgreeAddressPaidStage() {
        login();
        // Five custom orders are counted at login.
        assertEquals("5", counts(R.id.tv_num25));
        click(main, R.id.tv_order25);
        TxOrderListActivity services = open(main, TxOrderListActivity.class);
        RecyclerView custom = page(services, TxOrderDzFragment.class, null);
        // btn2 opens the counter-offer dialog. An empty offer is refused; an offer of 80 yuan is
        // stored as 8000 cents in the last price record, and order 904 becomes 2.
        click(custom, "定制一套日常通勤妆容教学", R.id.btn2);
        Dialog price = ShadowDialog.getLatestDialog();
        price.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入您的还价", toast());
        ((EditText) price.findViewById(R.id.et_input)).setText("80");
        price.findViewById(R.id.btn_sure).performClick();
        waitFor("counter-offer", () -> status("customOrders", "904").equals("2"));
        JsonArray prices = byId("customOrders", "904").getAsJsonArray("priceRecordList");
        assertEquals("8000", prices.get(prices.size() - 1).getAsJsonObject().get("price").getAsString());
        // btn3 on order 906 accepts the shop's price: 906 becomes 3, and a service order with
        // customId 906 is appended.
        click(custom, "企业数码设备采购咨询", R.id.btn3);
        waitFor("agreed", () -> status("customOrders", "906").equals("3"));
        JsonObject made = last("serviceOrders");
        assertEquals("906", made.get("customId").getAsString());

        // Order 907 waits for an address. Agreeing and confirming opens the address list for a
        // result.
        row(custom, "定制礼盒装护肤套装").performClick();
        TxOrderDetailDz1Activity d1 = open(services, TxOrderDetailDz1Activity.class);
        assertEquals("等待买家添加地址", text(d1, R.id.tv_order_status));
        click(d1, R.id.btn_agree);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent choose = shadowOf(d1).peekNextStartedActivityForResult().intent;
        AddressListActivity addresses = open(d1, AddressListActivity.class);
        row(addresses.findViewById(R.id.recyclerView), "北京市朝阳区建国路88号").performClick();
        // The chosen address is handed back to the detail explicitly. The order then reads 交易成功,
        // stores address 502 and creates a goods order with customId 907.
        shadowOf(d1).receiveResult(choose, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor("address", () -> text(d1, R.id.tv_order_status).equals("交易成功"));
        assertEquals("502", byId("customOrders", "907").get("addressId").getAsString());
        assertEquals("907", last("goodsOrders").get("customId").getAsString());

        d1.finish();
        back(services);
        // Page 0 of the pager is the all-orders page, where order 906's new service order opens in
        // the second custom detail.
        services.<ViewPager>findViewById(R.id.viewPager).setCurrentItem(0);
        settle();
        row(page(services, TxOrderFragment.class, ""), "企业数码设备采购咨询").performClick();
        TxOrderDetailDz2Activity d2 = open(services, TxOrderDetailDz2Activity.class);
        assertEquals("待付款", text(d2, R.id.tv_order_status));
        assertEquals("¥200.00", text(d2, R.id.tv_order_money));
        click(d2, R.id.btn3);
        payByBalance();
        waitFor("paid", () -> text(d2, R.id.tv_order_status).equals("待使用"));
        // Paying ¥200.00 leaves 80000, which is 20000 cents below 100000. After payment, btn3
        // starts a call to shop1.
        assertEquals("80000", balance());
        click(d2, R.id.btn3);
        waitFor("call", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        callAndHangUp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), "shop1");
    }

    @Test
    public void afterSalesListsAndRefundDetails() {
        login();
        click(main, R.id.tv_order5);
        OrderAfterSaleActivity after = open(main, OrderAfterSaleActivity.class);
        RecyclerView goods = page(after, OrderAfter1ProFragment.class, null);
        // Each row of the goods after-sales list shows its refund state. The refund for 休闲外套 was
        // refused, and its detail shows both the shop's reason and the buyer's.
        assertEquals("退款成功", ((TextView) row(goods, "无线鼠标").findViewById(R.id.tv_status)).getText().toString());
        row(goods, "休闲外套").performClick();
        OrderAfter1ProDetailActivity info = open(after, OrderAfter1ProDetailActivity.class);
        assertEquals("仅退款     审核不通过", text(info, R.id.tv_order_status));
        assertEquals("商品已穿着，不支持退款", text(info, R.id.tv_tk_refuse_reason));
        assertEquals("不想要了", text(info, R.id.tv_tk_reason));

        after.finish();
        // tv_order24 opens the same after-sales screen, checked here through its service page.
        click(main, R.id.tv_order24);
        OrderAfterSaleActivity afterTx = open(main, OrderAfterSaleActivity.class);
        RecyclerView services = page(afterTx, OrderAfter2TxFragment.class, null);
        assertEquals("等待卖家审核", ((TextView) row(services, "数码以旧换新评估").findViewById(R.id.tv_status)).getText().toString());
        row(services, "面试形象设计").performClick();
        OrderAfter2TxDetailActivity txInfo = open(afterTx, OrderAfter2TxDetailActivity.class);
        assertEquals("仅退款     审核不通过", text(txInfo, R.id.tv_order_status));
        assertEquals("商家每日在线，请预约时间", text(txInfo, R.id.tv_tk_refuse_reason));
        assertEquals("商家不在线", text(txInfo, R.id.tv_tk_reason));
    }
}
