// Stand-in for the RongCloud CallKit single-call screen, which answers the action
// io.rong.intent.action.voip.SINGLEVIDEO: it shows whom the call goes to (the targetId extra) and a
// hang-up control that ends the call and closes the screen. No real call is placed.
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SingleCallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        TextView callee = new TextView(this);
        callee.setText("视频通话 " + getIntent().getStringExtra("targetId"));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        page.addView(callee);
        page.addView(hangUp);
        setContentView(page);
    }
}
