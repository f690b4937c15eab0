/*
 * Cancel button of the two-way dialog: runs onClickCancel, then dismisses; closing this way does
 * not trigger onCancelDialog.
 */
package com.telneno.thaitvplus.dialog;

import android.view.View;

class TwoWaysCancelClickListener implements View.OnClickListener {
	
	TwoWaysCancelClickListener(CustomTwoWaysDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.onClickCancel();
		this.dialog.dialog.dismiss();
	}
	
	final CustomTwoWaysDialog dialog;
	
}
