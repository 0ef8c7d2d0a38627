/*
 * Declares a single no-argument callback fired when goods status changes.
 */
package com.dralero.dsuser.carthelper;

public interface OnStatusChangeListener {
    /**
     * 商品状态改变时的监听
     */
    void onStatusChanged();
}
