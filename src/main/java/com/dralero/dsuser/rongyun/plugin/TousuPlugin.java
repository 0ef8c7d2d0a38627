/*
 * Adds a complaint button to the chat extension. A click hands the fragment's child
 * FragmentManager, its Context and the conversation's target id to ComplaintUtil.post with the
 * code "2". No activity result or permission callback is used.
 */
package com.dralero.dsuser.rongyun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dralero.dsuser.R;
import com.dralero.dsuser.util.ComplaintUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;

public class TousuPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_tousu_selector);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // The target id is read at click time rather than stored, since nothing here waits for a
        // result.
        ComplaintUtil.post(fragment.getChildFragmentManager(), fragment.getContext(), rongExtension.getTargetId(), "2");
    }

    @Override
    public String obtainTitle(Context context) {
        return "投诉";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        return false;
    }
}
