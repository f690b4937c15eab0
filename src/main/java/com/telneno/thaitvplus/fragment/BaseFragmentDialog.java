/*
 * A two-button dialog tied to a BaseFragment: it passes the other constructor arguments to
 * CustomTwoWaysDialog and keeps the fragment in baseFragment.
 */
package com.telneno.thaitvplus.fragment;

import android.content.Context;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

class BaseFragmentDialog extends CustomTwoWaysDialog {

	final BaseFragment baseFragment;

	BaseFragmentDialog(BaseFragment fragment, Context context, boolean cancelable,
			boolean darkTheme, String title, String message,
			String submitText, String cancelText) {

		super(context, cancelable, darkTheme, title, message, submitText,
				cancelText);

		baseFragment = fragment;
	}

	/**
	 * The submit, dismiss and cancel handlers all return without acting, so none of the three
	 * events reaches baseFragment.
	 */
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
