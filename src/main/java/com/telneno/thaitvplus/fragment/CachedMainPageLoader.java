/*
 * Redraws the main page from JSON cached in preferences: the cached banner JSON goes straight to
 * the banner view, and the cached page JSON is parsed and handed, with the shared ads list, to a
 * view generator task.
 */
package com.telneno.thaitvplus.fragment;

import android.text.TextUtils;

import com.telneno.thaitvplus.task.CustomMainPageViewGeneratorTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task for setting the cache Content Detail to the corresponding 
 * views.
 */
class CachedMainPageLoader implements Runnable {
	final MainFragment fragment;
	
	
	CachedMainPageLoader(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		try {
			if(!TextUtils.isEmpty(fragment.sPref.getBannerHomeJson())) {
				fragment.showBannerLogo(fragment.sPref.getBannerHomeJson());
			}
			
			// A parse failure here skips only the page task; the banner above has already been
			// shown.
			if(!TextUtils.isEmpty(fragment.sPref.getTempOTVJson())){
				CustomMainPageViewGeneratorTask task = new CustomMainPageViewGeneratorTask(fragment,
						new JSONObject(fragment.sPref.getTempOTVJson()), MainFragment.contentDetailADs);
				task.execute();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
