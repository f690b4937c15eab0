/*
 * Shows one ad banner with a placeholder image until the banner arrives. The constructor inflates
 * the banner layout into this view, finds both child views and starts the ad load. The listener
 * callbacks then hide the placeholder when a banner loads and show it again when loading fails.
 */
package com.telneno.thaitvplus.customview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telneno.thaitvplus.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class AdsCatView extends RelativeLayout implements MoPubView.BannerAdListener {

	String logTag = AdsCatView.class.getSimpleName();
	private MoPubView bannerView;
	private ImageView loadingView;

	public AdsCatView(Activity ctx) {
		super(ctx);
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_ads_banner, this, true);
		bannerView = (MoPubView) findViewById(R.id.bannerView);
		loadingView = (ImageView) findViewById(R.id.loadingView);

		initAds();
	}

	private void initAds() {
		// The ad unit id is the home banner string resource, and the listener registered on the
		// next lines receives the load result.
		bannerView.setAdUnitId(getResources().getString(R.string.home_banner_id));
		bannerView.loadAd();
		bannerView.setBannerAdListener(this);
	}

	@Override
	public void onBannerLoaded(MoPubView view) {
		Log.v(logTag, "BANNER LOADED");
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
		Log.v(logTag, "BANNER Failed : " + errorCode);
		// Showing the placeholder again fills the empty slot left by a failed load.
		loadingView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onBannerClicked(MoPubView view) {
	}

	@Override
	public void onBannerExpanded(MoPubView view) {
		Log.v(logTag, "BANNER onBannerExpanded");

	}

	@Override
	public void onBannerCollapsed(MoPubView view) {
		Log.v(logTag, "BANNER onBannerCollapsed");
		// The banner stays on display after a collapse, so the placeholder stays hidden.
		loadingView.setVisibility(View.GONE);
	}
}
