/*
 * Popup for choosing a price range, either by one of four preset chips (positions 1 to 4) or by
 * typing a lower and upper value (position 0). Typing into a field clears the preset selection,
 * and reset clears both the selection and the fields. On confirm, the range is turned into a pair
 * of strings and passed to the listener, then the popup dismisses and the Activity window alpha
 * goes back to 1.
 */
package com.dralero.dsuser.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.dsuser.R;
import com.dralero.dsuser.util.ToastUtils;

/**
 * Describe：价格区间选择弹出框<p>
 */

public class PricePopwindow extends PopupWindow {
    private View mMenuView;
    private OnSureClickListener onSureClickListener;
    private Context mContext;
    /**
     * 0 means no preset is chosen and the text fields are used. 1 to 4 select tv1 to tv4.
     */
    private int position = 0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    public PricePopwindow(Context mContext, OnSureClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.onSureClickListener = listener;
        bindView();
        initPop();
        setListener();
    }

    private void setListener() {
    }

    private void bindView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_search_tx_price, null);
        EditText et1 = mMenuView.findViewById(R.id.et1);
        EditText et2 = mMenuView.findViewById(R.id.et2);
        tv1 = mMenuView.findViewById(R.id.tv1);
        tv2 = mMenuView.findViewById(R.id.tv2);
        tv3 = mMenuView.findViewById(R.id.tv3);
        tv4 = mMenuView.findViewById(R.id.tv4);
        // Each preset tap stores its position and refreshes all four chips. The text fields are
        // left as they are, but they are ignored on confirm while a preset is chosen.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 1;
                setSelectPos();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 2;
                setSelectPos();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 3;
                setSelectPos();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 4;
                setSelectPos();
            }
        });
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty text clears the preset, so deleting a field's contents does not
                // undo a preset chosen afterwards.
                if (!TextUtils.isEmpty(et1.getText())) {
                    position = 0;
                    setSelectPos();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(et2.getText())) {
                    position = 0;
                    setSelectPos();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mMenuView.findViewById(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = 0;
                setSelectPos();
                // setText(null) fires the watchers, but the empty-text check keeps them from
                // changing position again.
                et1.setText(null);
                et2.setText(null);
            }
        });
        mMenuView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String from = "";
                String to = "";
                switch (position) {
                    case 0:
                        // An empty field becomes "0". Otherwise the typed whole number is
                        // multiplied by 100, so "25" is sent as "2500". Text that is not a plain
                        // integer makes Integer.parseInt throw.
                        if ("".equals(et1.getText().toString())) {
                            from = "0";
                        } else {
                            from = Integer.parseInt(et1.getText().toString()) * 100 + "";
                        }
                        if ("".equals(et2.getText().toString())) {
                            to = "0";
                        } else {
                            to = Integer.parseInt(et2.getText().toString()) * 100 + "";
                        }
                        break;
                    // Presets send fixed bounds in the same scale as the typed values, for example
                    // "0" to "3000".
                    case 1:
                        to = "3000";
                        from = "0";
                        break;
                    case 2:
                        to = "7000";
                        from = "3000";
                        break;
                    case 3:
                        to = "14000";
                        from = "7000";
                        break;
                    case 4:
                        // The top preset sends only a lower bound, with to left as an empty
                        // string.
                        to = "";
                        from = "14000";
                        break;
                }
                if (TextUtils.isEmpty(from) && TextUtils.isEmpty(to)) {
                    ToastUtils.showToast("请选择价格区间");
                    return;
                }
                // The listener is called before dismiss, and it must be non-null.
                onSureClickListener.onSure(from, to);
                dismiss();
            }
        });
    }

    /**
     * With position 0, all four chips are shown unselected.
     */
    private void setSelectPos() {
        tv1.setSelected(position == 1);
        tv2.setSelected(position == 2);
        tv3.setSelected(position == 3);
        tv4.setSelected(position == 4);
    }

    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    public void show(View rootview){
        showAsDropDown(rootview, 0,0, Gravity.BOTTOM);
    }

    /**
     * Toggle: a second call while showing dismisses. The height passed here replaces WRAP_CONTENT.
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
        // Each dismissal restores the Activity window alpha. This requires the constructor Context
        // to be an Activity.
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
        /**
         * Both values are strings. With both fields empty at position 0, they arrive as "0" and
         * "0".
         */
        void onSure(String from, String to);
    }

}
