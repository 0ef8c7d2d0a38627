/*
 * Caches Rong Cloud user profiles by id and fetches missing ones from the app server, with two
 * throttles. A fetch for an id is attempted at most once per 60 seconds. A new request is also
 * skipped while OkGo already has a queued or running call tagged with that id. A good response
 * becomes a MyUserInfo, which is stored, pushed into the kit's cache and announced with
 * RongRefreshUiBus. The class also launches an outgoing one-to-one video call screen after
 * checking for an active call and network access.
 */
package com.dralero.dsuser.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.RongInfoBean;
import com.dralero.dsuser.bean.event.RongRefreshUiBus;
import com.dralero.dsuser.util.JsonUtils;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于融云获取用户信息的引擎
 */

public class RongUserInfoEngine {
    /**
     * Keyed by Rong Cloud id. Entries are added only by a successful fetch and never removed here,
     * and getUserInfoMap returns this live map itself.
     */
    private static Map<String, UserInfo> userInfoMap = new HashMap<String, UserInfo>();

    public static Map<String, UserInfo> getUserInfoMap() {
        return userInfoMap;
    }

    /**
     * 限制请求次数的控制map
     */
    private static Map<String, Long> controlMap = null;

    /**
     * Per id, the time in milliseconds of the last fetch attempt; the map is created on first use.
     */
    private static Map<String, Long> getControlMap() {
        if (controlMap == null) {
            controlMap = new HashMap<String, Long>();
        }
        return controlMap;
    }

    private static Map<String, Long> controlNickMap = null;

    private static Map<String, Long> getControlNickMap() {
        if (controlNickMap == null) {
            controlNickMap = new HashMap<String, Long>();
        }
        return controlNickMap;
    }

    /**
     * A cached entry with a non-empty name is returned at once. Otherwise whatever is cached,
     * possibly null or nameless, is returned, and a fetch starts only if none began for this id in
     * the last 60000 ms. Example: an attempt at t=10000 blocks retries until currentTs - 10000
     * exceeds 60000, so a call at 70001 fetches again but one at 70000 does not.
     */
    public static UserInfo getUserinfoById(String targetId) {
        UserInfo userInfo = userInfoMap.get(targetId);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getName())) {
            Long lastIssueTs = getControlMap().get(targetId);
            long currentTs = System.currentTimeMillis();
            if (lastIssueTs == null || currentTs - lastIssueTs > 60000) {
                // 记录本次请求时间，60秒内不重复请求
                getControlMap().put(targetId, currentTs);
                getUserInfoInSerVer(targetId);
            }
        } else {
            KLog.e("--" + new Gson().toJson(userInfo));
            return userInfo;
        }
        return userInfo;
    }


    /**
     * The request is tagged with targetId so that the two dispatcher scans below can recognise an
     * existing call for the same user.
     */
    public static void getUserInfoInSerVer(String targetId) {
        if (targetId == null || TextUtils.isEmpty(targetId)) {
            return;
        }

        // 同一targetId的请求已在队列或执行中则不再发起
        for (Call call : OkGo.getInstance().getOkHttpClient().dispatcher().queuedCalls()) {
            if (targetId.equals(call.request().tag())) {
                return;
            }
        }
        for (Call call : OkGo.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
            if (targetId.equals(call.request().tag())) {
                return;
            }
        }
        // Sends rongcloudId=targetId with targetId as the OkGo tag. The casts restore the generic
        // type lost by chaining tag and params on a raw PostRequest.
        PostRequest<String> stringPostRequest = (PostRequest<String>) ((PostRequest) OkGo.<String>post("http://203.0.113.10:8080/dssc/action/PublicAction/getInfoByRongcloudId")
                .tag(targetId)).params("rongcloudId", targetId);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RongInfoBean bean = JsonUtils.parseByGson(response.body(), RongInfoBean.class);
                // Only a parsed body whose c field equals "0" updates the cache. Any other outcome
                // leaves it unchanged, so a lookup after the 60-second gap tries again.
                if (bean != null && bean.getC().equals("0")) {
                    //更新map
                    RongInfoBean.DBean data = bean.getD();
                    // The shop id is the returned id only when type equals "0"; otherwise it is
                    // "". The avatar path is appended to a fixed base URL to form the portrait
                    // Uri.
                    String shopId = data.getType().equals("0") ? data.getId() : "";
                    userInfoMap.put(targetId, new MyUserInfo(targetId, data.getNickname(), Uri.parse("http://203.0.113.10:8081/" + data.getAvatar()), shopId));
                    // The stored entry is pushed into the kit's user cache, then RongRefreshUiBus
                    // is posted with the id.
                    RongIM.getInstance().refreshUserInfoCache(userInfoMap.get(targetId));
                    EventBus.getDefault().post(new RongRefreshUiBus(targetId));
                }
            }
        });
    }

    /***
     * 发起单人视频通话
     *
     * @param context
     * @param targetId
     * @param orderId
     * @param recharge_record_id
     */
    public static void startVideoActivity(Context context, String targetId, String orderId, String recharge_record_id) {
        RongCallSession profile = RongCallClient.getInstance().getCallSession();

        // A session with a start time above zero blocks a new call. The warning string is chosen
        // by that session's media type: the audio string for AUDIO, the video string otherwise.
        if (profile != null && profile.getStartTime() > 0) {
            String warning = profile.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? context.getString(R.string.rc_voip_call_audio_start_fail) : context.getString(R.string.rc_voip_call_video_start_fail);
            Toast.makeText(context, warning, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!CallKitUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getString(R.string.rc_voip_call_network_error), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent;
        // Starts the single-video screen by action name, limited to this app's package. Its extras
        // carry the private conversation type, the outgoing-call action and the order and record
        // ids.
        intent = new Intent("io.rong.intent.action.voip.SINGLEVIDEO");
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName());
        intent.putExtra("targetId", targetId);
        intent.putExtra("callAction", RongCallAction.ACTION_OUTGOING_CALL.getName());
        intent.putExtra("orderId", orderId);
        intent.putExtra("recordId", recharge_record_id);

        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.getApplicationContext().startActivity(intent);
    }
}
