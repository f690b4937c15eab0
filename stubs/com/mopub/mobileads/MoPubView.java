/*
 * Stand-in for the MoPub SDK (com.mopub.mobileads): a banner view, inflatable from layouts, that
 * no ad service fills. loadAd answers the banner listener, on the main thread, that no ad is
 * available (no fill), and the view stays empty.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private BannerAdListener bannerAdListener;

	private final Runnable noFill = new Runnable() {
		@Override
		public void run() {
			if (bannerAdListener != null) {
				bannerAdListener.onBannerFailed(MoPubView.this, MoPubErrorCode.NO_FILL);
			}
		}
	};

	public MoPubView(Context context) {
		super(context);
	}

	public MoPubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void loadAd() {
		handler.post(noFill);
	}

	public void setBannerAdListener(BannerAdListener listener) {
		bannerAdListener = listener;
	}

	/** Drops the listener and any answer not yet given. */
	public void destroy() {
		handler.removeCallbacks(noFill);
		bannerAdListener = null;
	}

	public interface BannerAdListener {

		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}
}
