package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telneno.thaitvplus.RadioService;

/**
 * Clears the playing station when the radio service closes, and updates the padding when the play tab opens.
 */
class RadioControlReceiver extends BroadcastReceiver {

	final RadioGridListFragment fragment;

	RadioControlReceiver(RadioGridListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Only the close action clears the playing station. The tab-open action only refreshes the
		// padding, and every other action, null included, is ignored.
		if (RadioService.CLOSE_ACTION.equals(action)) {
			fragment.onRadioStopped();
		} else if (RadioService.TAB_PLAY_OPEN_ACTION.equals(action)) {
			fragment.refreshPadding();
		}
	}
}
