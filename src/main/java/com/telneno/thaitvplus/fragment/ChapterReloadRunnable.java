/*
 * A Runnable that, when run, calls updateChapterWindow on the chapter list fragment it was given.
 */
package com.telneno.thaitvplus.fragment;

class ChapterReloadRunnable implements Runnable {

	final SelectChapterListFragment chapterFragment;

	ChapterReloadRunnable(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	@Override
	public void run() {
		chapterFragment.updateChapterWindow();
	}
}
