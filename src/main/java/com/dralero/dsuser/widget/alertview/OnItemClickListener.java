/*
 * Callback that receives the clicked dialog and the number of the chosen option.
 */
package com.dralero.dsuser.widget.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
