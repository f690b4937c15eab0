package com.telneno.thaitvplus.fragment;

import android.content.Context;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

/**
 * Two-way dialog whose callbacks all do nothing. Closing it has no further effect on the fragment.
 */
class BaseFragmentDialog extends CustomTwoWaysDialog {

	final BaseFragment baseFragment;

	BaseFragmentDialog(BaseFragment fragment, Context context, boolean isPro,
			boolean canceledOnTouched, String title, String message,
			String negativeText, String positiveText) {

		super(context, isPro, canceledOnTouched, title, message, negativeText,
				positiveText);

		baseFragment = fragment;
	}

	@Override
	public void onClickSubmit() {

	}

	@Override
	public void onCancelDialog() {

	}

	@Override
	public void onClickCancel() {

	}

}
