/*
 * Re-enables the chapter fragment's SwipeRefreshLayout and stops its spinner, but only when the
 * layout was disabled; an enabled one is left untouched.
 */
package com.telneno.thaitvplus.fragment;

class EnableRefreshRunnable implements Runnable {

	final SelectChapterListFragment chapterFragment;

	EnableRefreshRunnable(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void run() {
		if (!chapterFragment.swipeRefreshLayout.isEnabled()) {
			chapterFragment.swipeRefreshLayout.setEnabled(true);
			chapterFragment.swipeRefreshLayout.setRefreshing(false);
		}
	}
}
