/*
 * Receives the result of a native ad request for the main fragment. On success it parses the ad's
 * JSON content into a new ContentDetailElement held in the static MainFragment.contentDetailADs,
 * taking the title, screenshot URL and landing URL and keeping the ad object itself. On failure it
 * only logs the error code. Both paths then call loadCategories, so the categories load whether or
 * not an ad arrived.
 */
package com.telneno.thaitvplus.fragment;

import android.util.Log;

import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMNative;
import com.inmobi.monetization.IMNativeListener;

import org.json.JSONException;
import org.json.JSONObject;

class InMobiNativeListener implements IMNativeListener {

	final MainFragment mainFragment;

	InMobiNativeListener(MainFragment fragment) {
		mainFragment = fragment;
	}

	@Override
	public void onNativeRequestSucceeded(IMNative imNative) {

		Log.d("INMOBI", "Pub content: " + imNative.getContent());

		try {

			// The element is replaced before parsing starts, so if a JSON field is missing,
			// contentDetailADs keeps a partly filled ad and not the previous one.
			MainFragment.contentDetailADs = new ContentDetailElement();

			JSONObject adContent = new JSONObject(imNative.getContent());

			MainFragment.contentDetailADs.setNativeAds(true);
			MainFragment.contentDetailADs.setNameTh(adContent
					.getString("title"));

			// Thumbnail comes from the screenshots object
			JSONObject screenshots = adContent
					.getJSONObject("screenshots");
			MainFragment.contentDetailADs.setThumbnail(screenshots
					.getString("url"));

			// The landing URL is stored in the content season id field.
			MainFragment.contentDetailADs.setContentSeasonId(adContent
					.getString("landingURL"));
			MainFragment.contentDetailADs.setInMobiNativeAd(imNative);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		mainFragment.loadCategories();

	}

	@Override
	public void onNativeRequestFailed(IMErrorCode errorCode) {

		Log.d("INMOBI", "Pub Request Error : " + errorCode);

		mainFragment.loadCategories();
	}

}
