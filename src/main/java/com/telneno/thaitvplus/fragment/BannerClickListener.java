/*
 * Turns a tap on a home banner into navigation chosen by the banner's JSON. Title, action value
 * and logo are always copied into a bundle first. The action key then picks a category list, a
 * chapter list or an external URL, and any chosen fragment tag is pushed through the shared
 * PushPopManager with a slide-next transition.
 */
package com.telneno.thaitvplus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.CONTENT_TYPE;
import com.telneno.thaitvplus.manager.Constant.FragmentTag;
import com.telneno.thaitvplus.manager.PushPopManager;

import org.json.JSONException;
import org.json.JSONObject;

class BannerClickListener implements View.OnClickListener {
	final MainFragment fragment;
	final JSONObject json;
	
	
	BannerClickListener(MainFragment fragment, JSONObject json) {
		this.fragment = fragment;
		this.json = json;
	}
	
	
	@Override
	public void onClick(View view) {
		// Every key is read with getString, so a missing title, action_value, logo or action_key
		// throws JSONException before any navigation, and the tap only logs a trace.
		try {
			String tag = "";
			Bundle param = new Bundle();
			param.putString(CONTENT_PARAM.TITLE, json.getString("title"));
			param.putString(CONTENT_PARAM.CONTENT_SEASON_ID, json.getString("action_value"));
			param.putString(CONTENT_PARAM.THUMBNAIL, json.getString("logo"));
			
			if(json.getString("action_key").equalsIgnoreCase(FragmentTag.TAG_BANNER_CATEGORY)) {
				
				// Example: action_value "8888" pushes the radio list and "9999" the TV list; any
				// other value, say "42", goes to the content list as content id 42 with series
				// type.
				if(json.getString("action_value").equalsIgnoreCase("8888")) {
					tag = FragmentTag.TAG_RADIO;
				} else if(json.getString("action_value").equalsIgnoreCase("9999")) {
					tag = FragmentTag.TAG_TV;
				} else {
					param.putString(CONTENT_PARAM.CONTENT_ID, json.getString("action_value"));
					param.putString(CONTENT_PARAM.CONTENT_TYPE, CONTENT_TYPE.CONTENT_SERIES);
					tag = FragmentTag.TAG_CONTENT_LIST;
				}
				
			} else if(json.getString("action_key").equalsIgnoreCase(FragmentTag.TAG_BANNER_CHAPTER)) {
				tag = FragmentTag.TAG_SELECT_CHAPTER_LIST;
			} else if(json.getString("action_key").equalsIgnoreCase(FragmentTag.TAG_BANNER_URL)) {
				// URL banners leave tag empty, so only the view intent runs and nothing is pushed
				// below.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(json.getString("action_value")));
				fragment.startActivity(intent);
			}
			
			if(!TextUtils.isEmpty(tag)) {
				PushPopManager.getINSTANCE(fragment.getActivity()).nextTo(tag, param, PushPopManager.TRANSITION_SLIDE_NEXT);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
