/*
 * Passes a cancel of the form dialog itself, as opposed to a cancel-button click, to the owner's
 * onCancelDialog callback.
 */
package com.telneno.thaitvplus.dialog;

import android.content.DialogInterface;

class LoginFormCancelListener implements DialogInterface.OnCancelListener {
	
	LoginFormCancelListener(CustomLoginFormDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialog.onCancelDialog();
	}
	
	final CustomLoginFormDialog dialog;
	
}
