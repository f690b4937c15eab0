/*
 * Routes a cancel of the two-way dialog itself, such as a back press while it is cancelable, to
 * the owner's onCancelDialog callback.
 */
package com.telneno.thaitvplus.dialog;

import android.content.DialogInterface;

class TwoWaysCancelListener implements DialogInterface.OnCancelListener {
	
	TwoWaysCancelListener(CustomTwoWaysDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialog.onCancelDialog();
	}
	
	final CustomTwoWaysDialog dialog;
	
}
