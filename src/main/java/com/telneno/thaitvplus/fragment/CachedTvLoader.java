/*
 * Rebuilds the TV list from cached JSON through a generator task, then loads radio stations; both
 * happen only when the cache is non-empty, and a parse failure skips the TV task but not the radio
 * load.
 */
package com.telneno.thaitvplus.fragment;

import android.text.TextUtils;

import com.telneno.thaitvplus.task.CustomTVGeneratorTask;

import org.json.JSONArray;
import org.json.JSONException;

class CachedTvLoader implements Runnable {
	final MainFragment fragment;
	
	
	CachedTvLoader(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		if(!TextUtils.isEmpty(fragment.sPref.getTempTelnenoTVJson())) {
			try {
				CustomTVGeneratorTask ctg = new CustomTVGeneratorTask(fragment, new JSONArray(fragment.sPref.getTempTelnenoTVJson()));
				ctg.execute();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			fragment.loadRadioStations();
		}
	}
}
