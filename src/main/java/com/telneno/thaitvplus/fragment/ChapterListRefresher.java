package com.telneno.thaitvplus.fragment;

import android.view.View;

/**
 * Stops the refresh indicator and hides the progress bar
 * of the chapter list.
 */
class ChapterListRefresher implements Runnable {
	final SelectChapterListFragment fragment;
	
	
	ChapterListRefresher(SelectChapterListFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		// Stops the spinner and hides the progress bar in the same step.
		fragment.swipeRefreshLayout.setRefreshing(false);
		fragment.progressBar.setVisibility(View.GONE);
	}
}
