/*
 * A Runnable that, when run, sets the chapter fragment's loadingMore flag back to false.
 */
package com.telneno.thaitvplus.fragment;

class ResetFlagRunnable implements Runnable {

	final SelectChapterListFragment chapterFragment;

	ResetFlagRunnable(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void run() {
		chapterFragment.loadingMore = false;
	}
}
