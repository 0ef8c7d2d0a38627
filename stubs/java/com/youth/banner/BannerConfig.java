// Replacement for the Banner v1 library's BannerConfig: the style and gravity constants the app passes.
package com.youth.banner;

public class BannerConfig {
    public static final int NUM_INDICATOR = 2;
    public static final int RIGHT = 7;
}
