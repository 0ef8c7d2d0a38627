/*
 * Shows a loading dialog for the whole of a network request: the dialog is built once in the
 * constructor, shown when the request starts and dismissed when it finishes, while turning the
 * body into T is left to JsonCallback.
 */
package com.dralero.dsuser.net;

import android.content.Context;
import android.content.DialogInterface;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.LoadingDialog;

public abstract class DialogCallback<T> extends JsonCallback<T> {
	
	LoadingDialog loadingDialog;

	public DialogCallback(Context context, Class<T> clazz) {
		super(clazz);
		initDialog(context);
	}

	private void initDialog(Context context) {
		loadingDialog = new LoadingDialog(context, R.style.CenterDialogWithoutStyle);
		loadingDialog.setText("请稍后");
		loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	@Override
	public void onSuccess(Response<T> response) {
	}

	/**
	 * Checked first so that a second start while the dialog is visible does not show it again.
	 */
	@Override
	public void onStart(Request<T, ? extends Request> request) {
		if (loadingDialog != null) {
			if (!loadingDialog.isShowing()) {
				loadingDialog.showDialog();
			}
		}
	}

	@Override
	public void onFinish() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}
}
