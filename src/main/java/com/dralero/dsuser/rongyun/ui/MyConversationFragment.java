/*
 * Extends the chat fragment so that touching the message list collapses the input extension panel.
 * The list and extension views are looked up in the view the parent class inflates, so the lookups
 * must come after super.onCreateView.
 */
package com.dralero.dsuser.rongyun.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dralero.dsuser.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.AutoRefreshListView;

public class MyConversationFragment extends ConversationFragment {

    private AutoRefreshListView viewBack;
    private RongExtension rongExtension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewBack = (AutoRefreshListView) view.findViewById(R.id.rc_list);
        rongExtension = (RongExtension) view.findViewById(R.id.rc_extension);
        // touching the message list collapses the input extension
        viewBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rongExtension.collapseExtension();
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles taps normally.
                return false;
            }
        });
        return view;
    }
}
