/*
 * Checks the five spinner positions recorded by the selection listeners, and only when all pass
 * hands the chosen strings to onClickSubmit and closes the dialog.
 */
package com.telneno.thaitvplus.dialog;

import android.view.View;
import android.widget.Toast;

class LoginFormSubmitListener implements View.OnClickListener {
	
	LoginFormSubmitListener(CustomLoginFormDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		
		// Any spinner still at position 0 blocks submission; for example, education at 2 and
		// salary at 0 shows the long toast and leaves the dialog open with no callback.
		if (this.dialog.educationPosition == 0 ||
				this.dialog.salaryPosition == 0 ||
				this.dialog.hobbyPosition == 0 ||
				this.dialog.provincePosition == 0 ||
				this.dialog.countryPosition == 0) {
			
            Toast.makeText(
                    this.dialog.context,
                    "\u0E01\u0E23\u0E38\u0E13\u0E32\u0E01\u0E23\u0E2D\u0E01\u0E02\u0E49\u0E2D\u0e21\u0E39\u0E25\u0E43\u0E2B\u0E49\u0E04\u0E23\u0E1A\u0E16\u0E49\u0E27\u0E19",
                    Toast.LENGTH_LONG
            ).show();
			
		} else {
			
			this.dialog.onClickSubmit(this.dialog.education, this.dialog.salary, this.dialog.hobby, this.dialog.province, this.dialog.country);
			this.dialog.dialog.dismiss();
			
		}
		
	}
	
	final CustomLoginFormDialog dialog;
	
}
