/*
 * Singleton that posts parameters to an API URL and returns the response text, tagging each
 * request with a device identifier.
 */
package com.telneno.thaitvplus.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;

public class JsonManager {

	public static String TAG = "JsonManager";
	
	
	private TelephonyManager telephonyManager;
	ContentResolver contentResolver;
	private String lastResult = null;

	// singleton of this object
	private static JsonManager instance = null;


	private JsonManager(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		contentResolver = context.getContentResolver();
	}
	
	
	/**
	 * Created on the first call with that call's context; contexts passed later are ignored.
	 */
	public static JsonManager getInstance(Context context) {
		if (instance == null)
			instance = new JsonManager(context);
		return instance;
	}


	public String getJSONObjectAPI(String urlToInvoke, List<NameValuePair> postParam) {
		String deviceId = getDeviceIdentifier();

		Log.v(TAG, "device ID : " + deviceId);
		// Read timeout 10 000 ms and connect timeout 30 000 ms; request failures are rethrown from
		// here to the caller, and the result is also kept in lastResult.
		lastResult = HTTPConnectionManager.getHttpResult(urlToInvoke, deviceId, postParam, 10000, 30000);

		return lastResult != null ? lastResult : null;
	}


	/**
	 * Falls back to the Android ID when the telephony device ID is unavailable.
	 */
	private String getDeviceIdentifier() {
		String deviceId = telephonyManager.getDeviceId();
		if(deviceId == null) {
			deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
		}
		
		return deviceId;
	}
}
