/*
 * Main screen with five tab pages that cannot be swiped, each selected through a child of a radio
 * group. initData registers for EventBus events, asks for location permission and starts location
 * updates when it is granted. It also builds the pages, wires each radio child to changeFragment,
 * connects the chat client for logged-in users, checks the server for a newer app version and sets
 * a push alias. Afterwards EventBus events drive the screen: a NetEvent jumps to the first tab,
 * and a LocationEvent posts the coordinates to the server. Back must be pressed twice within two
 * seconds to exit.
 */
package com.dralero.dsuser.ui;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dralero.dsuser.MyApplication;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.FragmentAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.VersionBean;
import com.dralero.dsuser.bean.event.ChangeTwoEvent;
import com.dralero.dsuser.bean.event.LocationEvent;
import com.dralero.dsuser.bean.event.NetEvent;
import com.dralero.dsuser.rongyun.RIMClient;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.SystemUtils;
import com.dralero.dsuser.util.ToastUtils;
import com.dralero.dsuser.util.UpdataAPP;
import com.dralero.dsuser.util.map.LocationManager;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private List<BaseFragment> mFragmentList;
    private Tab1Fragment tab1Fragment;
    private Tab2Fragment tab2Fragment;
    /**
     * Time of the last Back press that showed the exit hint; the value -1 makes the first press
     * always show it.
     */
    private long time = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        // Marks the first tab selected to match the page the pager shows initially.
        radioGroup.getChildAt(0).setSelected(true);
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Location tracking starts only when the permission request reports
                            // granted.
                            LocationManager.getInstence().startLocation();
                        }
                    }
                });
        mFragmentList = new ArrayList<>();
        tab1Fragment = new Tab1Fragment();
        tab2Fragment = new Tab2Fragment();
        mFragmentList.add(tab1Fragment);
        mFragmentList.add(tab2Fragment);
        mFragmentList.add(new Tab3Fragment());
        mFragmentList.add(new Tab4Fragment());
        mFragmentList.add(new Tab5Fragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (5) keeps every tab page alive instead of recreating it
        // when switching away.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // The effectively final copy lets each listener capture its own index.
            int finalI = i;
            radioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeFragment(finalI);
                }
            });
        }
        if (SpUtils.isLogin()) {
            // The callback only logs the outcome; on failure it logs the returned string.
            RIMClient.connect((success, Token) -> {
                if (success) {
                    KLog.e("融云", "融云登陆成功");
                } else {
                    KLog.e("融云", Token);
                }
            });
        }
        upDataApp();
        initJPush();
    }

    private void initJPush() {
        String pushID = SpUtils.getPushID();
        if (!TextUtils.isEmpty(pushID)){
            // The stored push ID is used as the alias with sequence 0; nothing is set when the ID
            // is empty.
            JPushInterface.setAlias(mContext, 0, pushID);
            KLog.e(JPushInterface.getRegistrationID(mContext));
        }

    }

    @Override
    protected void setListener() {

    }

    public void changeFragment(int position) {
        viewPager.setCurrentItem(position);
        // Loops over the page count, so the radio group needs at least as many children as there
        // are pages; only the child at position ends up selected.
        for (int i = 0; i < mFragmentList.size(); i++) {
            radioGroup.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onBackPressed() {
        // Because time starts at -1, the first press always passes this check. Presses at 10000 ms
        // and 11500 ms exit the app, while a second press at 12500 ms only shows the hint again
        // and restarts the window.
        if ((System.currentTimeMillis() - time) > 2000) {
            ToastUtils.showToast("再次点击退出应用");
            time = System.currentTimeMillis();
        } else {
            // Exits the whole app through the application object before the normal Back handling
            // finishes this activity.
            MyApplication.getInstance().exitApp();
            super.onBackPressed();
        }
    }

    @Subscribe
    public void toNet(NetEvent event) {
        // Switches to the first page before asking its fragment to show its network state.
        changeFragment(0);
        tab1Fragment.setNetShow();
    }

    @Subscribe
    public void locationSuccess(LocationEvent event) {
        // Coordinates are sent only when both are non-empty; the response is ignored.
        if (!TextUtils.isEmpty(event.getLatitude()) && !TextUtils.isEmpty(event.getLongitude())) {
            OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerAction/setLongitudeAndLatitude")
                    .tag(this)
                    .params("longitude", event.getLongitude())
                    .params("latitude", event.getLatitude())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void upDataApp() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/AppVersionAction/getNewVersion")
                .tag(this)
                .params("versionType", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When parsing yields null, the check ends without any message.
                        VersionBean versionBean = JsonUtils.parseByGson(response.body(), VersionBean.class);
                        if (versionBean == null) return;
                        // A code of "0" means the version data is usable; any other code shows the
                        // server's message as a toast.
                        if (versionBean.getC().equals("0")) {
                            VersionBean.InfoBean data = versionBean.getD().getInfo();
                            // Both sides are integer version codes, and a prompt appears only for
                            // a strictly higher server code, e.g. 12 over 11. A non-numeric code
                            // makes parseInt throw NumberFormatException.
                            if (Integer.parseInt(data.getVersionCode()) > SystemUtils.getAppVersionCode()) {
                                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_version, new CommonDialog.ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                                        TextView tv_content = holder.getView(R.id.tv_content);
                                        TextView tv_version = holder.getView(R.id.tv_version);
                                        TextView btn_sure = holder.getView(R.id.btn_sure);
                                        tv_content.setText("发现新版本");
                                        tv_version.setText("v" + data.getVersionNo());
                                        btn_sure.setText("立即更新");
                                        btn_sure.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Storage write permission is requested before the
                                                // download. The dialog is dismissed right away,
                                                // without waiting for the permission result.
                                                new RxPermissions(MainActivity.this)
                                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(b -> {
                                                            if (b) {
                                                                new UpdataAPP(mContext).updateAPP(data.getVersionUrl());
                                                            } else {
                                                                ToastUtils.showToast(getString(R.string.permission_denied));
                                                            }
                                                        });
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showToast(versionBean.getM());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        KLog.e("版本更新接口报错");
                    }
                });
    }

    public void selectTab1() {
        // Switches to page index 1, the second tab; the null check covers calls made before the
        // views are bound.
        if (viewPager != null)
            viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTwo(ChangeTwoEvent event) {
        // Handled on the main thread; the handler only logs that the event arrived.
        Log.e("tag", "收到事件");
    }


}
