package com.dralero.dsuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.dsuser.ui.MainActivity;
import com.dralero.dsuser.ui.login.LoginActivity;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.rong.callkit.SingleCallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Helpers for the jobs' tests: the app against the replacement server that AppTestRunner starts. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    private static final Path SDCARD = Paths.get(System.getProperty("java.io.tmpdir"), "dsuser-sdcard-" + ProcessHandle.current().pid());

    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Each test is a new run of the app, but statics outlive a test: SpUtils keeps its preferences
     * (each test starts logged out), and ViewUtils the time of the last click, which an earlier test's
     * clock may have put after this test's start. The external storage stays one folder for all tests,
     * as on a phone, because MCConfig and FileProvider keep its path from the first test.
     */
    @Before
    public void newRun() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(SDCARD);
        ShadowEnvironment.setExternalStoragePublicDirectory(SDCARD);
        SpUtils.clear();
        Field lastClick = ViewUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    protected Server server() {
        return AppTestRunner.server;
    }

    protected JsonObject state() {
        return server().state();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests answer. */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen as Android would; it is destroyed when the test ends. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        settle();
        return c;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return launch(cls, intent).get();
    }

    /** Ends the test's screens, so that nothing they registered (events, pay listeners) outlives it. */
    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already paused or destroyed by the test
            }
        }
    }

    protected MainActivity startApp() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Logs the demo customer in through LoginActivity, then starts the app as the login does. */
    protected MainActivity loginAndStart() {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_name, "13800000000");
        type(login, R.id.et_psw, "123456");
        click(login, R.id.btn_login);
        waitFor("login", () -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    /** Starts the activity that the given one asked for last, as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + cls.getName());
        }
        return start(cls, intent);
    }

    /** The list row (the child of the nearest RecyclerView) that shows the text. */
    protected static View row(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The video call the app started reaches the call screen, which names the shop and closes on hang-up. */
    protected void callAndHangUp(Intent call, String shop) {
        assertEquals(SingleCallActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(call, 0).activityInfo.name);
        Activity screen = start(SingleCallActivity.class, call);
        assertNotNull(withText(screen.getWindow().getDecorView(), "视频通话 " + shop));
        withText(screen.getWindow().getDecorView(), "挂断").performClick();
        assertTrue(screen.isFinishing());
    }

    protected void drag(View root, int from, int to) {
        View s = root.findViewById(R.id.smartRefresh);
        long t = SystemClock.uptimeMillis();
        int[] ys = {from, from + Integer.signum(to - from) * 40, to, to};
        for (int i = 0; i < 4; i++) {
            s.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        settle();
    }

    /** Scrolls the refresh layout's content to its end and pulls up: the next page loads. */
    protected void more(View root) {
        ((SmartRefreshLayout) root.findViewById(R.id.smartRefresh)).getChildAt(2).scrollBy(0, 100000);
        drag(root, 1300, 0);
    }

    protected void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        settle();
    }

    protected void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static void screenshot(View root, String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
