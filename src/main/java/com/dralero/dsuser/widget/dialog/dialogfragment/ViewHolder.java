/*
 * Wraps one inflated view and caches child lookups by id, so repeated access to the same id skips
 * findViewById.
 */
package com.dralero.dsuser.widget.dialog.dialogfragment;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * CommonDialog ViewHolder
 */

public class ViewHolder {
    private SparseArray<View> views;
    private View convertView;

    private ViewHolder(View view){
        convertView = view;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View view){
        return new ViewHolder(view);
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the result
     * is assigned. An id the layout lacks yields null, which is cached as null, so the search runs
     * again on each call.
     */
    public <T extends View>T getView(int viewId){
        View view = views.get(viewId);
        if (view == null){
            view = convertView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T)view;
    }

    // 通用方法
    public void setText(int viewId,String text){
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setTextColor(int viewId,int color){
        TextView tv = getView(viewId);
        tv.setTextColor(color);
    }

    public void setBackgroundResource(int viewId,int resId){
        View view = getView(viewId);
        view.setBackgroundResource(resId);
    }

    public void setBackgroundColor(int viewId,int color){
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }
    public void setOnClickListener(int viewId,View.OnClickListener listener){
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }


}
