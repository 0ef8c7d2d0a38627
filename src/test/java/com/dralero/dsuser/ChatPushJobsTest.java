/*
 * Robolectric tests drive the logged-in app from MainActivity through shop chat, chat plugins,
 * incoming cards, push notifications, location reporting and the address form's area picker.
 * Events come in through calls on RongIMClient, JPush notification-opened broadcasts and the
 * shadow LocationManager, and the tests check screens, toasts and the JSON returned by state().
 * Each test starts with loginAndStart and moves between screens with next, which takes the
 * activity the previous screen started. Work that finishes later is checked inside waitFor or
 * advance loops that retry until their condition holds. The private helpers find views by text or
 * type, tap AdapterView rows, write small PNG files and build card or push payloads.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.dsuser.constant.MCConfig;
import com.dralero.dsuser.rongyun.content.ImOrderContent;
import com.dralero.dsuser.rongyun.content.ShareCouponContent;
import com.dralero.dsuser.rongyun.content.ShareProductContent;
import com.dralero.dsuser.rongyun.pro.SelectProductActivity;
import com.dralero.dsuser.rongyun.ui.ConversationActivity;
import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.ui.login.LoginActivity;
import com.dralero.dsuser.ui.order.OrderAfter1ProDetailActivity;
import com.dralero.dsuser.ui.order.OrderAfter2TxDetailActivity;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
import com.dralero.dsuser.ui.order.ProTxDsOrderDetailDzActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz2Activity;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tab1.MessageListActivity;
import com.dralero.dsuser.ui.tab5.AddressListActivity;
import com.dralero.dsuser.ui.tab5.AddressOrderAddActivity;
import com.dralero.dsuser.ui.tab5.SetActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

/** Chat with shops, push, location and the province/city/district picker. */
public class ChatPushJobsTest extends AppTest {

    /**
     * Title every chat screen must show and the partner name its rows must show; every message
     * here is sent as conversation target "shop1".
     */
    private static final String SHOP = "数码优选旗舰店";

    @Test
    public void chatConnectsWithTheLoginTokenAndAKickOpensLogin() {
        loginAndStart();
        // A kick reported after login must both show the toast and start LoginActivity;
        // getNextStartedActivity on the application shadow takes that start off the queue.
        RongIMClient.reportStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        settle();
        assertEquals("其他设备登录！", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatWithTheShopFromGoodsServiceAndShopPages() {
        MainActivity main = loginAndStart();
        open(main, "智能手机 X1");
        ConversationActivity chat = openChat(next(main, ProDetailActivity.class), R.id.btn_kf);
        // The text from shop1 is delivered before the rows are read, and the second chat, opened
        // from DpDetailActivity, must show it too, so the history follows target "shop1" rather
        // than the screen that opened the chat.
        RongIMClient.deliver(Message.obtain("shop1", Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好，在的")), 0);
        View rows = chat.findViewById(R.id.rc_list);
        waitFor("partner name", () -> withText(rows, SHOP) != null);
        click(chat, R.id.tt_tv_r);
        chat = openChat(next(chat, DpDetailActivity.class), R.id.tv_dp_kf);
        assertNotNull(withText(chat.findViewById(R.id.rc_list), "您好，在的"));
        ((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(2).performClick(); // the rankings
        settle();
        open(main, "手机选购顾问");
        // The service detail page must open a chat with the same shop.
        openChat(next(main, TxDetailActivity.class), R.id.btn_kf);
    }

    @Test
    public void pluginsSendPhotosCardsFromBothPickerPagesAndAComplaint() throws Exception {
        // Permissions are granted and two PNGs written before the picker opens, so its grid has
        // cells at positions 0 and 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        png(new File(pictures, "a.png"));
        png(new File(pictures, "b.png"));
        MainActivity main = loginAndStart();
        open(main, "智能手机 X1");
        ProDetailActivity goods = next(main, ProDetailActivity.class);
        waitFor("shop", () -> {
            goods.findViewById(R.id.iv_dp_in).performClick();
            return shadowOf(goods).peekNextStartedActivity() != null;
        });
        ConversationActivity chat = openChat(next(goods, DpDetailActivity.class), R.id.tv_dp_kf);
        withText(chat.getWindow().getDecorView(), "+").performClick();

        Intent pick = plugin(chat, "照片");
        BGAPhotoPickerActivity picker = start(BGAPhotoPickerActivity.class, pick);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // The same Intent object the plugin started is passed back, because Robolectric matches it
        // to the request code it was started with; the data is whatever the picker set as its
        // result.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Intent camera = plugin(chat, "拍照");
        // The camera plugin names its target in EXTRA_OUTPUT; the test writes a PNG under
        // MCConfig.PHOTO_PATH with that Uri's last segment, then returns RESULT_OK with no data.
        png(new File(MCConfig.PHOTO_PATH, ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        int images = 0;
        for (Message m : RongIMClient.messagesOf(Conversation.ConversationType.PRIVATE, "shop1")) {
            images += m.getContent() instanceof ImageMessage ? 1 : 0;
        }
        // Three is the two picked photos plus the camera photo; messages of other types in the
        // conversation are not counted.
        assertEquals(3, images);

        Intent select = plugin(chat, "商品");
        SelectProductActivity products = start(SelectProductActivity.class, select);
        RecyclerView list1 = page(products, 0);
        // shop 1 has more goods than a page: scrolling to the end loads the next
        waitFor("goods", () -> list1.getAdapter().getItemCount() == 10);
        settle();
        // Scrolling 100000 pixels reaches the list's end whatever the row height, which is what
        // starts the second page loading.
        list1.scrollBy(0, 100000);
        waitFor("goods page 2", () -> list1.getAdapter().getItemCount() > 10);
        list1.scrollToPosition(10);
        settle();
        // Positions 0 to 9 are the first page, so position 10 is the first goods row of the second
        // page; its name is read before the click so the chat can be checked for that card later.
        View goodsRow = list1.findViewHolderForAdapterPosition(10).itemView;
        String goodsName = ((TextView) goodsRow.findViewById(R.id.name)).getText().toString();
        goodsRow.performClick();
        ((TabLayout) products.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        // The second page is read only after tab 1 has been selected and settled.
        RecyclerView list2 = page(products, 1);
        waitFor("services", () -> list2.getAdapter().getItemCount() > 0);
        list2.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The title bar's right button confirms the choice; its result intent is then handed to
        // the chat.
        click(products, R.id.tt_tv_r);
        shadowOf(chat).receiveResult(select, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        settle();
        View rows = chat.findViewById(R.id.rc_list);
        // The goods card and the service card must both show in the chat, the service one with its
        // name and its text fragment.
        assertNotNull(withText(rows, goodsName));
        assertNotNull(withText(rows, "手机选购顾问"));
        assertNotNull(withText(rows, "/10分钟"));

        withText(chat.getWindow().getDecorView(), "投诉").performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with empty content must be refused with the prompt toast while the dialog
        // stays open, so the same dialog is used for the real entry.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入投诉内容", toast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("回复太慢");
        dialog.findViewById(R.id.btn_sure).performClick();
        waitFor("complaint", () -> "投诉已提交".equals(toast()));
        JsonArray complaints = state().getAsJsonArray("complaints");
        JsonObject c = complaints.get(complaints.size() - 1).getAsJsonObject();
        // The newest complaint's three fields are compared as one joined string so a mismatch
        // shows them all.
        assertEquals("shop1/2/回复太慢", c.get("targetId").getAsString() + "/" + c.get("type").getAsString() + "/" + c.get("content").getAsString());
    }

    @Test
    public void incomingCardsShowTheRedDotAndTheChatAndOpenTheirTargets() {
        MainActivity main = loginAndStart();
        // All three cards come from shop1, the last argument counting down 2, 1, 0; three cards
        // give the unread count "3" checked below.
        deliver(new ShareProductContent(json("{'type':'0','id':'101','productName':'智能手机 X1','productPic':'img/goods/101.png','productPrice':'299900','productTime':'101'}")), 2);
        // The coupon row the test looks for later shows fullAmount 100000 as 1,000.00, so money
        // fields in these cards are in hundredths.
        deliver(new ShareCouponContent(json("{'id':'1','amount':'10000','fullAmount':'100000','beginTime':'2024-01-01','endTime':'2099-12-31'}")), 1);
        deliver(new ImOrderContent(json("{'status':'待发货','goodsImg':'img/goods/103.png','goodsName':'快充数据线','totalAmount':'7800'}")), 0);
        // The red dot must already be visible on the main screen before the chat list is opened.
        assertEquals(View.VISIBLE, main.findViewById(R.id.redView).getVisibility());
        click(main, R.id.tt_chat);
        MessageListActivity chats = next(main, MessageListActivity.class);
        RecyclerView list = chats.findViewById(R.id.recyclerView2);
        waitFor("partner name", () -> withText(list, SHOP) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The order card was delivered last, so the row's preview is the order label rather than
        // the text of an earlier card.
        assertEquals("[订单信息]", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_msg_num)).getText().toString());
        waitFor("avatar", () -> ((ImageView) row.findViewById(R.id.iv_tx)).getDrawable() != null);
        row.performClick();
        ConversationActivity chat = next(chats, ConversationActivity.class);
        assertEquals(SHOP, text(chat, R.id.tt_content));
        View rows = chat.findViewById(R.id.rc_list);
        assertNotNull(withText(rows, "待发货"));
        // Tapping the coupon card claims it; the claim is checked by the toast and by a
        // customerCoupons entry with couponId "1".
        tap(withText(rows, "订单金额满1,000.00可使用"));
        waitFor("coupon", () -> "领取成功".equals(toast()));
        boolean claimed = false;
        for (JsonElement e : state().getAsJsonArray("customerCoupons")) {
            // The flag is OR-ed across entries, so any matching entry counts.
            claimed |= e.getAsJsonObject().get("couponId").getAsString().equals("1");
        }
        assertTrue(claimed);
        tap(withText(rows, "智能手机 X1"));
        // The product card must open ProDetailActivity with the card's id, "101", as its "id"
        // extra.
        assertEquals("101", next(chat, ProDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void pushNotificationOpensTheOrderScreenOfItsType() {
        loginAndStart();
        // Each push gives type, ifCustomMade and orderId; the pair of type and ifCustomMade picks
        // the screen, and that screen must then load and show the expected order number.
        openOrder(push("0", "N", "703"), ProOrderDetailActivity.class, "2025060703");
        openOrder(push("0", "Y", "707"), ProTxDsOrderDetailDzActivity.class, "2025060707");
        openOrder(push("1", "N", "1002"), TxOrderDetailActivity.class, "20250611002");
        openOrder(push("1", "Y", "1006"), TxOrderDetailDz2Activity.class, "20250611006");
        openOrder(push("2", "N", "803"), OrderAfter1ProDetailActivity.class, "2025060710");
        openOrder(push("3", "N", "1101"), OrderAfter2TxDetailActivity.class, "20250611007");
        openOrder(push("4", "N", "904"), TxOrderDetailDz1Activity.class, "2025062904");
        // A push whose fields are all empty opens MainActivity.
        assertEquals(MainActivity.class.getName(), push("", "", "").getComponent().getClassName());
    }

    @Test
    public void locationFixFromTheHostIsReportedAndAFailedOneIsNot() throws Exception {
        // the app keeps one location client for its process, and the test JVM starts the app many times
        Field client = com.dralero.dsuser.util.map.LocationManager.class.getDeclaredField("manager");
        client.setAccessible(true);
        // Clearing the static field here and again in finally keeps a client left by an earlier
        // run out of this test, and this test's client out of later ones.
        client.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            loginAndStart();
            JsonObject me = state().getAsJsonArray("customers").get(0).getAsJsonObject();
            // without a fix the SDK's own network locating finds no cell or Wi-Fi data and fails
            advance(() -> "定位失败，loc is null".equals(toast()));
            settle();
            assertFalse(me.has("latitude"));
            LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            // a GPS fix a second from the host, reported at the SDK's 60 s interval in GCJ-02 (a few hundred metres off here)
            advance(() -> {
                // A new fix is built on every retry with the current wall time and elapsed
                // realtime, so the fix simulated is always current.
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(31.23);
                fix.setLongitude(121.47);
                fix.setAccuracy(10);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(lm).simulateLocation(fix);
                return me.has("latitude");
            });
            // The 0.01 degree tolerance accepts the coordinate conversion offset.
            assertEquals(31.23, me.get("latitude").getAsDouble(), 0.01);
            assertEquals(121.47, me.get("longitude").getAsDouble(), 0.01);
        } finally {
            // The client is stopped before its field is cleared.
            com.dralero.dsuser.util.map.LocationManager.getInstence().destroyLocation();
            client.set(null, null);
        }
    }

    @Test
    public void cityPickerFillsTheAddressForm() {
        MainActivity main = loginAndStart();
        // Path to the form: settings, then the address list, then its add button.
        click(main, R.id.title_iv_r);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.tv4);
        AddressListActivity addresses = next(set, AddressListActivity.class);
        click(addresses, R.id.btn_add);
        AddressOrderAddActivity form = next(addresses, AddressOrderAddActivity.class);
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_tel, "13900000000");
        type(form, R.id.et_detail, "科技园1号");
        // Saving with name, phone and detail filled but no area must be refused with the area
        // prompt.
        click(form, R.id.btn_sure);
        assertEquals("请选择所在地区", toast());
        click(form, R.id.tv_area);
        // The picker is the newest dialog; province, city and district are tapped in that order,
        // each through tap because its entries are AdapterView rows.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(withText(picker, "广东省"));
        tap(withText(picker, "深圳市"));
        tap(withText(picker, "南山区"));
        withText(picker, "确定").performClick();
        assertEquals("广东省深圳市南山区", text(form, R.id.tv_area));
        click(form, R.id.btn_sure);
        // The form finishes once the save succeeds.
        waitFor("saved", form::isFinishing);
        JsonArray list = state().getAsJsonArray("addresses");
        // receiverAddress holds only the joined area; the detail text is not part of it.
        assertEquals("广东省深圳市南山区", list.get(list.size() - 1).getAsJsonObject().get("receiverAddress").getAsString());
    }

    /** Taps the button once the detail has loaded its shop, then checks the chat it opens. */
    private ConversationActivity openChat(Activity from, int button) {
        // The button is clicked on every retry; peekNextStartedActivity leaves the start queued so
        // next can take it.
        waitFor("chat", () -> {
            from.findViewById(button).performClick();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        ConversationActivity chat = next(from, ConversationActivity.class);
        assertEquals(SHOP, text(chat, R.id.tt_content));
        // The title bar's right button must be visible; it is the one
        // chatWithTheShopFromGoodsServiceAndShopPages taps to open DpDetailActivity.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tt_tv_r).getVisibility());
        return chat;
    }

    /** Taps a plugin of the open board (a tap a second after the last) and returns what it starts. */
    private Intent plugin(Activity chat, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        withText(chat.getWindow().getDecorView(), title).performClick();
        settle();
        // The returned intent is what callers later pass to receiveResult.
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    private static RecyclerView page(FragmentActivity a, int i) {
        // Index i into the fragment manager's list is taken as tab i, so a page can be read only
        // once its fragment exists and has a view.
        return a.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.recyclerView);
    }

    private static void deliver(MessageContent content, int left) {
        // Wraps the content as a PRIVATE message from "shop1"; the last argument is handed on
        // unchanged.
        RongIMClient.deliver(Message.obtain("shop1", Conversation.ConversationType.PRIVATE, content), left);
    }

    private static byte[] json(String s) {
        // Single quotes become double quotes so JSON can be written without escapes, e.g.
        // {'id':'1'} becomes {"id":"1"}; an apostrophe inside a value would be changed as well.
        return s.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
    }

    private Intent push(String type, String custom, String orderId) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"orderId\":\"" + orderId + "\",\"type\":\"" + type + "\",\"ifCustomMade\":\"" + custom + "\"}"));
        settle();
        // Returns the activity the receiver started, or null when it started none.
        return shadowOf(app).getNextStartedActivity();
    }

    private void openOrder(Intent intent, Class<? extends Activity> screen, String orderNo) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity a = start(screen, intent);
        // The wait ends only once the screen shows the expected order number.
        waitFor(orderNo, () -> orderNo.equals(text(a, R.id.tv_order_no)));
    }

    /** Lets the clock run, a second at a time, until the condition holds (the location SDK works on its own thread). */
    private void advance(BooleanSupplier condition) throws InterruptedException {
        // Seventy one-second steps cover the 60 s report interval with room to spare; idleFor
        // moves only the fake clock, so the 20 ms sleep gives the SDK's own thread real time to
        // run.
        for (int i = 0; i < 70 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        // A condition still false after the last step fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the list row that shows the text. */
    private void open(Activity a, String text) {
        row(a.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** Taps the list row that holds the view. */
    private void tap(View v) {
        View row = v;
        // The view must lie inside an AdapterView; otherwise the walk reaches a parent that is not
        // a View and the cast fails.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // The item id is read from the list itself so click listeners get the same id a real tap
        // would give.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    private static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first, parent before children: the root is checked first, the first match is
        // returned, and null means no view of that type.
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), cls);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static void png(File file) throws Exception {
        // Parent folders are created first, since the Pictures folder and MCConfig.PHOTO_PATH may
        // not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough for a readable image file; PNG is lossless, so the
            // quality value 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
