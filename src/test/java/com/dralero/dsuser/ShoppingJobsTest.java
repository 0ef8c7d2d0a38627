/*
 * Robolectric UI tests of buying goods: opening goods details from several entry points,
 * collecting, claiming coupons, choosing a SKU, buying now, checking out a cart across two shops,
 * paying, asking questions and managing addresses. Each test starts with loginAndStart, moves
 * between screens with next, and checks views and toasts, then the JSON from state(), where money
 * is stored in cents. Screens started for a result do not hand it back by themselves here, so back
 * delivers it and resumes the caller. find, field, lastOrder and balance read the stored lists,
 * orders and balance that the assertions compare.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.Tab3Fragment;
import com.dralero.dsuser.ui.Tab4Fragment;
import com.dralero.dsuser.ui.Tab5Fragment;
import com.dralero.dsuser.ui.order.ProOrderActivity;
import com.dralero.dsuser.ui.order.ProOrderDetailActivity;
import com.dralero.dsuser.ui.pro.PjListActivity;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.pro.ProRulesActivity;
import com.dralero.dsuser.ui.pro.ProSureActivity;
import com.dralero.dsuser.ui.pro.QuestionDetailActivity;
import com.dralero.dsuser.ui.pro.QuestionListActivity;
import com.dralero.dsuser.ui.tab4.ShopcartSureActivity;
import com.dralero.dsuser.ui.tab5.AddressListActivity;
import com.dralero.dsuser.ui.tab5.AddressOrderAddActivity;
import com.dralero.dsuser.ui.tab5.SetActivity;
import com.dralero.dsuser.ui.tx.ChooseYhqDialog;
import com.dralero.dsuser.ui.tx.UseYhqActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Goods, cart, checkout, payment and addresses. */
public class ShoppingJobsTest extends AppTest {

    /**
     * The window's decor view, the root that withText and row search.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Settles after the click, so its work is processed before the next assertion.
     */
    private void tap(View v) {
        v.performClick();
        settle();
    }

    /** Opens the bottom tab and returns its fragment's view. */
    private View tab(MainActivity main, int i, Class<? extends Fragment> cls) {
        // Unlike the shop tests' tab, only top-level fragments are searched, and a missing tab
        // fails the test.
        tap(((ViewGroup) main.findViewById(R.id.radio_group)).getChildAt(i));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + cls);
    }

    /** The goods detail opened from the home page's list. */
    private ProDetailActivity detail(String name) {
        // Each call logs in anew, then clicks the home-page row that shows the name.
        MainActivity main = loginAndStart();
        row(root(main), name).performClick();
        return next(main, ProDetailActivity.class);
    }

    /** Buy now with the default SKU and quantity: the confirm screen. */
    private ProSureActivity buyNow(String name) {
        ProDetailActivity detail = detail(name);
        // Buy now opens the SKU screen; confirming the preset spec there finishes it and starts
        // the confirm screen, so the wait must end before next is read from rules.
        click(detail, R.id.btn_r);
        ProRulesActivity rules = next(detail, ProRulesActivity.class);
        click(rules, R.id.btn_sure);
        waitFor("order", rules::isFinishing);
        return next(rules, ProSureActivity.class);
    }

    /** Returns from a finished screen to the one that started it for a result, as Android would. */
    private void back(Activity to, Activity done) {
        // Robolectric does not return a result when an activity finishes, so the finished screen's
        // code and data are delivered against its intent, and the caller is resumed before
        // settling.
        assertTrue(done.isFinishing());
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(to);
        settle();
    }

    /** Picks the second address for the order being confirmed. */
    private void pickAddress(Activity sure) {
        click(sure, R.id.ll_address);
        AddressListActivity list = next(sure, AddressListActivity.class);
        // Taps the second stored address, which the later assertions see as id 502.
        tap(row(root(list), "北京市朝阳区建国路88号"));
        back(sure, list);
    }

    /** The screen asked for next (the orders' screens are their own jobs). */
    private static void opened(Activity from, Class<?> cls) {
        // Compares only the class name of the next activity started from that screen; that screen
        // is not opened.
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types the six digits into the pay-password pop-up. */
    private void payPassword(String psw) {
        // The password field is in the latest PopupWindow; only the text is set, and no confirm
        // button is clicked.
        EditText et = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_password);
        et.setText(psw);
        settle();
    }

    /** Picks province, city and area in the CityPicker dialog. */
    private void pickArea(String... names) {
        // Each name is a row in one of the dialog's lists; the test settles after each click so
        // the next level's list is filled before the next name is searched.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String n : names) {
            View v = withText(d, n);
            ListView list = (ListView) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
            settle();
        }
        tap(withText(d, "确定"));
    }

    /**
     * The phone is fixed; name, detail and area vary, and the area names are picked in province,
     * city and area order before saving.
     */
    private void fillAddress(AddressOrderAddActivity add, String name, String detail, String... area) {
        type(add, R.id.et_name, name);
        type(add, R.id.et_tel, "13800000001");
        type(add, R.id.et_detail, detail);
        click(add, R.id.tv_area);
        pickArea(area);
        click(add, R.id.btn_sure);
    }

    /**
     * Linear scan of a state array: entries without the key are skipped, and the first whose
     * value, read as a string, matches is returned, else null.
     */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Expects a match: the named field of the first entry that find returns.
     */
    private String field(String list, String key, String value, String field) {
        return find(list, key, value).get(field).getAsString();
    }

    /** The goods order made last, or the one before it (back 1). */
    private JsonObject lastOrder(int back) {
        JsonArray orders = state().getAsJsonArray("goodsOrders");
        // Orders are appended, so size - 1 is the newest; with three orders, back 1 reads index 1.
        return orders.get(orders.size() - 1 - back).getAsJsonObject();
    }

    private String balance() {
        // Balance of customer 1 in cents, so 100000 is 1,000.00.
        return field("customers", "id", "1", "balance");
    }

    @Test
    public void goodsDetailByJumpTypeWithHistoryAndReviews() {
        MainActivity main = loginAndStart();
        row(root(main), "智能手机 X1").performClick(); // home's scene promotions: jumpType 1
        ProDetailActivity scene = next(main, ProDetailActivity.class);
        assertEquals("智能手机 X1", text(scene, R.id.tv_name));
        assertEquals("2,999.00", text(scene, R.id.tv_money1));
        assertEquals("(2)", text(scene, R.id.tv_pj_num));
        assertEquals("物流很快，包装完好", text(scene, R.id.tv_pj_content));
        row(root(scene), "快充数据线").performClick(); // the shop's other goods: jumpType 0
        assertEquals("快充数据线", text(next(scene, ProDetailActivity.class), R.id.tv_name));
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0)); // home booth: jumpType 2
        assertEquals("智能手机 X1", text(next(main, ProDetailActivity.class), R.id.tv_name));
        row(tab(main, 2, Tab3Fragment.class), "丝绒口红").performClick(); // the rankings: jumpType 3
        assertEquals("丝绒口红", text(next(main, ProDetailActivity.class), R.id.tv_name));
        // Each detail opened above is recorded in history, so goods 101, 103 and 111 must all be
        // there.
        for (String id : new String[]{"101", "103", "111"}) {
            assertNotNull(find("history", "goodsId", id));
        }
        // scene is still alive under the later screens, so its reviews entry opens the full review
        // list, which includes a shop reply.
        click(scene, R.id.ll_pj);
        PjListActivity pj = next(scene, PjListActivity.class);
        assertNotNull(withText(root(pj), "手机很流畅，拍照清晰"));
        assertNotNull(withText(root(pj), "感谢您的支持！"));
    }

    @Test
    public void collectAndUncollect() {
        ProDetailActivity detail = detail("智能手机 X1");
        View collect = detail.findViewById(R.id.btn_collect);
        // The goods starts collected; two taps remove the collect entry for goods 101 and then add
        // it back for customer 1.
        assertTrue(collect.isSelected());
        tap(collect);
        assertEquals("已取消收藏", toast());
        assertFalse(collect.isSelected());
        assertNull(find("collects", "goodsId", "101"));
        tap(collect);
        assertEquals("收藏成功", toast());
        assertTrue(collect.isSelected());
        assertEquals("1", field("collects", "goodsId", "101", "customerId"));
    }

    @Test
    public void claimCouponFromDetail() {
        ProDetailActivity detail = detail("智能手机 X1");
        click(detail, R.id.ll_quan);
        ChooseYhqDialog dialog = null;
        // The coupon dialog is a fragment; the loop keeps the last ChooseYhqDialog it finds.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof ChooseYhqDialog ? (ChooseYhqDialog) f : dialog;
        }
        // The 100.00 coupon is already held, so its claim is refused; claiming the 1,000.00 coupon
        // succeeds, closes the dialog and leaves coupon 1 with a stock of 99.
        tap(row(dialog.getView(), "订单金额满100.00可用").findViewById(R.id.tv_lq));
        assertEquals("您已领取过该优惠券", toast());
        tap(row(dialog.getView(), "订单金额满1,000.00可用").findViewById(R.id.tv_lq));
        assertEquals("领取成功", toast());
        assertFalse(dialog.isAdded());
        assertEquals("1", field("customerCoupons", "couponId", "1", "customerId"));
        assertEquals("99", field("coupons", "id", "1", "stock"));
    }

    @Test
    public void pickSkuAndAddToCartAfterAddingDefaultAddress() {
        ProDetailActivity detail = detail("智能手机 X1");
        // Removing addresses 501 and 502 leaves no default address, so confirming the SKU leads to
        // adding one.
        state().getAsJsonArray("addresses").remove(find("addresses", "id", "501"));
        state().getAsJsonArray("addresses").remove(find("addresses", "id", "502"));
        click(detail, R.id.btn_l);
        ProRulesActivity rules = next(detail, ProRulesActivity.class);
        // White with 256G has a stock of 0, so confirming fails; switching to black keeps 256G,
        // costs 3,299.00, and plus raises the count to 2.
        tap(withText(root(rules), "白色"));
        tap(withText(root(rules), "256G"));
        assertEquals("库存0件", text(rules, R.id.tv_kc));
        click(rules, R.id.btn_sure);
        assertEquals("库存不足", toast());
        tap(withText(root(rules), "黑色"));
        assertEquals("3,299.00", text(rules, R.id.tv_money));
        click(rules, R.id.tv_plus);
        assertEquals("2", text(rules, R.id.tv_count));
        click(rules, R.id.btn_sure);
        assertEquals("您暂时没有设置默认地址!不能直接生成订单", toast());
        AddressOrderAddActivity add = next(rules, AddressOrderAddActivity.class);
        fillAddress(add, "王五", "科技园路2号", "广东省", "深圳市", "南山区");
        // Once the new address returns, the cart add completes: a line for goods 101 with the
        // chosen spec and 2 items, and the address stored as default, its area joined ahead of the
        // detail.
        back(rules, add);
        assertEquals("加入购物车成功", toast());
        assertTrue(rules.isFinishing());
        JsonObject line = find("cart", "skuContent", "颜色:黑色,内存:256G");
        assertEquals("101", line.get("goodsId").getAsString());
        assertEquals("2", line.get("buyNumber").getAsString());
        JsonObject address = find("addresses", "receiverName", "王五");
        assertEquals("广东省深圳市南山区", address.get("receiverAddress").getAsString());
        assertEquals("Y", address.get("isDefault").getAsString());
    }

    @Test
    public void buyNowWithAddressCouponAndBalance() {
        ProSureActivity sure = buyNow("保湿面霜");
        // Worked total: 168.00 minus the 5.00 coupon for orders over 50.00 gives 163.00, and
        // choosing another address leaves it unchanged.
        assertEquals("¥168.00", text(sure, R.id.tv_all_money));
        click(sure, R.id.tv_yhq);
        UseYhqActivity yhq = next(sure, UseYhqActivity.class);
        tap(row(root(yhq), "订单金额满50.00可用"));
        back(sure, yhq);
        assertEquals("¥163.00", text(sure, R.id.tv_all_money));
        pickAddress(sure);
        assertEquals("北京市朝阳区建国路88号", text(sure, R.id.tv_address_detail));
        assertEquals("¥163.00", text(sure, R.id.tv_all_money));
        click(sure, R.id.btn_sure);
        // A wrong password leaves the balance at 100000 cents and the screen open, so paying can
        // be tried again.
        payPassword("111111");
        assertEquals("密码错误", toast());
        assertEquals("100000", balance());
        click(sure, R.id.btn_sure);
        payPassword("123456");
        waitFor("paid", sure::isFinishing);
        assertEquals("支付成功", toast());
        opened(sure, ProOrderDetailActivity.class);
        JsonObject order = lastOrder(0);
        assertEquals("109", order.getAsJsonArray("details").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals("1", order.get("status").getAsString());
        assertEquals("502", order.get("addressId").getAsString());
        assertEquals("500", order.get("reductionAmount").getAsString());
        // 100000 - 16300 = 83700 cents; the order stores reductionAmount 500, status 1 and address
        // 502, and customer coupon 302 gets status 1.
        assertEquals("83700", balance());
        assertEquals("1", field("customerCoupons", "id", "302", "status"));
    }

    @Test
    public void unpaidWhenBalanceIsShortOrNoWalletApp() {
        ProSureActivity sure = buyNow("智能手机 X1");
        click(sure, R.id.btn_sure);
        payPassword("123456");
        // Paying 2,999.00 from the balance fails for lack of funds, and the balance is still
        // 100000 at the end.
        assertEquals("余额不足", toast());
        // Choosing the second payment option and confirming keeps the screen open.
        click(sure, R.id.btn_wx);
        click(sure, R.id.btn_sure);
        assertFalse(sure.isFinishing());
        click(sure, R.id.btn_ali);
        // Within Robolectric's first 3 s the Alipay SDK refuses at once ("重复请求") and goes nowhere online.
        assertTrue(SystemClock.elapsedRealtime() < 3000);
        click(sure, R.id.btn_sure);
        // The Alipay attempt fails, yet the order exists: the screen finishes and opens the order
        // detail, and the newest order, for goods 101, has status 0.
        waitFor("alipay", sure::isFinishing);
        assertEquals("支付失败", toast());
        opened(sure, ProOrderDetailActivity.class);
        assertEquals("101", lastOrder(0).getAsJsonArray("details").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals("0", lastOrder(0).get("status").getAsString());
        assertEquals("100000", balance());
    }

    @Test
    public void askAndAnswerAGoodsQuestion() {
        ProDetailActivity detail = detail("智能手机 X1");
        click(detail, R.id.ll_question_more);
        QuestionListActivity list = next(detail, QuestionListActivity.class);
        click(list, R.id.btn);
        // An empty question is refused with a toast.
        assertEquals("请输入您要咨询的问题", toast());
        type(list, R.id.et_input, "电池容量多大？");
        click(list, R.id.btn);
        assertEquals("提问成功", toast());
        tap(row(root(list), "电池容量多大？"));
        QuestionDetailActivity question = next(list, QuestionDetailActivity.class);
        type(question, R.id.et_input, "5000毫安时");
        click(question, R.id.btn);
        assertEquals("回答成功", toast());
        assertNotNull(withText(root(question), "5000毫安时"));
        assertNotNull(withText(root(question), "共1个答案"));
        // The stored question for goods 101 holds the answer as the first element of its
        // goodsAnswer array.
        JsonObject q = find("problems", "reqContent", "电池容量多大？");
        assertEquals("101", q.get("goodsId").getAsString());
        assertEquals("5000毫安时", q.getAsJsonArray("goodsAnswer").get(0).getAsJsonObject().get("respContent").getAsString());
    }

    @Test
    public void cartTickEditDeleteAndCheckOutTwoShops() {
        MainActivity main = loginAndStart();
        View cart = tab(main, 3, Tab4Fragment.class);
        assertNotNull(withText(cart, "数码优选旗舰店"));
        assertNotNull(withText(cart, "潮流服饰馆"));
        tap(row(cart, "碎花连衣裙").findViewById(R.id.tv_sub));
        assertEquals("最少选择一件", toast());
        tap(row(cart, "快充数据线").findViewById(R.id.tv_plus));
        assertEquals("3", field("cart", "id", "602", "buyNumber"));
        // The title's right button turns on edit mode, where submit deletes the ticked lines; it
        // is clicked again to leave edit mode before checkout.
        click(cart, R.id.tt_tv_r);
        tap(row(cart, "智能手机 X1").findViewById(R.id.iv_select));
        click(cart, R.id.tv_submit);
        assertEquals("删除成功", toast());
        assertNull(find("cart", "id", "601"));
        click(cart, R.id.tt_tv_r);
        tap(row(cart, "快充数据线").findViewById(R.id.iv_select));
        tap(row(cart, "碎花连衣裙").findViewById(R.id.iv_select));
        // The ticked total of 316.00 is 199.00 plus 117.00, from the two shops' lines.
        assertEquals("¥316.00", ((TextView) cart.findViewById(R.id.tv_all_money)).getText().toString());
        click(cart, R.id.tv_submit);
        ShopcartSureActivity sure = next(main, ShopcartSureActivity.class);
        // The confirm total adds 10.00 freight for shop 2, giving 326.00; checkout also empties
        // customer 1's cart.
        assertEquals("¥326.00", text(sure, R.id.tv_all_money));
        assertNull(find("cart", "customerId", "1"));
        // The clothing shop has no usable coupon; the digital shop's coupon for orders over 100.00
        // takes off 10.00, so the total is 316.00 again.
        tap(row(root(sure), "潮流服饰馆").findViewById(R.id.tv_yhq));
        assertEquals("暂无可用优惠券", toast());
        tap(row(root(sure), "数码优选旗舰店").findViewById(R.id.tv_yhq));
        UseYhqActivity yhq = next(sure, UseYhqActivity.class);
        tap(row(root(yhq), "订单金额满100.00可用"));
        back(sure, yhq);
        assertEquals("¥316.00", text(sure, R.id.tv_all_money));
        pickAddress(sure);
        assertEquals("¥316.00", text(sure, R.id.tv_all_money));
        click(sure, R.id.btn_sure);
        payPassword("123456");
        waitFor("paid", sure::isFinishing);
        assertEquals("支付成功", toast());
        opened(sure, ProOrderActivity.class);
        String paid = "";
        // Reads the two newest orders, oldest first, joining shopId, status, goodsAmount,
        // freightAmount, reductionAmount and addressId with bars and ending each with a space.
        for (int i = 1; i >= 0; i--) {
            JsonObject o = lastOrder(i);
            paid += String.join("|", o.get("shopId").getAsString(), o.get("status").getAsString(), o.get("goodsAmount").getAsString(),
                    o.get("freightAmount").getAsString(), o.get("reductionAmount").getAsString(), o.get("addressId").getAsString()) + " ";
        }
        // Paid: 19900 + 1000 + 11700 - 1000 = 31600 cents, and 100000 - 31600 = 68400; coupon 301
        // is marked used.
        assertEquals("2|1|19900|1000|0|502 1|1|11700|0|1000|502 ", paid);
        assertEquals("68400", balance());
        assertEquals("1", field("customerCoupons", "id", "301", "status"));
    }

    @Test
    public void addressesListAddEditDefaultDelete() {
        MainActivity main = loginAndStart();
        click(tab(main, 4, Tab5Fragment.class), R.id.title_iv_r);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.tv4);
        AddressListActivity list = next(set, AddressListActivity.class);
        assertNotNull(withText(root(list), "广东省深圳市南山区科技园路1号"));
        click(list, R.id.btn_add);
        AddressOrderAddActivity add = next(list, AddressOrderAddActivity.class);
        // Saving the empty form fails first on the receiver name.
        click(add, R.id.btn_sure);
        assertEquals("请输入收货人姓名", toast());
        fillAddress(add, "赵六", "天河路1号", "广东省", "广州市", "天河区");
        assertEquals("保存成功", toast());
        // The list must get the result and be resumed before it shows the new address.
        back(list, add);
        assertNotNull(withText(root(list), "广东省广州市天河区天河路1号"));
        tap(row(root(list), "北京市朝阳区建国路88号").findViewById(R.id.btn_edit));
        AddressOrderAddActivity edit = next(list, AddressOrderAddActivity.class);
        assertEquals("建国路88号", text(edit, R.id.et_detail));
        type(edit, R.id.et_detail, "建国路99号");
        click(edit, R.id.btn_sure);
        back(list, edit);
        // Making 502 the default clears the flag on 501, so one address keeps Y.
        tap(row(root(list), "北京市朝阳区建国路99号").findViewById(R.id.tv_default));
        assertEquals("设置成功", toast());
        assertEquals("Y", field("addresses", "id", "502", "isDefault"));
        assertEquals("N", field("addresses", "id", "501", "isDefault"));
        tap(row(root(list), "广东省深圳市南山区科技园路1号").findViewById(R.id.btn_del));
        // Deletion needs the confirm dialog's positive button; then 501 is gone from both the
        // state and the list, and 502 keeps its edited detail.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", toast());
        assertNull(find("addresses", "id", "501"));
        assertNull(withText(root(list), "广东省深圳市南山区科技园路1号"));
        assertEquals("建国路99号", field("addresses", "id", "502", "receiverDetails"));
    }
}
