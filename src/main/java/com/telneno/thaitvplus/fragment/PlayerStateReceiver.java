package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telneno.thaitvplus.RadioService;

/**
 * Updates the chapter list's padding when the radio service closes or the play tab opens.
 */
class PlayerStateReceiver extends BroadcastReceiver {

	final SelectChapterListFragment fragment;

	PlayerStateReceiver(SelectChapterListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// The constants are the receivers of equals, so a null action matches neither branch.
		// Closing and opening refresh the padding in different ways.
		if (RadioService.CLOSE_ACTION.equals(action)) {
			fragment.refreshPadding();
		} else if (RadioService.TAB_PLAY_OPEN_ACTION.equals(action)) {
			fragment.refreshPaddingOnConfig();
		}
	}
}
