/*
 * Closes a progress dialog when run, for example after being posted to a handler.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.app.ProgressDialog;

class DismissDialogRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity activity;
	final ProgressDialog dialog;

	DismissDialogRunnable(ThaiTvPlusPlayerActivity activity,
			ProgressDialog progressDialog) {
		super();
		this.activity = activity;
		dialog = progressDialog;
	}

	public void run() {
		// With this guard, a null dialog or one already closed is left alone, so running the task
		// twice does nothing more.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
