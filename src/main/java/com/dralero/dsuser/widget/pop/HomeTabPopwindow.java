/*
 * Popup for choosing one category from the given list. The choices are laid out as selectable
 * chips in a FlowLayout. The chosen index lives in clickPosition (-1 for none). Each chip tap or
 * reset updates it and rebuilds every chip so the selected state matches. Confirming passes the
 * index to the listener and dismisses. Every dismissal sets the host Activity window alpha back to
 * 1.
 */
package com.dralero.dsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.widget.FlowLayout;

import java.util.List;

/**
 * Describe：分类选择弹出框<p>
 */

public class HomeTabPopwindow extends PopupWindow {
    /**
     * Index into list of the chosen chip, or -1 when nothing is chosen.
     */
    int  clickPosition=-1;
    private View mMenuView;
    private OnSureClickListener onSureClickListener;
    private Context mContext;
    private List<CateOneBean> list;

    public HomeTabPopwindow(Context mContext, List<CateOneBean> list, OnSureClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.onSureClickListener = listener;
        this.list = list;
        bindView();
        initPop();
    }

    private void bindView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_home_tab, null);
        FlowLayout flowLayout = mMenuView.findViewById(R.id.flowLayout);
        initFlow(flowLayout);
        mMenuView.findViewById(R.id.btn_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the choice and redraws all chips unselected.
                clickPosition = -1;
                initFlow(flowLayout);
            }
        });
        mMenuView.findViewById(R.id.btn_r).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing chosen shows a toast and keeps the popup open.
                if(clickPosition==-1){
                    ToastUtils.showToast("请选择");
                    return;
                }
                onSureClickListener.onSure(clickPosition);
                dismiss();
            }
        });
    }

    private void initFlow(FlowLayout flowLayout) {
        // The whole row is rebuilt on each change rather than toggling one chip. The cost is one
        // inflation per list item per tap.
        flowLayout.removeAllViewsInLayout();
        for (int i = 0; i < list.size(); i++) {
            View itemView = View.inflate(mContext, R.layout.item_flow, null);
            TextView tv = itemView.findViewById(R.id.tv_content);
            tv.setText(list.get(i).getName());
            // Example: after tapping the third chip, clickPosition is 2, and only i == 2 is marked
            // selected.
            tv.setSelected(clickPosition == i);
            // A final copy of i is needed for the lambda to capture.
            final int index=i;
            tv.setOnClickListener(v -> {
                clickPosition = index;
                initFlow(flowLayout);
            });
            flowLayout.addView(itemView);
        }
    }

    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    public void show(View rootview){
        showAsDropDown(rootview, 0,0, Gravity.BOTTOM);
    }

    /**
     * Acts as a toggle: calling it while showing dismisses instead. The height given replaces the
     * WRAP_CONTENT set in initPop.
     */
    public void show(View rootview, int marginTop, int height) {
        if (!isShowing()) {
            this.setHeight(height);
            showAtLocation(rootview, Gravity.NO_GRAVITY, 0, marginTop);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The Context passed to the constructor must be an Activity for this cast.
        setBackgroundAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface OnSureClickListener {
        void onSure(int position);
    }

}
