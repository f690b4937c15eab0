/*
 * Stand-in for the InMobi SDK (com.inmobi.monetization): a native ad request that no ad service
 * answers. loadAd tells the listener, on the main thread, that no ad is available (no fill), so
 * there is never content to show or click.
 */
package com.inmobi.monetization;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class IMNative {

	private final String appId;
	private final IMNativeListener listener;

	public IMNative(String appId, IMNativeListener listener) {
		this.appId = appId;
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNativeRequestFailed(IMErrorCode.NO_FILL);
			}
		});
	}

	/** The ad's content; there is none, since no ad is ever filled. */
	public String getContent() {
		return null;
	}

	/** Nothing is shown, so there is no click to report. */
	public void handleClick(HashMap<String, String> params) {
	}
}
