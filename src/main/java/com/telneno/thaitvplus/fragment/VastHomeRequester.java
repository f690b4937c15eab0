/*
 * Starts the VASTHOME API request: the stored access token is sent as a POST parameter, and the
 * request task is given the main fragment and its activity along with the URL.
 */
package com.telneno.thaitvplus.fragment;

import com.telneno.thaitvplus.manager.Constant.APICODE;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.manager.Constant.THAI_RADIO_PARAM;
import com.telneno.thaitvplus.task.APIRequestTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class VastHomeRequester implements Runnable {
	final MainFragment fragment;
	
	
	VastHomeRequester(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void run() {
		List<NameValuePair> parameter = new ArrayList<>();
		parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.ACCESS_TOKEN, fragment.sPref.getAccessTokenThaiTV()));
		APIRequestTask task = new APIRequestTask(APICODE.VASTHOME,
				fragment.getActivity(), fragment, Link.URL_GET_VASTHOME, parameter, false);
		// The request runs once the task executes; nothing here waits for or reads its result.
		task.execute();
	}
}
