/*
 * Forwards a cancel of the about dialog itself, such as a back press while it is cancelable, to
 * the owner's onCancelDialog callback.
 */
package com.telneno.thaitvplus.dialog;

import android.content.DialogInterface;

class AboutUsCancelListener implements DialogInterface.OnCancelListener {
	
	AboutUsCancelListener(CustomAboutUsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialog.onCancelDialog();
	}
	
	final CustomAboutUsDialog dialog;
	
}
