/*
 * A two-button dialog for a BaseContentFragment. Submit starts the fragment's content download;
 * dismissing the dialog either closes the Activity or acts as a back press.
 */
package com.telneno.thaitvplus.fragment;

import android.content.Context;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

class ContentDownloadDialog extends CustomTwoWaysDialog {

	final BaseContentFragment contentFragment;

	ContentDownloadDialog(BaseContentFragment fragment, Context context,
			boolean cancelable, boolean darkTheme, String title,
			String message, String submitText, String cancelText) {

		super(context, cancelable, darkTheme, title, message, submitText,
				cancelText);

		contentFragment = fragment;
	}

	@Override
	public void onClickSubmit() {
		contentFragment.startContentDownloader();
	}

	@Override
	public void onCancelDialog() {
		// If the fragment in R.id.content_main is a MainFragment, the Activity is finished; any
		// other fragment gets onBackKeyPress instead. getActivity() must be non-null here.
		if (contentFragment.getActivity().getSupportFragmentManager()
				.findFragmentById(R.id.content_main) instanceof MainFragment) {
			contentFragment.getActivity().finish();
		} else {
			contentFragment.onBackKeyPress();
		}
	}

	@Override
	public void onClickCancel() {
		// No need to define anything
	}
}
