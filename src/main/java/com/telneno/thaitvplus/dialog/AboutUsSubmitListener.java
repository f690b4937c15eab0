/*
 * Runs the owner's onClickSubmit callback first, then dismisses the Dialog that show() must
 * already have created.
 */
package com.telneno.thaitvplus.dialog;

import android.view.View;

class AboutUsSubmitListener implements View.OnClickListener {
	
	AboutUsSubmitListener(CustomAboutUsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.onClickSubmit();
		this.dialog.dialog.dismiss();
	}
	
	final CustomAboutUsDialog dialog;
	
}
