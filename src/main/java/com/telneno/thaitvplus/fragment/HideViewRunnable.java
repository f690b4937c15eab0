/*
 * A Runnable that, when run, sets the chapter fragment's chapterContainer to GONE, removing it
 * from layout.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;

class HideViewRunnable implements Runnable {

	final SelectChapterListFragment chapterFragment;

	HideViewRunnable(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void run() {
		chapterFragment.chapterContainer.setVisibility(View.GONE);
	}
}
