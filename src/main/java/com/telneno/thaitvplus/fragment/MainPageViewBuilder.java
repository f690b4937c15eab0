/*
 * Fills the main content container with horizontal rows built from page elements, first removing
 * any earlier rows and hiding the loading spinner.
 */
package com.telneno.thaitvplus.fragment;

import android.view.View;

import com.telneno.thaitvplus.customview.AdsCatView;
import com.telneno.thaitvplus.customview.HorizontalListView;
import com.telneno.thaitvplus.dao.MainPageElement;

import java.util.ArrayList;

class MainPageViewBuilder implements Runnable {
	final MainFragment fragment;
	final ArrayList pages;
	
	
	MainPageViewBuilder(MainFragment fragment, ArrayList pages) {
		this.fragment = fragment;
		this.pages = pages;
	}
	
	
	@Override
	public void run() {
		if(fragment.contentContainer.getChildCount() > 0) {
			fragment.contentContainer.removeAllViews();
		}
		
		fragment.loadingProgressBar.setVisibility(View.GONE);
		// Index -1 adds one row built from the whole list, then pages 0 to size-3 each add a row,
		// with an ads view before page 1; e.g. size 5 gives whole-list row, page 0, ads, page 1,
		// page 2, while size 1 or 0 adds nothing.
		for(int i = -1; i < pages.size() - 2; i++) {
			if (i == -1) {
				HorizontalListView hor = new HorizontalListView(fragment.getActivity(), -1, pages);
				fragment.contentContainer.addView(hor);
			} else {
				//get the page
				MainPageElement page = (MainPageElement) pages.get(i);
				if(i == 1) {
					AdsCatView adsView = new AdsCatView(fragment .getActivity());
					fragment.contentContainer.addView(adsView);
				}
				HorizontalListView hor = new HorizontalListView(
						fragment.getActivity(),
						0,
						page.getCategoryElement(),
						fragment);
				fragment.contentContainer.addView(hor);
				
			}
		}
	}
}
