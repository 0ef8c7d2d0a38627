/*
 * Shows a bottom popup that lists category names as a single-choice or multi-choice list. The
 * constructor builds a name list in the same order as list, so each row position is also an index
 * into list. sure reads the checked positions, joins the checked ids and names with commas in list
 * order, and passes both to the listener before closing. If nothing is checked, a toast is shown
 * and the popup stays open.
 */
package com.dralero.dsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：类型选择弹出框（单选或多选）<p>
 */

public class TypePopwindow extends PopupWindow {
    private Context mContext;
    /**
     * Maps checked row positions back to ids and names in sure, so it must keep the same order the
     * rows were built from.
     */
    private List<CateOneBean> list;
    private OnSureClickListener onSureClickListener;
    private ListView listView;

    public TypePopwindow(Context mContext, List<CateOneBean> list, boolean multi, OnSureClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.onSureClickListener = listener;
        View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.layout_type_pop, null);
        // Names follow the order of list, so row i is category i.
        List<String> names = new ArrayList<>();
        for (CateOneBean bean : list) {
            names.add(bean.getName());
        }
        listView = mMenuView.findViewById(R.id.lv_type);
        // In single mode, getCheckedItemPositions still reports the chosen row, so sure works the
        // same way for both modes.
        listView.setChoiceMode(multi ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(mContext, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mMenuView.findViewById(R.id.tv_sure).setOnClickListener(v -> sure());
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so tapping outside or pressing back dismisses the
        // popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    private void sure() {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        // Positions that were never checked read as false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        // Example: with categories 3 A, 5 B, 8 C and rows 0 and 2 checked, ids is 3,8 and names is
        // A,C.
        for (int i = 0; i < list.size(); i++) {
            if (checked.get(i)) {
                // A comma goes before every entry except the first.
                if (ids.length() > 0) {
                    ids.append(",");
                    names.append(",");
                }
                ids.append(list.get(i).getId());
                names.append(list.get(i).getName());
            }
        }
        // Empty ids means no row was checked, so the listener is not called.
        if (ids.length() == 0) {
            ToastUtils.showToast("请选择");
            return;
        }
        onSureClickListener.onSure(ids.toString(), names.toString());
        dismiss();
    }

    /**
     * The view passed by BaseActivity (mRootView) is not attached to the window, so the popup is
     * placed on the activity's decor view.
     */
    public void show(View view) {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnSureClickListener {
        /**
         * ids and names are comma-joined in list order.
         */
        void onSure(String ids, String names);
    }

}
