/*
 * Keeps at most one progress dialog in a static field. Showing a new one first dismisses the
 * current one, and the dialog cannot be cancelled by an outside touch or the back key.
 */
package com.fentenix.alpha.ui;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtil {
	private static ProgressDialog progressDialog;
	
	/**
	 * 显示
	 * @param activity
	 * @param message
	 */
	public static void showProgress(Activity activity, String message) {
		if(activity == null) {
			return;
		}
		dismissProgress();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	
	/**
	 * 关闭
	 */
	public static void dismissProgress() {
		// The field is cleared only when the dialog was showing; a dialog that is not showing
		// stays referenced until it is replaced.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
