/*
 * Shows the activity_my_yhq layout and nothing else; initData and setListener are empty.
 */
package com.dralero.dsuser.ui.tab5;

import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;

public class MyYhqActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_yhq;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
