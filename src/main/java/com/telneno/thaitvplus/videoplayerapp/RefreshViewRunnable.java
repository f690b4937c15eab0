/*
 * Runnable that calls refreshDrawableState on the Kitkat activity's content view, so its drawables
 * update for the view's current state when the runnable runs.
 */
package com.telneno.thaitvplus.videoplayerapp;

class RefreshViewRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;
	
	RefreshViewRunnable(ThaiTvPlusPlayerActivityForKitkat thaiTvPlusPlayerActivityForKitkat) {
		this.activity = thaiTvPlusPlayerActivityForKitkat;
	}

	@Override
	public void run() {

		activity.contentView.refreshDrawableState();

	}

}
