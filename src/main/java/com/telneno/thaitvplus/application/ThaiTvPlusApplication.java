/*
 * Sets up app-wide services when the process starts, then hands out analytics trackers. onCreate,
 * which Android runs before any activity, fetches the shared-preferences singleton, registers the
 * Facebook login configuration, starts the shared image loader with a disk cache, and starts the
 * ad SDK. Later, getTracker builds each tracker on first request and keeps it in a map.
 */
package com.telneno.thaitvplus.application;

import android.app.Application;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.inmobi.commons.InMobi;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;

import java.io.File;
import java.util.HashMap;

public class ThaiTvPlusApplication extends Application {

	private String logTag = ThaiTvPlusApplication.class.getSimpleName();
	SharedPrefManager prefManager;
	private String mainActivityClassName = "activity.MainActivity";

	// InMOBI
	String inMobiAccountId = "YOUR_INMOBI_PROPERTY_ID";

	/**
	 * Keys for getTracker; each value picks a different tracker configuration.
	 */
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	// GA
	HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	public ThaiTvPlusApplication() {
		super();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefManager = SharedPrefManager.getInstance(this);

		// Create object facebook config
		Permission[] permissions = new Permission[] {
				Permission.PUBLIC_PROFILE, Permission.EMAIL,
				Permission.USER_FRIENDS };
		// The app id and namespace come from string resources, and the login requests the three
		// permissions listed above.
		SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
				.setAppId(this.getResources().getString(R.string.app_id))
				.setNamespace(this.getResources().getString(R.string.app_name))
				.setPermissions(permissions).build();
		SimpleFacebook.setConfiguration(configuration);

		File cacheDir = new File(Constant.Storage.APP_CACHE_PATH);

		// The disk cache lives under the app cache path and is capped at 50 * 1024 * 1024 =
		// 52,428,800 bytes and 1000 files. Ten threads download images, and each connection and
		// read times out after 1000 ms.
		ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.discCache(new UnlimitedDiscCache(cacheDir))
				.discCacheSize(50 * 1024 * 1024).discCacheFileCount(1000)
				.threadPoolSize(10)
				.imageDownloader(new BaseImageDownloader(getApplicationContext(),
						1000, 1000))
				.build();
		// The shared loader has to be initialised here, before any screen asks it to display an
		// image.
		ImageLoader.getInstance().init(imageLoaderConfig);
		L.disableLogging();

		// InMobi
		InMobi.setLogLevel(InMobi.LOG_LEVEL.DEBUG);
		InMobi.initialize(this, inMobiAccountId);

	}

	// GA
	public synchronized Tracker getTracker(TrackerName trackerId) {
		// The tracker is built only the first time a key is requested, so a second
		// getTracker(APP_TRACKER) returns the same instance. Because the method is synchronized,
		// two threads cannot create two trackers for one key.
		if (!trackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// APP_TRACKER is built from the tracking id string, GLOBAL_TRACKER from the global XML
			// config, and any other key from the ecommerce XML config.
			Tracker t = (trackerId == TrackerName.APP_TRACKER) ? analytics
					.newTracker(this.getResources().getString(R.string.ga_trackingId))
					: (trackerId == TrackerName.GLOBAL_TRACKER) ? analytics
							.newTracker(R.xml.global_tracker) : analytics
							.newTracker(R.xml.ecommerce_tracker);

			trackers.put(trackerId, t);

		}
		return trackers.get(trackerId);
	}
}
