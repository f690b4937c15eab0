/*
 * Click handler that hides the activity's ad view with INVISIBLE, so the view keeps its space in
 * the layout and does not collapse.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

class HideAdsClickListener implements View.OnClickListener {

	final ThaiTvPlusPlayerActivity activity;
	
	HideAdsClickListener(ThaiTvPlusPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.adsView.setVisibility(View.INVISIBLE);

	}

}
