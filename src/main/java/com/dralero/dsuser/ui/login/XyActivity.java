/*
 * Shows one agreement text. The title comes from the launch intent, and the type is posted to the
 * server as the id parameter. The HTML content of a successful reply is rendered into the WebView,
 * and start is the entry point that packs both values into the intent.
 */
package com.dralero.dsuser.ui.login;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.PlatRulesBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.WebViewUtils;

/**
 * 用户协议(10)、隐私政策(11)
 */
public class XyActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Both extras are read back in initData, and type is sent unchanged as the request id.
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, XyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttContent.setText(getIntent().getStringExtra("title"));
        WebViewUtils.init(webview);
        // The request is tagged with this activity so OkGo can cancel it by that tag. The reply
        // arrives later on the callback, after initData has already returned.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/PublicAction/getPlayAgreementById")
                .tag(this)
                .params("id", getIntent().getStringExtra("type"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PlatRulesBean bean = JsonUtils.parseByGson(response.body(), PlatRulesBean.class);
                        // Content is loaded only when parsing yields a bean whose code is the
                        // string "0". Any other reply leaves the WebView as WebViewUtils.init set
                        // it up.
                        if (bean != null && bean.getC().equals("0")) {
                            WebViewUtils.setH5Data(webview, bean.getD().getContent());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flat_desc;
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
