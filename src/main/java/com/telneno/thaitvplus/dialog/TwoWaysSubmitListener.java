/*
 * Calls the owner's onClickSubmit before dismissing the Dialog that show() created, so the
 * callback runs while the dialog is still open.
 */
package com.telneno.thaitvplus.dialog;

import android.view.View;

class TwoWaysSubmitListener implements View.OnClickListener {
	
	TwoWaysSubmitListener(CustomTwoWaysDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.onClickSubmit();
		this.dialog.dialog.dismiss();
	}
	
	final CustomTwoWaysDialog dialog;
	
}
