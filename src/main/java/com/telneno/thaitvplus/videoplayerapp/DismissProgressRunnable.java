/*
 * Runnable that dismisses the given progress dialog only when it exists and is still showing, so
 * running it after the dialog has closed does nothing.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.app.ProgressDialog;

class DismissProgressRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	final ProgressDialog dialog;

	DismissProgressRunnable(ThaiTvPlusPlayerActivityForKitkat thaiTvPlusPlayerActivityForKitkat,
			ProgressDialog progressDialog) {

		this.activity = thaiTvPlusPlayerActivityForKitkat;
		this.dialog = progressDialog;
	}

	@Override
	public void run() {

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
