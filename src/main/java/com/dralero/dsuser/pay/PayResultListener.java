/*
 * Callback contract with one method for each payment outcome: success, error or cancellation.
 */
package com.dralero.dsuser.pay;

public interface PayResultListener {
    void onPaySuccess();
    void onPayError();
    void onPayCancel();
}
