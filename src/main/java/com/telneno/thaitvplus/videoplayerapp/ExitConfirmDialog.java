/*
 * Two-button confirm dialog for ThaiTvPlusPlayerActivity. Pressing submit leaves the player
 * through onBackPressed when the dialog's tag matches the activity's exit or error tag; cancel and
 * dismiss do nothing.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

class ExitConfirmDialog extends CustomTwoWaysDialog {

	final ThaiTvPlusPlayerActivity activity;
	final String tag;
	
	ExitConfirmDialog(ThaiTvPlusPlayerActivity activity,
			Context context, boolean isActiveRadioButtonTheme,
			boolean isDefaultTextColor, String title, String message,
			String rightButtonLabel, String leftButtonLabel,
			String tag) {
		super(context, isActiveRadioButtonTheme, isDefaultTextColor, title,
				message, rightButtonLabel, leftButtonLabel);
		
		this.activity = activity;
		this.tag = tag;
	}

	@Override
	public void onCancelDialog() {
	}

	@Override
	public void onClickSubmit() {

		// Comparison ignores case. Any other tag makes submit do nothing, and a null tag throws
		// here.
		if (tag.equalsIgnoreCase(activity.exitTag)
				|| tag.equalsIgnoreCase(activity.errorTag)) {
			activity.onBackPressed();
		}
	}

	@Override
	public void onClickCancel() {

	}

}
