/*
 * Shows a complaint dialog and posts the typed text with the target id and type. The dialog stays
 * open until the server answers with code "0", and the server message is toasted either way.
 */
package com.dralero.dsuser.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.net.Urls;
import com.dralero.dsuser.widget.dialog.DialogUtils;

/**
 * 投诉弹窗
 */
public class ComplaintUtil {

    /**
     * @param id   被投诉的商品、服务或聊天对象id
     * @param type 0商品 1服务 2聊天对象
     */
    public static void post(FragmentManager fragmentManager, Context context, String id, String type) {
        // The dialog is built from layout_complaint; the lambda wires the confirm button each time
        // the dialog view is bound.
        DialogUtils.showDialog(fragmentManager, R.layout.layout_complaint, 30, (holder, dialog) -> {
            EditText etContent = holder.getView(R.id.et_content);
            holder.setOnClickListener(R.id.btn_sure, v -> {
                String content = etContent.getText().toString().trim();
                // Blank or whitespace-only input is rejected before any request is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入投诉内容");
                    return;
                }
                // Tagging with the context groups this request with others tagged by the same
                // context in OkGo.
                OkGo.<String>post(Urls.COMPLAINT)
                        .tag(context)
                        .params("id", id)
                        .params("type", type)
                        .params("content", content)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                // A body that is not valid JSON parses to null and is ignored
                                // without a message.
                                if (bean == null) {
                                    return;
                                }
                                // dismissAllowingStateLoss avoids an exception if the hosting
                                // screen has already saved its state when the reply arrives.
                                if (bean.getC().equals("0")) {
                                    dialog.dismissAllowingStateLoss();
                                }
                                ToastUtils.showToast(bean.getM());
                            }
                        });
            });
        });
    }
}
