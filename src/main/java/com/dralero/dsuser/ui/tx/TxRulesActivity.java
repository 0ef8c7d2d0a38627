/*
 * Shows a spec picker: a list of named groups, each holding option chips laid out by a flow layout
 * manager. It also has a quantity stepper and a confirm button that opens TxSureActivity. initData
 * builds the groups from fixed values: one group with two options. ProRulesAdapter binds each
 * group's title and creates a nested RulesAdapter over that group's children. Tapping a chip makes
 * it the only selected child, and the selection is stored on the child beans themselves. The
 * quantity num is kept between 1 and stock.
 */
package com.dralero.dsuser.ui.tx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.RuleBean;
import com.dralero.dsuser.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TxRulesActivity extends Activity {
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvNum;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    /**
     * Quantity shown in tv_count, kept within 1..stock by the sub and plus buttons.
     */
    private int num = 1;
    /**
     * Upper limit for num; nothing in this class changes it, so with the value 1 num cannot grow
     * and plus always shows the shortage toast.
     */
    private int stock = 1;

    public static void start(Context context, String data) {
        Intent intent = new Intent(context, TxRulesActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_rules);
        // Binding must come before initData, which uses recyclerView.
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    private void initData() {
        List<RuleBean> mList = new ArrayList<RuleBean>();

        List<RuleBean.ChildBean> mDuanList = new ArrayList<RuleBean.ChildBean>();
        // Each child shows its a_id plus a slash in tv_money and its a_name in tv_dw, so this one
        // reads 2/ then 每分钟.
        mDuanList.add(new RuleBean.ChildBean("2", "每分钟", true));
        mDuanList.add(new RuleBean.ChildBean("20", "50分钟", false));


        mList.add(new RuleBean("分类", mDuanList));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Assigns the mAdapter field declared further down.
        mAdapter = new ProRulesAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
    }

    private ProRulesAdapter mAdapter;

    @OnClick({R.id.btn_finish, R.id.iv_close, R.id.btn_sure, R.id.tv_sub, R.id.tv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
            // Both close controls fall through to the same finish.
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_sure:
                startActivity(new Intent(TxRulesActivity.this, TxSureActivity.class));
                // Finishing here means pressing back on the confirm screen does not return to this
                // picker.
                finish();
                break;
            case R.id.tv_sub:
                // Lower bound: at 1 the press is ignored.
                if (num > 1) {
                    num -= 1;
                    tvNum.setText(num + "");
                }
                break;
            case R.id.tv_plus:
                // With num 1 and stock 1 this test fails, so the toast appears and the count stays
                // at 1.
                if (num < stock) {
                    num += 1;
                    tvNum.setText(num + "");
                } else {
                    ToastUtils.showToast("库存不足");
                }
                break;
        }
    }

    class ProRulesAdapter extends RecyclerView.Adapter<ProRulesAdapter.MyViewHolder> {
        private List<RuleBean> data;
        private Context context;

        public ProRulesAdapter(Context context, List<RuleBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
            View inflate = View.inflate(context, R.layout.item_goods_rules, null);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
            // Each bind gives the inner list a new flow layout manager and a new RulesAdapter for
            // group i.
            FlowLayoutManager mFlowManager = new FlowLayoutManager();
            // dp2px(6) scales 6 dp by the display density; at density 2.0 it yields 12 px, and the
            // cast drops any fraction.
            myViewHolder.recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(6)));
            myViewHolder.recyclerView.setLayoutManager(mFlowManager);
            RulesAdapter rulesAdapter = new RulesAdapter(i);
            myViewHolder.recyclerView.setAdapter(rulesAdapter);

            myViewHolder.tvTitle.setText(data.get(i).getType_name());
        }

        @Override
        public int getItemCount() {
            // A null list counts as no groups.
            return data == null ? 0 : data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle;
            private RecyclerView recyclerView;

            public MyViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tv_title);
                recyclerView = view.findViewById(R.id.recyclerView);
            }
        }

        private int dp2px(float dp) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        }

        class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.RulesHolder> {
            private List<RuleBean.ChildBean> subBeanList;
            private int gPosition;

            public RulesAdapter(int i) {
                this.gPosition = i;
                // Works on the group's own child list, so selection changes are written into the
                // RuleBean data held by ProRulesAdapter.
                this.subBeanList = data.get(gPosition).getChild();
                // Marks the first child selected on construction and leaves an empty group
                // untouched.
                if (subBeanList.size() > 0) {
                    subBeanList.get(0).setSelected(true);
                }
            }

            /**
             * Selects exactly one child: with two children and mSelect 1, child 0 becomes false
             * and child 1 true, while an index outside the list clears all; notifyDataSetChanged
             * then rebinds every chip so its state redraws.
             */
            public void setOnlySelect(int mSelect) {
                for (int i = 0; i < subBeanList.size(); i++) {
                    subBeanList.get(i).setSelected((i == mSelect));
                }
                notifyDataSetChanged();
            }

            @Override
            public RulesHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View inflate = View.inflate(context, R.layout.item_rules_tx, null);
                return new RulesHolder(inflate);
            }

            @Override
            public void onBindViewHolder(RulesHolder rulesHolder, final int cPosition) {
                rulesHolder.tvRuleMoney.setText(subBeanList.get(cPosition).getA_id() + "/");
                rulesHolder.tvRuleDw.setText(subBeanList.get(cPosition).getA_name());

                // setSelected drives the chip's selected drawable state.
                rulesHolder.llRule.setSelected(subBeanList.get(cPosition).isSelected());
                rulesHolder.llRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cPosition is fixed when the chip is bound, and a rebind after
                        // notifyDataSetChanged sets a fresh listener.
                        setOnlySelect(cPosition);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return subBeanList == null ? 0 : subBeanList.size();
            }

            class RulesHolder extends RecyclerView.ViewHolder {
                private LinearLayout llRule;
                private TextView tvRuleMoney;
                private TextView tvRuleDw;

                public RulesHolder(View view) {
                    super(view);
                    llRule = view.findViewById(R.id.ll_rule);
                    tvRuleMoney = view.findViewById(R.id.tv_money);
                    tvRuleDw = view.findViewById(R.id.tv_dw);
                }
            }
        }
    }

}
