/*
 * Handles the form's cancel button: runs onClickCancel, then dismisses the Dialog; closing this
 * way does not trigger onCancelDialog.
 */
package com.telneno.thaitvplus.dialog;

import android.view.View;

class LoginFormCancelClickListener implements View.OnClickListener {
	
	LoginFormCancelClickListener(CustomLoginFormDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.onClickCancel();
		this.dialog.dialog.dismiss();
	}
	
	final CustomLoginFormDialog dialog;
	
}
