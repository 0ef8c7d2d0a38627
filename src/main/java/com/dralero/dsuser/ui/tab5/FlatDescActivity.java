/*
 * Shows a platform description page. initData sets up the toolbar and WebView, then fetches the
 * description with an OkGo GET and renders the returned HTML content in the WebView. The back
 * arrow closes the activity.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.PlatDescBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.WebViewUtils;

public class FlatDescActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("平台介绍");
        // The WebView is configured before the request starts because the success callback writes
        // straight into it.
        WebViewUtils.init(webview);
        // The request is tagged with the activity, which is how OkGo identifies requests for
        // cancelling by tag.
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/PlatIntroductionAction/getPlatInfo")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body() != null) {
                            PlatDescBean bean = JsonUtils.parseByGson(response.body(), PlatDescBean.class);
                            // Content is loaded only when the body parses and its status code c
                            // equals "0". Any other code or an unparsable body leaves the page
                            // blank and shows no message.
                            if (bean != null && bean.getC().equals("0")) {
                                WebViewUtils.setH5Data(webview, bean.getD().getContent());
                            }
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
