/*
 * End-to-end Robolectric tests of the start screen and the account flows. They run against a
 * server whose JSON state and SMS codes the tests read and change. They cover the version check
 * and update install, tab switching, back-to-exit, login gating, registration, password change and
 * reset, the pay password, settings, feedback, logout and profile editing. Each test checks both
 * what the screens show and what the server stored.
 */
package com.dralero.dsuser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.Tab1Fragment;
import com.dralero.dsuser.ui.Tab2Fragment;
import com.dralero.dsuser.ui.Tab3Fragment;
import com.dralero.dsuser.ui.Tab4Fragment;
import com.dralero.dsuser.ui.Tab5Fragment;
import com.dralero.dsuser.ui.login.LoginActivity;
import com.dralero.dsuser.ui.login.LoginPswActivity;
import com.dralero.dsuser.ui.login.RegisterActivity;
import com.dralero.dsuser.ui.login.XyActivity;
import com.dralero.dsuser.ui.tab5.NickEditActivity;
import com.dralero.dsuser.ui.tab5.PayPswActivity;
import com.dralero.dsuser.ui.tab5.PersonActivity;
import com.dralero.dsuser.ui.tab5.SetActivity;
import com.dralero.dsuser.ui.tab5.UserFkActivity;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start and the account screens. */
public class AccountJobsTest extends AppTest {

    /**
     * Linear scan of the server's customers array by phone that returns the stored record, or null
     * if no customer has that phone; the first match wins.
     */
    private JsonObject customer(String phone) {
        for (int i = 0; i < state().getAsJsonArray("customers").size(); i++) {
            JsonObject o = state().getAsJsonArray("customers").get(i).getAsJsonObject();
            if (o.get("phone").getAsString().equals(phone)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Sets the server's version above the app's own, so the next version check offers an update;
     * versionNo is the text the dialog shows after a v.
     */
    private void raiseVersion() {
        state().getAsJsonObject("version").addProperty("versionCode", "2");
        state().getAsJsonObject("version").addProperty("versionNo", "2.0.0");
    }

    /** The shown version dialog's version text, or null. */
    private String versionDialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && withText(f.getView(), "发现新版本") != null) {
                return ((TextView) f.getView().findViewById(R.id.tv_version)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Clicks the fifth tab button, lets pending work run, then returns the Tab5Fragment; the test
     * fails if none was added.
     */
    private Tab5Fragment meTab(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.radio_group)).getChildAt(4).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab5Fragment) {
                return (Tab5Fragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    private String nick(MainActivity main) {
        return ((TextView) meTab(main).getView().findViewById(R.id.tv_nick)).getText().toString();
    }

    /**
     * Opens settings from the me tab's right title icon and returns the SetActivity it started.
     */
    private SetActivity settings(MainActivity main) {
        click(meTab(main).getView(), R.id.title_iv_r);
        return next(main, SetActivity.class);
    }

    /** Asks for an SMS code on the form and types it in. */
    private void code(Activity a, String phone, String type) {
        type(a, R.id.et_tel, phone);
        click(a, R.id.btn_code);
        // Waits until the server has recorded a code for this phone and type, then types that same
        // code, so the test never needs to know it in advance.
        waitFor("code", () -> server().smsCode(phone, type) != null);
        assertEquals("验证码已发送", toast());
        type(a, R.id.et_code, server().smsCode(phone, type));
    }

    private void login(LoginActivity login, String phone, String psw) {
        type(login, R.id.et_name, phone);
        type(login, R.id.et_psw, psw);
        click(login, R.id.btn_login);
    }

    /**
     * The latest dialog has to be showing and be an AlertDialog, or the test fails.
     */
    private AlertDialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return (AlertDialog) d;
    }

    @Test
    public void startShowsTabsChecksVersionConnectsChatAndLeavesOnSecondBack() throws Exception {
        // The permissions are granted up front, unlike the no-session test, which checks that fine
        // location is requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The version is raised before start so the start-up check offers 2.0.0.
        raiseVersion();
        MainActivity main = loginAndStart();
        assertEquals("v2.0.0", versionDialog(main));
        // The chat connection is confirmed through its RIMClient log line.
        assertTrue(ShadowLog.getLogsForTag("RIMClient").stream().anyMatch(l -> l.msg.contains("连接融云成功")));
        assertEquals("u1", main.getSharedPreferences("jpush", 0).getString("alias", null));

        // Tapping update has to start an installer whose data holds the same bytes as the test APK
        // resource, which shows the downloaded file was saved in full.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
        waitFor("installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream got = main.getContentResolver().openInputStream(install.getData());
             InputStream file = getClass().getResourceAsStream("/apk/dsuser-1.0.0.apk")) {
            assertArrayEquals(file.readAllBytes(), got.readAllBytes());
        }

        ViewPager pager = main.findViewById(R.id.view_pager);
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        Class<?>[] fragments = {Tab1Fragment.class, Tab2Fragment.class, Tab3Fragment.class, Tab4Fragment.class, Tab5Fragment.class};
        // Walks the five tabs from last to first and checks that the pager shows the matching
        // fragment, visible to the user, with its tab selected.
        for (int i = 4; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            settle();
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.getUserVisibleHint() && tabs.getChildAt(i).isSelected());
        }

        // The first back press only shows a toast; the second one finishes the activity.
        main.onBackPressed();
        assertEquals("再次点击退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutSessionTheStartAndGatedEntriesOpenLogin() {
        // Without a session, start requests fine location, shows no update dialog, never connects
        // chat, and opens login.
        MainActivity main = startApp();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertNull(versionDialog(main));
        assertTrue(ShadowLog.getLogsForTag("RIMClient").isEmpty());
        LoginActivity login = next(main, LoginActivity.class);
        // The profile entry on the me tab is gated and starts login again.
        click(meTab(main).getView(), R.id.ll_info);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A missing password is refused with a toast on the form.
        type(login, R.id.et_name, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入您的密码", toast());
        // With a wrong password, the server's refusal is shown, the screen stays open and no
        // session is saved.
        login(login, "13800000000", "654321");
        waitFor("refusal", () -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing() || SpUtils.isLogin());
        login(login, "13800000000", "123456");
        waitFor("login", login::isFinishing);
        assertTrue(SpUtils.isLogin());
        assertEquals("token-u1", SpUtils.getToken());
        // The saved password is not the typed text.
        assertNotEquals("123456", SpUtils.getPsw());
        assertEquals("演示用户", nick(next(login, MainActivity.class)));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        // Login is launched on its own, with no MainActivity in front of it.
        ActivityController<LoginActivity> lc = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoginActivity login = lc.get();
        click(login, R.id.btn_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        // Asking for a code with an empty phone is refused with a toast.
        click(reg, R.id.btn_code);
        assertEquals("请输入手机号", toast());
        code(reg, "13700000001", "0");
        type(reg, R.id.et_psw, "abc123");
        type(reg, R.id.et_psw2, "abc123");
        click(reg, R.id.btn_sure);
        waitFor("register", reg::isFinishing);
        assertEquals("注册成功", toast());
        // The server keeps the MD5 of the password; the comparison ignores case because the hex
        // case may differ.
        assertTrue(MD5Utils.getStringMD5("abc123").equalsIgnoreCase(customer("13700000001").get("loginPassword").getAsString()));

        // Cycling login through stop and restart lets it show the phone that was just registered.
        lc.pause().stop().restart().resume();
        assertEquals("13700000001", text(login, R.id.et_name));
        type(login, R.id.et_psw, "abc123");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        // The new account shows 用户0001, which matches the last four digits of 13700000001.
        assertEquals("用户0001", nick(next(login, MainActivity.class)));
    }

    @Test
    public void changeLoginPasswordThenResetTheForgottenOne() {
        SetActivity set = settings(loginAndStart());
        click(set, R.id.tv2);
        LoginPswActivity change = next(set, LoginPswActivity.class);
        assertEquals("修改登录密码", text(change, R.id.tt_content));
        code(change, "13800000000", "1");
        type(change, R.id.et_psw, "654321");
        type(change, R.id.et_psw2, "654321");
        click(change, R.id.btn_sure);
        // Changing the login password ends the session, so waiting for logout also waits for the
        // change.
        waitFor("change", () -> !SpUtils.isLogin());
        assertEquals("密码修改成功", toast());
        LoginActivity login = next(change, LoginActivity.class);

        click(login, R.id.btn_psw);
        LoginPswActivity forgot = next(login, LoginPswActivity.class);
        assertEquals("忘记密码", text(forgot, R.id.tt_content));
        // A reset with no code is refused before anything is sent.
        type(forgot, R.id.et_tel, "13800000000");
        type(forgot, R.id.et_psw, "111111");
        type(forgot, R.id.et_psw2, "111111");
        click(forgot, R.id.btn_sure);
        assertEquals("请输入您的验证码", toast());
        code(forgot, "13800000000", "1");
        click(forgot, R.id.btn_sure);
        waitFor("reset", forgot::isFinishing);
        // The server now holds the MD5 of the new password, and logging in with it reaches the
        // main screen.
        assertTrue(MD5Utils.getStringMD5("111111").equalsIgnoreCase(customer("13800000000").get("loginPassword").getAsString()));
        login(login, "13800000000", "111111");
        waitFor("login", login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void setPayPassword() {
        SetActivity set = settings(loginAndStart());
        click(set, R.id.tv3);
        PayPswActivity pay = next(set, PayPswActivity.class);
        type(pay, R.id.et_tel, "13800000000");
        click(pay, R.id.btn_sure);
        assertEquals("请输入您的验证码", toast());
        code(pay, "13800000000", "2");
        // A seventh digit is dropped, so the field keeps six characters.
        type(pay, R.id.et_psw, "1357902");
        assertEquals("135790", text(pay, R.id.et_psw));
        type(pay, R.id.et_psw, "135790");
        type(pay, R.id.et_psw2, "135790");
        click(pay, R.id.btn_sure);
        waitFor("pay password", pay::isFinishing);
        assertEquals("支付密码设置成功", toast());
        String md5 = MD5Utils.getStringMD5("135790");
        assertTrue(md5.equalsIgnoreCase(customer("13800000000").get("payPassword").getAsString()));
        // The locally saved pay password is the same MD5 string in the same case.
        assertEquals(md5, SpUtils.getPayPsw());
    }

    @Test
    public void settingsTextsVersionFeedbackAndLogout() {
        SetActivity set = settings(loginAndStart());
        assertEquals("版本V1.0", text(set, R.id.tv_version));
        click(set, R.id.tv_user);
        XyActivity xy = next(set, XyActivity.class);
        assertEquals("用户协议", text(xy, R.id.tt_content));
        // The agreement and privacy pages are checked through the HTML last loaded into each
        // WebView.
        assertTrue(shadowOf((WebView) xy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("欢迎使用本平台"));
        click(set, R.id.tv_yinsi);
        xy = next(set, XyActivity.class);
        assertTrue(shadowOf((WebView) xy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("隐私政策"));

        // With no newer version a toast appears; after the version is raised, the dialog shows
        // v2.0.0.
        click(set, R.id.tv_version);
        assertEquals("当前已是最新版本", toast());
        raiseVersion();
        click(set, R.id.tv_version);
        assertEquals("v2.0.0", versionDialog(set));

        click(set, R.id.tv5);
        UserFkActivity fk = next(set, UserFkActivity.class);
        // Empty feedback is refused with a toast.
        click(fk, R.id.btn_sure);
        assertEquals("请您的反馈意见", toast());
        type(fk, R.id.et_input, "希望增加夜间模式");
        click(fk, R.id.btn_sure);
        waitFor("feedback", fk::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The newest feedback record is the last entry in the server's array, and it carries the
        // logged-in customer's id 1.
        JsonObject fb = state().getAsJsonArray("feedback").get(state().getAsJsonArray("feedback").size() - 1).getAsJsonObject();
        assertEquals("希望增加夜间模式", fb.get("content").getAsString());
        assertEquals("1", fb.get("customerId").getAsString());

        click(set, R.id.tv_logout);
        // Confirming logout opens login and clears the session.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        next(set, LoginActivity.class);
        assertFalse(SpUtils.isLogin());
        // A fresh start after logout goes straight to login, so the session was not restored.
        next(startApp(), LoginActivity.class);
    }

    @Test
    public void profileNicknameSexAndCroppedAvatar() throws Exception {
        MainActivity main = loginAndStart();
        click(meTab(main).getView(), R.id.ll_info);
        // PersonActivity is launched from the intent the me tab started, so the test can later
        // restart it.
        ActivityController<PersonActivity> pc = launch(PersonActivity.class, shadowOf(main).getNextStartedActivity());
        PersonActivity person = pc.get();
        assertEquals("演示用户", text(person, R.id.tv_nick));
        assertEquals("男", text(person, R.id.tv_sex));

        click(person, R.id.tv_nick);
        NickEditActivity nick = next(person, NickEditActivity.class);
        assertEquals("演示用户", text(nick, R.id.et_nick));
        // Clearing the field and saving is refused with a toast.
        click(nick, R.id.iv_del);
        click(nick, R.id.btn_sure);
        assertEquals("请输入昵称", toast());
        type(nick, R.id.et_nick, "小明");
        click(nick, R.id.btn_sure);
        waitFor("nickname", nick::isFinishing);
        assertEquals("小明", customer("13800000000").get("nickname").getAsString());
        // Restarting the profile screen makes it show the saved nickname again.
        pc.pause().stop().restart().resume();
        waitFor("refresh", () -> "小明".equals(text(person, R.id.tv_nick)));

        click(person, R.id.tv_sex);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Picks the third row of the first visible list in the picker; the server stores it as sex
        // 2, and it is shown as 保密.
        ListView column = firstList(picker);
        column.performItemClick(null, 2, 2);
        withText(picker, "完成").performClick();
        waitFor("sex", () -> "保密".equals(text(person, R.id.tv_sex)));
        assertEquals("2", customer("13800000000").get("sex").getAsString());

        // Writes a 60x40 PNG to return as the picked image.
        File png = new File(person.getFilesDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(person, R.id.ll_tx);
        // Item 0 of the photo choice dialog is the album.
        alert().getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning the file URI as the pick result drives the copy, the crop and the upload.
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor("avatar", () -> customer("13800000000").get("avatar").getAsString().startsWith("upload/"));
        // Uploaded files are served one port above the API port.
        String url = "http://127.0.0.1:" + (server().apiPort() + 1) + "/" + customer("13800000000").get("avatar").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            // The served avatar is 40 by 40, because the centred square of a 60x40 image has side
            // 40.
            assertEquals(40, served.getWidth());
            assertEquals(40, served.getHeight());
        }
    }

    /**
     * Depth-first search for the first visible ListView under v; returns null if there is none.
     */
    private static ListView firstList(View v) {
        if (v instanceof ListView && v.getVisibility() == View.VISIBLE) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
