/*
 * Callback that receives the whole password once input is complete.
 */
package com.dralero.dsuser.widget.psw;

public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
