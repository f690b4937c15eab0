/*
 * Builds a HorizontalListView row for each chapter list element that has content and appends it to
 * the fragment's chapterContainer, then hides the load-more indicator and shows the container. The
 * loop starts at the fragment's currentOffset and stops before pageLimit. After each added row,
 * currentOffset is set to the container's child count.
 */
package com.telneno.thaitvplus.fragment;

import android.util.Log;
import android.view.View;

import com.telneno.thaitvplus.customview.HorizontalListView;

class ChapterViewsLoader implements Runnable {

	final SelectChapterListFragment chapterFragment;

	ChapterViewsLoader(SelectChapterListFragment fragment) {
		chapterFragment = fragment;
	}

	public void run() {

		for (int index = chapterFragment.currentOffset; index < SelectChapterListFragment.pageLimit; index++) {

			Log.v("SelectChapterListFragment",
					"customViewElements loop index at : " + index);

			// An element whose content list is empty gets no row, so the child count can fall
			// behind index.
			if (chapterFragment.contentPage.getChapterListElements().get(index)
					.getChapterItemWithAdsElement().getContentList().size() > 0) {

				// Once the fragment is detached it stops at once, so the indicator stays up and
				// the container keeps its visibility.
				if (chapterFragment.getActivity() == null) {
					return;
				}
				chapterFragment.chapterContainer
						.addView(new HorizontalListView(chapterFragment
								.getActivity(), index,
								chapterFragment.contentPage
										.getChapterListElements().get(index),
								chapterFragment));

				chapterFragment
						.setCurrentOffset(chapterFragment.chapterContainer
								.getChildCount());
			}

		}

		chapterFragment.hideLoadMoreIndicator();
		chapterFragment.chapterContainer.setVisibility(View.VISIBLE);

		Log.v("SelectChapterListFragment",
				"Child Count After add views: "
						+ chapterFragment.chapterContainer.getChildCount());

	}
}
