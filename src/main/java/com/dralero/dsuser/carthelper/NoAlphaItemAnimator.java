/*
 * Keeps DefaultItemAnimator's add, remove and move animations but disables change animations, so
 * changed items redraw in place.
 */
package com.dralero.dsuser.carthelper;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * 关闭 item 刷新时的渐变动画，避免勾选购物车时闪烁
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {
    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
