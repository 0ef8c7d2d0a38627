/*
 * Makes an activity's status bar transparent, with content laid out beneath it, and switches the
 * status bar text between dark and light. setLightStatusBar sets the window flags and the layout
 * flags first, then calls setStatusBarTextColor, which reads the current system UI flags and
 * changes only the light-status-bar bit.
 */
package com.dralero.dsuser.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 透明状态栏，内容延伸到状态栏下面（页面用topView占位）
 */
public class StatusBarUtil {

    /**
     * @param dark true 黑色文字
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared, or the system draws its own tinted bar and the
        // colour set below is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // This call replaces all system UI flags, so it runs before the text colour bit is added
        // back.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarTextColor(activity, dark);
    }

    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        // The light status bar flag exists from Android M; on older versions the text colour is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
