/*
 * Publish callback that shows a toast when a feed post completes. The response string is passed to
 * showPublishedToast, and the toast text is fixed, whatever the response holds.
 */
package com.telneno.thaitvplus.fragment;

import android.util.Log;
import android.widget.Toast;

import com.sromku.simple.fb.listeners.OnPublishListener;

/**
 * Shows a toast after a feed post.
 */
class SharePublishListener extends OnPublishListener {

	final SelectChapterListFragment shareFragment;

	SharePublishListener(SelectChapterListFragment fragment) {
		shareFragment = fragment;
	}

	@Override
	public void onComplete(String responses) {
		showPublishedToast(responses);
	}

	public void showPublishedToast(String postId) {

		Log.v("", "startShare 6");
		Toast.makeText(shareFragment.getActivity(), "Published successfully",
				Toast.LENGTH_SHORT).show();
	}

}
