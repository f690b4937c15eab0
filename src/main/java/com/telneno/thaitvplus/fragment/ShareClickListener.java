/*
 * Click handler for the chapter screen's share button. After sending a stat it checks the stored
 * login state. When logged in, it shows an indeterminate, cancelable progress dialog and publishes
 * a feed post through the fragment's publishListener; the post is built from the content's Thai
 * name, thumbnail, the device manufacturer and a link string resource. In every case a
 * DismissDialogRunnable is posted for one second later, and it carries a null dialog when the user
 * is not logged in.
 */
package com.telneno.thaitvplus.fragment;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.util.DelayUtil;
import com.sromku.simple.fb.entities.Feed;

/**
 * Publishes a feed post when the user is logged in; otherwise it shows a message. The shareButton
 * is briefly disabled to stop repeated taps.
 */
class ShareClickListener implements View.OnClickListener {

	final SelectChapterListFragment chapterFragment;

	ShareClickListener(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void onClick(View v) {

		// Stays null on the not-logged-in path; DismissDialogRunnable checks for that.
		ProgressDialog progressDialog = null;

		chapterFragment.mStatManager.sendStatAction(
				"ChapterContent", "Share", chapterFragment.getArguments().getString(CONTENT_PARAM.TITLE));

		Log.v("", "startShare 1");

		DelayUtil.delayButton(chapterFragment.shareButton);

		if (chapterFragment.sPref.isLoggedIn()) {

			progressDialog = ProgressDialog.show(chapterFragment.getActivity(),
					null, "เตรียมข้อมูลสำหรับแชร์...", true, true);

			String link = chapterFragment.getString(R.string.url_share);
			// The name and the caption each join a string resource and a value with a single
			// space.
			Feed feed = new Feed.Builder()
					.setName(chapterFragment.getResources().getString(
							R.string.facebook_share_name)
							+ " "
							+ chapterFragment.contentPage.getNameTh())
					.setPicture(chapterFragment.contentPage.getThumbnail())
					.setCaption(
							chapterFragment.getResources().getString(
									R.string.facebook_share_caption)
									+ " " + android.os.Build.MANUFACTURER)
					.setLink(link).build();
			chapterFragment.mSimpleFacebook.publish(feed, true,
					chapterFragment.publishListener);

		} else {
			Toast.makeText(chapterFragment.getActivity(),
					chapterFragment.getString(R.string.toast_pls_login),
					Toast.LENGTH_SHORT).show();
		}

		// The no-argument Handler binds to the current thread's Looper, here the UI thread that
		// delivered the click.
		Handler handler = new Handler();
		// Dismiss the progress dialog after a short delay
		handler.postDelayed(new DismissDialogRunnable(this, progressDialog), 1000);

	}

}
