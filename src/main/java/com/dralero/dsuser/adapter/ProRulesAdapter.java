/*
 * Shows SKU specification groups as a vertical list. Each group has a title above a flow-laid row
 * of option chips, and one option per group can be selected. The shared map records the chosen
 * option index for each group position. Each group's inner RulesAdapter writes to that map, and on
 * a tap it rebuilds a "title:option" string across all recorded groups for OnChildClickListener.
 * getMrNames builds the same format using the first option of every group.
 */
package com.dralero.dsuser.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.SkuBean;

import java.util.HashMap;
import java.util.List;

public class ProRulesAdapter extends RecyclerView.Adapter<ProRulesAdapter.MyViewHolder> {
    private Context context;
    private List<SkuBean> data;
    /**
     * Keyed by group position, with the index of the selected option in that group's content list
     * as the value.
     */
    private HashMap<Integer, Integer> map = new HashMap<>();
    private OnChildClickListener onChildClickListener;

    public ProRulesAdapter(Context context, List<SkuBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = View.inflate(context, R.layout.item_goods_rules, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int postion) {
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(dp2px(6));
        // Holders are recycled, so the spacing decoration is added only while none exists. Adding
        // it on every bind would stack the spacing.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(mSpaceItemDecoration);
        }
        holder.recyclerView.setLayoutManager(mFlowLayoutManager);
        // A new RulesAdapter is made on each bind, and its constructor resets that group's choice
        // to 0. So a group scrolled out and rebound loses an earlier pick.
        RulesAdapter rulesAdapter = new RulesAdapter(postion);
        holder.recyclerView.setAdapter(rulesAdapter);
        holder.tvTitle.setText(data.get(postion).getTitle());

    }

    @Override
    public int getItemCount() {
        if (data == null)
            return 0;
        return data.size();
    }

    /**
     * Builds the default summary: each group title with its first option, joined by commas. For
     * example, Color:[Red,Blue] and Size:[S,M] give "Color:Red,Size:S", and an empty list gives
     * "". Every group needs at least one option here.
     */
    public String getMrNames() {
        if (data.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                sb.append(data.get(i).getTitle() + ":" + data.get(i).getContent().get(0));
                if (i < data.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

    class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.RulesHolder> {

        private List<String> subBeanList;
        private int gPosition;
        //当前位置
        private int cPos = 0;

        /**
         * Besides storing the group position, this records option 0 as the group's selection in
         * the shared map at creation.
         */
        public RulesAdapter(int gPosition) {
            this.gPosition = gPosition;
            subBeanList = data.get(gPosition).getContent();
            cPos = 0;
            map.put(gPosition, cPos);
        }

        @Override
        public RulesHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
            return new RulesHolder(View.inflate(context, R.layout.item_rules, null));
        }

        @Override
        public void onBindViewHolder(RulesHolder paramVH, final int cPosition) {
            paramVH.textView.setText(subBeanList.get(cPosition));
            // Only the chip whose index equals cPos is drawn selected.
            paramVH.textView.setSelected(cPos == cPosition);
            paramVH.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    // The new index is recorded before the full redraw, so only the tapped chip
                    // stays selected. The listener is called after that.
                    cPos = cPosition;
                    map.put(gPosition, cPos);
                    notifyDataSetChanged();
                    if (onChildClickListener != null) {
                        StringBuilder sb = new StringBuilder();
                        // Walks keys 0 to map.size()-1, which relies on groups having been
                        // recorded contiguously from position 0. For example, picking Blue in
                        // group 0 with both groups bound gives "Color:Blue,Size:S".
                        for (int i = 0; i < map.size(); i++) {
                            sb.append(data.get(i).getTitle() + ":" + data.get(i).getContent().get(map.get(i)));
                            if (i < map.size() - 1)
                                sb.append(",");
                        }
                        onChildClickListener.onChildClick(sb.toString());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (subBeanList == null)
                return 0;
            return subBeanList.size();
        }

        class RulesHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            public RulesHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.tv_goods_rules);
            }
        }
    }

    public interface OnChildClickListener {
        void onChildClick(String content);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, 6dp
     * at density 2.0 gives 12px.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
