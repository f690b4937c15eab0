/*
 * Two-button confirm dialog for ThaiTvPlusPlayerActivityForKitkat. Submit checks the dialog's tag
 * against the activity's tags, ignoring case; cancel and dismiss are no-ops.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.Context;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

/**
 * Confirm dialog for the Kitkat (API 19+) player. The exit, error and back tags all lead to
 * onBackPressed.
 */
class KitkatExitConfirmDialog extends CustomTwoWaysDialog {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	final String tag;

	KitkatExitConfirmDialog(
			ThaiTvPlusPlayerActivityForKitkat activity, Context context,
			boolean isActiveRadioButtonTheme, boolean isDefaultTextColor,
			String title, String message, String rightButtonLabel,
			String leftButtonLabel, String tag) {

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

		// A null tag throws here, and a tag that matches none of the three makes submit do
		// nothing.
		if (tag.equalsIgnoreCase(activity.exitTag)
				|| tag.equalsIgnoreCase(activity.errorTag)) {
			activity.onBackPressed();

		} else if (tag.equalsIgnoreCase(activity.backTag)) {
			activity.onBackPressed();
		}

	}

	@Override
	public void onClickCancel() {

	}

}
