// Stand-in for the RongCloud IMKit message list view: a plain ListView.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
