package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

/**
 * Hides the ad view but keeps its layout space (INVISIBLE, not GONE).
 */
class HideAdsClickListener implements View.OnClickListener {

	final ThaiTvPlusPlayerActivity activity;
	
	HideAdsClickListener(ThaiTvPlusPlayerActivity _a_thaiPlayerActivity) {
		this.activity = _a_thaiPlayerActivity;
	}

	@Override
	public void onClick(View v) {

		activity.adsView.setVisibility(View.INVISIBLE);

	}

}
