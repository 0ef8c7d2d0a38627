/*
 * Shows a screen whose content comes entirely from its layout, with a fixed title and a visible
 * back arrow whose tap closes the activity.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;

public class TgDescActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("返佣攻略");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Bound only to tt_finish, so a tap on the arrow finishes the screen.
     */
    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tg_desc;
    }
}
