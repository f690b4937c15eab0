/*
 * Click handler that hides the ad view of ThaiTvPlusPlayerActivityForKitkat with INVISIBLE, so the
 * view still keeps its place in the layout.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

class HideAdsKitkatClickListener implements View.OnClickListener {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	
	HideAdsKitkatClickListener(ThaiTvPlusPlayerActivityForKitkat thaiTvPlusPlayerActivityForKitkat) {
		this.activity = thaiTvPlusPlayerActivityForKitkat;
	}

	@Override
	public void onClick(View v) {

		activity.adsView.setVisibility(View.INVISIBLE);

	}

}
