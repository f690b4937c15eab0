/*
 * Rate-app variant of the about-us dialog: submitting shows a thank-you toast and opens this app's
 * Google Play details page, reaching the fragment through the touch listener that created it,
 * while both cancel paths do nothing.
 */
package com.telneno.thaitvplus.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telneno.thaitvplus.dialog.CustomAboutUsDialog;

class RateAppDialog extends CustomAboutUsDialog {
	final AboutTouchListener touchListener;
	
	
	RateAppDialog(AboutTouchListener touchListener, Context context,
			boolean cancelable, boolean isDark) {
		super(context, cancelable, isDark);
		
		this.touchListener = touchListener;
	}
	
	
	@Override
	public void onClickSubmit() {
		Toast.makeText(touchListener.fragment.getActivity(), "Thank you.", Toast.LENGTH_LONG).show();
		touchListener.fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telneno.thaitvplus")));
	}
	

	@Override
	public void onClickCancel() {
		
	}
	

	@Override
	public void onCancelDialog() {
		
	}
}
