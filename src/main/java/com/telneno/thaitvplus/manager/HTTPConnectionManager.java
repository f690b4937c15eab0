/*
 * Sends a form-encoded HTTP POST and returns the whole response body as one string. The device id
 * is appended to the parameters, timeouts and UTF-8 are set on a fresh client for each call, and
 * the body is read line by line. Any failure is rethrown to the caller unchanged, so a returned
 * value is never null.
 */
package com.telneno.thaitvplus.manager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HTTPConnectionManager {
	
	public static String TAG = "HTTPConnectionManager";

	private static String 	deviceOsKey 	= "device_os", 
							deviceIdKey		= "device_id",
							secretKeyName 	= "secret_key",
							jsonContentType = "application/json",
							htmlContentType = "text/html";

	/**
	 * Static, so it is shared across calls and holds the most recent response body stream.
	 */
	private static InputStream responseStream = null;
	
	public static String getHttpResult (String dest_addr, String deviceId, List<NameValuePair> postParam, int timeOut, int connectTimeOut) {
		String httpResult = null;
		DefaultHttpClient 		httpClient = null;
		BasicHttpParams			params = null;
		ThreadSafeClientConnManager manager = null;

		Log.d(TAG, dest_addr);

		//define read and connection timeouts
		params 						= new BasicHttpParams();
		// timeOut is the socket read timeout and connectTimeOut the connection timeout, both in
		// milliseconds.
		HttpConnectionParams.setSoTimeout		(params, timeOut);
		HttpConnectionParams.setConnectionTimeout	(params, connectTimeOut);
		HttpProtocolParams.setVersion			(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset	(params, HTTP.UTF_8);

		// Only addresses containing the main API URL get an explicit scheme registry on a
		// thread-safe connection manager; https on port 443 is registered only when the address
		// contains "https", and other addresses use a default client.
		if(dest_addr.contains(Constant.Link.URL_MAIN)) {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

			SchemeRegistry registry = new SchemeRegistry();

			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			if(dest_addr.contains("https")) {
				Log.v("", "httpResult : is HTTPS");
				registry.register(new Scheme("https", sf, 443));
			}

			manager = new ThreadSafeClientConnManager(params, registry);

			// now create an HttpClient which will be configured to use this SchemeRegistry
			httpClient = new DefaultHttpClient(manager, params);
		} else {
			httpClient = new DefaultHttpClient(params);
		}

		HttpPost httpPost = new HttpPost(dest_addr);

		List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		// A non-null postParam is used itself rather than copied, so the device id below is
		// appended to the caller's list, and reusing that list adds another device_id pair.
		if(postParam != null)
			nameValuePairs = postParam;
		
		// adding device id to HTTP POST
		nameValuePairs.add(new BasicNameValuePair(deviceIdKey, deviceId));

		// execute the request
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			responseStream = entity.getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
			
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine drops line terminators, so a multi-line body comes back joined with no
			// newlines.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			
			if(responseStream != null) 
				reader.close();

			httpResult = sb.toString();
		} catch (Exception e) {
			// request errors are passed on to the caller unchanged
			throw HTTPConnectionManager.<RuntimeException>rethrowUnchecked(e);
		}
		
		Log.v(TAG, "httpResult" + httpResult);

		return httpResult;
	}
	
	
	/**
	 * Throws any Throwable, checked ones included, without wrapping: the cast to T is erased at
	 * runtime, so the original exception, such as an IOException, propagates as it was; it never
	 * returns, and the caller's throw only satisfies the compiler.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
