// Replacement for the PickerView library's OptionsPickerView: a bottom dialog with up to three linked option columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final TextView submit;
    private final Column[] columns = new Column[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, builder.cancelText, builder.cancelColor, builder.subCalSize, dp);
        TextView title = barText(context, builder.titleText, Color.BLACK, builder.titleSize, dp);
        title.setGravity(Gravity.CENTER);
        submit = barText(context, builder.submitText, builder.submitColor, builder.subCalSize, dp);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * dp)));

        LinearLayout body = new LinearLayout(context);
        // Each column here is a ListView where a tapped row becomes the choice, unlike the
        // library's wheels, which are chosen by scrolling.
        for (int i = 0; i < 3; i++) {
            columns[i] = new Column(this, i, dp);
            body.addView(columns[i].list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * dp)));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.listener != null) {
                    options.listener.onOptionsSelect(columns[0].selected, columns[1].selected, columns[2].selected, v);
                }
            }
        });
    }

    private static TextView barText(Context context, String text, int color, int size, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setSingleLine();
        view.setPadding((int) (15 * dp), 0, (int) (15 * dp), 0);
        return view;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        columns[1].list.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        columns[2].list.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        columns[0].selected = 0;
        reload(0);
    }

    public void show() {
        dialog.show();
    }

    // Fills column `from` and the columns after it with the items that follow the current choices.
    private void reload(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = null;
            int s0 = columns[0].selected, s1 = columns[1].selected;
            if (i == 0) {
                items = options1;
            } else if (i == 1 && options2 != null && s0 < options2.size()) {
                items = options2.get(s0);
            } else if (i == 2 && options3 != null && s0 < options3.size() && s1 < options3.get(s0).size()) {
                items = options3.get(s0).get(s1);
            }
            Column column = columns[i];
            column.items = items == null ? Collections.emptyList() : items;
            if (i > from) {
                column.selected = 0;
            }
            column.notifyDataSetChanged();
            column.list.setSelection(column.selected);
        }
    }

    private static class Column extends BaseAdapter implements AdapterView.OnItemClickListener {
        final OptionsPickerView<?> owner;
        final OptionsPickerBuilder options;
        final ListView list;
        final int index;
        final int padding;
        List<?> items = Collections.emptyList();
        int selected;

        Column(OptionsPickerView<?> owner, int index, float dp) {
            this.owner = owner;
            this.index = index;
            options = owner.options;
            list = new ListView(options.context);
            list.setDivider(new ColorDrawable(options.dividerColor));
            list.setDividerHeight(Math.max(1, (int) (dp / 2)));
            list.setVerticalScrollBarEnabled(false);
            list.setAdapter(this);
            list.setOnItemClickListener(this);
            padding = (int) (options.contentTextSize * dp * Math.max(0, options.lineSpacingMultiplier - 1) / 2);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setSingleLine();
                view.setTextSize(options.contentTextSize);
                view.setPadding(0, padding, 0, padding);
            }
            Object item = items.get(position);
            view.setText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            view.setTextColor(position == selected ? 0xFF2A2A2A : 0xFFA8A8A8);
            view.setTypeface(position == selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selected = position;
            owner.reload(index);
        }
    }
}
