/*
 * Broadcast receiver that maps intent actions to MainFragment calls. Player-tab close and open
 * adjust the padding, and the other actions start delayed ads, load the native ad or reset the ad
 * view. Actions are compared case-insensitively and only the first matching branch runs.
 */
package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.activity.MainActivity;

class MainFragmentReceiver extends BroadcastReceiver {

	final MainFragment mainFragment;

	MainFragmentReceiver(MainFragment fragment) {
		mainFragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// equalsIgnoreCase is called on this value, so every intent delivered here needs an
		// action.
		String action = intent.getAction();

		if (action.equalsIgnoreCase("com.thaitvplus.updatePlayerAdsState")) {

			intent.getStringExtra("isDoWhat");

		} else if (action.equalsIgnoreCase(RadioService.CLOSE_ACTION)) {
			mainFragment.updatePaddingOnHide();
		} else if (action.equalsIgnoreCase(RadioService.TAB_PLAY_OPEN_ACTION)) {
			mainFragment.updatePaddingOnShow();
		} else if (action.equalsIgnoreCase(MainFragment.PLAY_HOME_ADS)) {
			mainFragment.startDelayedAds();
		} else if (action.equalsIgnoreCase(MainActivity.LOAD_CONTENT_MAIN)) {
			mainFragment.loadNativeAd();
		} else if (action.equalsIgnoreCase(MainActivity.OFFLINE_MODE)) {
			// Offline mode first broadcasts that the main page download is done, then loads the
			// native ad just as LOAD_CONTENT_MAIN does.
			mainFragment.getActivity().sendBroadcast(
					new Intent(MainActivity.BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE));
			mainFragment.loadNativeAd();
		} else if (action.equalsIgnoreCase(MainFragment.STOP_ADS_MAIN)) {
			mainFragment.resetAdView();
		}

	}

}
