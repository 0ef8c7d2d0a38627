/*
 * Shows one platform rules document. The title comes from the "tt" extra and the document id from
 * the "id" extra. initData sets the title and starts the request at once. A response code of "0"
 * loads the returned HTML content into the web view through WebViewUtils.setH5Data; any other code
 * toasts the server message.
 */
package com.dralero.dsuser.ui.tx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.PlatRulesBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.WebViewUtils;

public class PlatRulesActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_iv_r)
    ImageView ttIvR;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.ll_tt)
    LinearLayout llTt;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.topView)
    View topView;

    /**
     * Both extras are read back from the intent later: "tt" for the title bar and "id" as the
     * request parameter.
     */
    public static void starts(Context context, String id, String title) {
        Intent intent = new Intent(context, PlatRulesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tt", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plat_rules;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("tt"));
        // The request starts only after the title is set, so the header is filled while the
        // content loads.
        request();
    }

    public void request() {
        // The loading dialog stays up until a success callback arrives.
        showLoadingDialog("请求中");
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/PublicAction/getPlayAgreementById", params, PlatRulesBean.class, new OkGoCallback<PlatRulesBean>() {
            @Override
            public void onSuccess(PlatRulesBean objBean, int id) {
                super.onSuccess(objBean, id);
                // Hidden before the code is checked, so it closes whether the content loads or an
                // error message is shown.
                hideLoadingDialog();
                // Comparing with "0".equals sends a null code to the else branch instead of
                // failing.
                if ("0".equals(objBean.getC())) {
                    WebViewUtils.setH5Data(webview, objBean.getD().getContent());
                } else {
                    toast(objBean.getM());
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }
}
