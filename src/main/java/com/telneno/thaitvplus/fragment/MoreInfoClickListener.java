/*
 * Click handler for the chapter screen's info button. The stat manager, activity manager, button
 * and bundle are all read from the fragment at click time, so whatever moreInfoBundle holds at
 * that moment is what the new screen receives.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;

import com.telneno.thaitvplus.activity.MoreInfoActivity;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.util.DelayUtil;

/**
 * Logs an info action, briefly disables moreInfoButton, then opens MoreInfoActivity with
 * moreInfoBundle. The getArguments() result must hold a title.
 */
class MoreInfoClickListener implements View.OnClickListener {

	final SelectChapterListFragment chapterFragment;

	MoreInfoClickListener(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		chapterFragment.mStatManager.sendStatAction(
				"ChapterContent", "Info", chapterFragment.getArguments().getString(CONTENT_PARAM.TITLE));
		// The button is delayed before the intent fires, so a second tap during the launch is
		// blocked.
		DelayUtil.delayButton(chapterFragment.moreInfoButton);
		chapterFragment.activityManager.intentWithBundle(
				chapterFragment.getActivity(), MoreInfoActivity.class,
				ActivityManager.DIRECTION_NONE_ANY, false, chapterFragment.moreInfoBundle);
	}
}
