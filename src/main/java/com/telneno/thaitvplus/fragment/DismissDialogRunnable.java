/*
 * A Runnable that dismisses the given ProgressDialog when it runs; ShareClickListener posts it one
 * second after a share tap.
 */
package com.telneno.thaitvplus.fragment;

import android.app.ProgressDialog;

class DismissDialogRunnable implements Runnable {
	final ProgressDialog progressDialog;

	final ShareClickListener shareClickListener;

	DismissDialogRunnable(ShareClickListener listener,
			ProgressDialog dialog) {
		this.shareClickListener = listener;
		this.progressDialog = dialog;
	}

	@Override
	public void run() {
		// The null check covers the not-logged-in share path, which posts this with no dialog.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
