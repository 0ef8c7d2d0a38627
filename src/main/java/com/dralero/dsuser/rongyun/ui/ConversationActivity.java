package com.dralero.dsuser.rongyun.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralero.dsuser.R;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.ScreenUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.util.statusbar.StatusBarUtil;

import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ConversationActivity extends FragmentActivity {

    /**
     * Set in every onCreate, so it points at the most recently created instance; being weak, it
     * does not keep a destroyed activity alive.
     */
    private static WeakReference<ConversationActivity> sActivityRef;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private MyConversationFragment myConversationFragment;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView titleTvR;
    @BindView(R.id.parent)
    RelativeLayout parent;
    private String shopID;

    /**
     * Does nothing when no instance has been created yet or when the last one has been
     * garbage-collected.
     */
    public static void finishActivity() {
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        sActivityRef = new WeakReference<>(this);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        ScreenUtils.setCustomDensity(this, getApplication());
        StatusBarUtil.setLightStatusBar(this, true);
        initStatusBar(topView);
        ViewCompat.setOnApplyWindowInsetsListener(parent, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // pass only the bottom inset (keyboard) on to the child views
                WindowInsetsCompat defaultInsets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());

                ViewCompat.onApplyWindowInsets(v, defaultInsets);

                // return the insets without the bottom part
                return insets.replaceSystemWindowInsets(0, defaultInsets.getSystemWindowInsetTop(), 0, 0);
            }
        });
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without intent data nothing is set up and the fragment stays null, which onBackPressed
        // tolerates by simply finishing.
        if (intent == null || intent.getData() == null)
            return;
        shopID = intent.getStringExtra("shopId");
        // An empty or missing shopId hides the shop button, since it would have no shop to open.
        titleTvR.setVisibility(TextUtils.isEmpty(shopID) ? View.GONE : View.VISIBLE);
        SpUtils.saveCurShopId(shopID);
        mTargetId = intent.getData().getQueryParameter("targetId");
        ttContent.setText(intent.getData().getQueryParameter("title"));
        // The upper-cased last path segment must match an enum constant name, e.g. a path ending
        // in /private gives PRIVATE; any other segment makes valueOf throw
        // IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        myConversationFragment = new MyConversationFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("type", mConversationType == Conversation.ConversationType.PRIVATE ? "private" : "group")
                .build();

        myConversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.conversation, myConversationFragment);
        // Allowing state loss lets the replace run even if the activity's state has already been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    public void initStatusBar(View view) {
        // Sizes the placeholder view to the full display width and the status bar height so the
        // content below it starts under the status bar.
        int statusHeight = DisplayUtils.getStatusBarHeight(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.getDisplayWidth(this), statusHeight));
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                DpDetailActivity.start(this,shopID);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume Back; the activity finishes only when the
        // fragment declines or was never created.
        if (myConversationFragment == null || !myConversationFragment.onBackPressed()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
