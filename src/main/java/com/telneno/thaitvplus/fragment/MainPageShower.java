/*
 * Finishes showing the main page by revealing the bottom container; the download-done broadcast to
 * the main activity is sent only for a logged-in user.
 */
package com.telneno.thaitvplus.fragment;

import android.content.Intent;
import android.view.View;

import com.telneno.thaitvplus.activity.MainActivity;

/**
 * Task for finally setting up the page contents
 */
class MainPageShower implements Runnable {
	final MainFragment fragment;

	
	MainPageShower(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if(fragment.sPref.isLoggedIn()) {
			fragment.getActivity().sendBroadcast(new Intent(MainActivity.BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE));
		}
		
		fragment.bottomContainer.setVisibility(View.VISIBLE);
	}
}
