/*
 * Prepares a WebView for in-app pages and loads HTML fragments into it. Each fragment is wrapped
 * in a fixed page whose viewport and style rules keep text wrapping and images no wider than the
 * screen.
 */
package com.dralero.dsuser.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dralero.dsuser.net.Urls;

public class WebViewUtils {

    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * 显示富文本，图片按屏幕宽度缩放
     */
    public static void setH5Data(WebView webView, String html) {
        // A null fragment becomes an empty body rather than the text null.
        String data = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:8px;word-wrap:break-word}img{max-width:100%;height:auto}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // Relative image and link paths in the fragment resolve against Urls.HOST_PIC.
        webView.loadDataWithBaseURL(Urls.HOST_PIC, data, "text/html", "UTF-8", null);
    }
}
