/*
 * Starts a payment through either the Alipay SDK or the WeChat open SDK. For Alipay it also turns
 * the SDK's result map into a success, cancel or error report to PayListenerUtils. payV2 runs on a
 * new thread, and its map comes back through sHandler, which reads resultStatus. The WeChat path
 * only builds and sends a PayReq, so this class reports no outcome for it. Both the handler and
 * toWXPay read sContext, so getInstance must run before pay.
 */
package com.dralero.dsuser.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {
    /**
     * Value of msg.what for Alipay results posted to sHandler; the handler ignores any other
     * value.
     */
    static final int SDK_PAY_FLAG = 1001;
    private static final String TAG = PayUtils.class.getSimpleName();
    /**
     * Overwritten by every getInstance call, so the most recent caller's context is the one used
     * later.
     */
    private static Context sContext;
    private static PayUtils instance;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    public static final int PAY_STATE_TO_PAY = 1010;
    public static final int PAY_STATE_PAID = 1020;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that first loads
     * PayUtils; messages from the Alipay worker thread are handled there.
     */
    private static Handler sHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayListenerUtils.getInstance(sContext).addSuccess();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PayListenerUtils.getInstance(sContext).addCancel();
                    } else {
                        PayListenerUtils.getInstance(sContext).addError();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private PayUtils(){

    }

    public static PayUtils getInstance(Context context){
        if (instance == null) {
            instance = new PayUtils();
        }
        sContext = context;
        return instance;
    }

    /**
     * An unknown type matches no case and does nothing. orderString is read only for Alipay and
     * bean only for WeChat.
     */
    public static void pay(Activity context, int type, String orderString, WxPayBean bean){
        switch (type){
            case PAY_TYPE_WX:
                toWXPay(bean);
                break;
            case PAY_TYPE_ALI:
                toAliPay(context, orderString);
                break;
        }
    }

    /**
     * payV2 is called on a fresh thread, and its result is handed to sHandler instead of being
     * processed here.
     */
    private static void toAliPay(final Activity context, final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask对象
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = sHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                sHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private static void toWXPay(WxPayBean bean){
        // The IWXAPI is registered with WX_APP_ID, while the request's appId comes from the bean.
        // packageValue is the fixed literal "Sign=WXPay", not a bean field.
        final String mAppid = WX_APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(sContext, mAppid);
        api.registerApp(mAppid);
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);
    }
}
