/*
 * Process-wide registry that sends payment outcomes to registered PayResultListener objects.
 * Screens add and remove themselves, and the payment code calls addSuccess, addCancel or addError.
 * Each of these calls the matching method on every listener in the order they were registered.
 */
package com.dralero.dsuser.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果回调分发
 */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    private PayListenerUtils() {
    }

    // The context is not kept.
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Duplicates are matched by equals, so registering the same listener twice still gives one
        // callback per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        listeners.remove(listener);
    }

    public void addSuccess() {
        // Iterates a copy, so a listener may remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }
}
