package com.dralero.dsuser;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dralero.dsuser.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Starts the app as Android would (MyApplication, then the launcher MainActivity) against the server
 * that -Ddsuser.server names (127.0.0.1:8080 without it), keeps it running for -Dapp.holdSeconds and saves
 * target/screenshots/start.png. Not a test: run it with -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        long t = System.currentTimeMillis();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.holdSeconds", 5);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Intent next = shadowOf(main).peekNextStartedActivity();
        System.out.println("APP STARTED in " + (System.currentTimeMillis() - t) + " ms: " + main.getClass().getSimpleName()
                + (next == null ? "" : ", then asked for " + next.getComponent().getShortClassName()));
        AppTest.screenshot(main.getWindow().getDecorView(), "start");
    }
}
