/*
 * Runnable that makes the Kitkat activity's video layout visible when run. It holds only the
 * activity reference, so it can be posted repeatedly.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.view.View;

class ShowVideoLayoutRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	
	ShowVideoLayoutRunnable(ThaiTvPlusPlayerActivityForKitkat thaiTvPlusPlayerActivityForKitkat) {
		this.activity = thaiTvPlusPlayerActivityForKitkat;
	}

	@Override
	public void run() {

		activity.videoLayout.setVisibility(View.VISIBLE);

	}

}
