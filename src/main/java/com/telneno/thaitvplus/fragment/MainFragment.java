/*
 * Builds the home screen: it fetches the category page from the API, or uses cached JSON offline,
 * and turns it into views through generator tasks that call back here. When the category views
 * finish, TV channels load next and radio stations after them, so their rows are appended below
 * the category content. TV and radio requests each need an access token kept in shared
 * preferences; a missing or rejected token triggers a token request that re-enters the loader on
 * success. A home banner, a VAST video ad, swipe-to-refresh and a broadcast receiver for player
 * and ad events share the same view fields.
 */
package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.customview.HorizontalListView;
import com.telneno.thaitvplus.customview.HorizontalListView.HorizontalListViewCallback;
import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.telneno.thaitvplus.dao.MainPageElement;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant.Application;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.manager.Constant.SwipeRefreshLayoutTyoe;
import com.telneno.thaitvplus.manager.Constant.THAI_RADIO_PARAM;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.CustomMainPageViewGeneratorTask;
import com.telneno.thaitvplus.task.CustomRadioGeneratorTask;
import com.telneno.thaitvplus.task.CustomTVGeneratorTask;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.telneno.thaitvplus.videoplayerapp.VideoPlayerController;
import com.telneno.thaitvplus.videoplayerapp.VideoPlayerController.OnAdsCompleteListener;
import com.telneno.thaitvplus.videoplayerapp.VideoPlayerWithAdPlayback;
import com.telneno.thaitvplus.view.CustomScrollView;
import com.telneno.thaitvplus.view.CustomScrollView.ScrollViewListener;
import com.telneno.thaitvplus.view.CustomSwipeRefreshLayout;
import com.inmobi.monetization.IMNative;
import com.inmobi.monetization.IMNativeListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.telneno.thaitvplus.manager.Constant.APICODE.ACCESS_TOKEN_THAI_RADIO;
import static com.telneno.thaitvplus.manager.Constant.APICODE.ACCESS_TOKEN_THAI_TV;
import static com.telneno.thaitvplus.manager.Constant.APICODE.BANNERHOME;
import static com.telneno.thaitvplus.manager.Constant.APICODE.CATEGORY;
import static com.telneno.thaitvplus.manager.Constant.APICODE.RADIO_STATION;
import static com.telneno.thaitvplus.manager.Constant.APICODE.TV_STATION;
import static com.telneno.thaitvplus.manager.Constant.APICODE.VASTHOME;
import static com.telneno.thaitvplus.manager.Constant.ImageLoader.LOAD_DELAY;
import static com.telneno.thaitvplus.manager.Constant.JSON.ACCESS_TOKEN;

/**
 * Acts as the callback target for every API request and view-generator task it starts, telling
 * responses apart by the apicode integer alone.
 */
public class MainFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ItemButtonCallback, HorizontalListViewCallback,
		APIRequestTask.APIRequestCallbacks, CustomMainPageViewGeneratorTask.CustomViewGeneratorCallbacks,CustomRadioGeneratorTask.CustomViewGeneratorCallbacks,
		CustomTVGeneratorTask.CustomViewGeneratorCallbacks, OnAdsCompleteListener, ScrollViewListener {

	TextView leftTitleView, rightTitleView;

	CustomSwipeRefreshLayout swipeRefreshLayout;
	private CustomScrollView scrollView;
	ProgressBar loadingProgressBar;
	LinearLayout contentContainer;

	private ProgressBar bannerProgressBar;
	private ImageView bannerImageView;
	private BroadcastReceiver homeReceiver;
	private ArrayList<TVChannelElement> tvChannels;
	ArrayList<MainPageElement> mainPageElements;
	/**
	 * Broadcast action names that registerHomeReceiver adds to its filter, so senders elsewhere
	 * can reach this fragment's receiver.
	 */
	public static String PLAY_HOME_ADS = "play.home.ads";
	public static String STOP_ADS_MAIN = "stop.ads.main";

	protected VideoPlayerController mVideoPlayerController;
	private VideoPlayerWithAdPlayback adVideoPlayer;
	private FrameLayout adFrameLayout;

	private String defaultVideoUrl = "http://devimages.apple.com/iphone/samples/bipbop/bipbopall.m3u8";
	public IMNative nativeAd = null;
	/**
	 * Delay before StopRefreshRunnable runs after the category views are generated; posted from
	 * the same moment as the other delayed steps.
	 */
	private int refreshStopDelayMillis = 1000;
	/**
	 * Guards startDelayedAds so the VAST home ad request is scheduled at most once per fragment
	 * instance.
	 */
	private boolean firstAdLoad = true;
	/**
	 * Counts banner responses that carry an access_token key; reset nowhere in this class.
	 */
	int bannerRetryCount = 0;
	/**
	 * Last banner logo URL shown, compared in showBannerLogo to skip reloading the same image.
	 */
	String bannerLogoUrl = "";
	DisplayImageOptions imageOptions;
	IMNativeListener nativeAdListener = new InMobiNativeListener(this);
	LinearLayout bottomContainer;
	/**
	 * Static, so it is shared across instances; passed into each CustomMainPageViewGeneratorTask
	 * along with the category response.
	 */
	public static ContentDetailElement contentDetailADs;
	/**
	 * Set once the TV or radio row has been appended, so repeated generator callbacks do not add a
	 * second row; onRefresh clears both.
	 */
	boolean tvLoaded = false;
	boolean radioLoaded = false;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container, false);
		swipeRefreshLayout = (CustomSwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
		scrollView = (CustomScrollView) rootView.findViewById(R.id.scroll_view);
		loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.main_progress_bar);
		contentContainer = (LinearLayout) rootView.findViewById(R.id.main_linear_layout);
		adVideoPlayer = (VideoPlayerWithAdPlayback) rootView.findViewById(R.id.ad_video_player);
		bannerProgressBar = (ProgressBar) rootView.findViewById(R.id.home_banner_progress_Bar);
		adFrameLayout = (FrameLayout) rootView.findViewById(R.id.view_holder);
		leftTitleView = (TextView) rootView.findViewById(R.id.left_title_tv);
		rightTitleView = (TextView) rootView.findViewById(R.id.right_title_tv);
		bottomContainer = (LinearLayout) rootView.findViewById(R.id.bottom_container);
		bannerImageView = (ImageView) rootView.findViewById(R.id.imageView);

		// One options object reused for every banner load: placeholder image while loading, for
		// empty URIs and on failure, RGB_565 bitmaps to halve memory per pixel, power-of-two
		// downsampling, and both memory and disc caching.
		imageOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(300)).resetViewBeforeLoading(false).considerExifParams(false)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.thumb_default_vertical).showImageForEmptyUri(R.drawable.thumb_default_vertical).showImageOnFail(R.drawable.thumb_default_vertical)
				.delayBeforeLoading(LOAD_DELAY).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).cacheOnDisc(true).cacheInMemory(true).build();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        mStatManager.sendStatScrennName("Home");
		// Title is given as a Unicode-escaped string literal.
		setTitle("\u0e2b\u0e19\u0e49\u0e32\u0e41\u0e23\u0e01");


		scrollView.setScrollViewListener(this);
		// The swipe layout is told which child scrolls so it can decide when a pull gesture should
		// start a refresh rather than scroll.
		swipeRefreshLayout.setView(scrollView, SwipeRefreshLayoutTyoe.SWIPE_SCROLLVIEW);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setColorScheme(R.color.color1, R.color.color2, R.color.color3, R.color.color4);

		leftTitleView.setOnTouchListener(new AboutTouchListener(this, leftTitleView));
		rightTitleView.setOnTouchListener(new LinkTouchListener(this, rightTitleView));

	}

	/**
	 * Online, creates a new InMobi native ad each call, with results delivered to
	 * nativeAdListener; offline, skips the ad and shows the cached main page instead.
	 */
	final void loadNativeAd() {


		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			nativeAd = new IMNative(getResources().getString(R.string.inmobi_app_id), nativeAdListener);
			nativeAd.loadAd();
		} else {
			loadCachedMainPageLater();
		}

	}

	private void loadCachedMainPageLater() {
		// The 500 ms delay defers building the cached page to a later pass of the main thread's
		// message loop instead of running it inside the caller.
		new Handler().postDelayed(new CachedMainPageLoader(this), 500);
	}

	/**
	 * Only the first call schedules VastHomeRequester, 500 ms later; later calls do nothing
	 * because firstAdLoad is cleared here.
	 */
	final void startDelayedAds() {
		if (firstAdLoad) {
			new Handler().postDelayed(new VastHomeRequester(this), 500);
			firstAdLoad = false;
		}
	}

	@Override
	public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {

		// We take the last son in the scrollview
		View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

		// Distance in pixels between the bottom of the last child and the bottom of the visible
		// window; for example a child bottom of 2000, view height 800 and scrollY 1000 give 200,
		// which falls in the 0 to 250 band and updates the padding.
		int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

		// close to the bottom of the content
		if ((diff >= 0) && (diff <= 250)) {
			updateBottomPadding();
		}

	}

	/**
	 * Reserves space at the bottom equal to the play tab height while the preference says the tab
	 * is shown, so the last row is not hidden behind it; otherwise removes the padding.
	 */
	private void updateBottomPadding() {
		if (sPref.getIsTabPlayShow()) {
			scrollView.setPadding(0, 0, 0, sPref.getPlayTabHeight());
		} else {
			scrollView.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	public void onHorizontalListViewCallback(int callbackId, int position) {
	}

	@Override
	public void onMainPageSubChapterCallback(int categoryId, Bundle bundle) {
		activityManager.intentWithBundle(getActivity(), ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, false, bundle);
	}

	/**
	 * callbackId is used as an index into tvChannels, so it must be a position in the list set by
	 * onCustomTvGeneratorFinish.
	 */
	@Override
	public void onTvCallback(int callbackId) {
		Bundle bundle = new Bundle();
		bundle.putString(CONTENT_PARAM.TITLE, tvChannels.get(callbackId).getTitle());
		bundle.putSerializable(CONTENT_PARAM.TV_LINK, tvChannels.get(callbackId).getTvContentLinkElements());
		bundle.putString(CONTENT_PARAM.THUMBNAIL, tvChannels.get(callbackId).getLogo());
		activityManager.intentWithBundle(getActivity(), ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, false, bundle);
	}

	@Override
	public void onRefresh() {
		// Swipe refresh stays disabled from here until something re-enables the layout;
		// RefreshEnabler is posted to run 5 seconds later.
		swipeRefreshLayout.setEnabled(false);
		loadCategories();
		// Clearing both flags lets the reload append TV and radio rows again once their generator
		// tasks finish.
		tvLoaded = false;
		radioLoaded = false;
		new Handler().postDelayed(new RefreshEnabler(this), 5000);
	}

	@Override
	public void onDestroy() {
		// Pairs with registerHomeReceiver, which onResume calls only while homeReceiver is null.
		getActivity().unregisterReceiver(homeReceiver);
		super.onDestroy();
	}

	final void loadCategories() {
		// The banner reload runs before the network check because it first shows any cached banner
		// and only requests a new one when online.
		loadBannerHome();
		loadingProgressBar.setVisibility(View.VISIBLE);
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
            try {
                // The installed version name replaces the %app_version placeholder in the category
                // URL.
                new APIRequestTask(CATEGORY, getActivity(), this, Link.URL_GET_API_CATEGORY.replace("%app_version", getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName), null, false).execute();
            } catch (PackageManager.NameNotFoundException e) {
                // If the package info cannot be read, the request still goes out with version 1.0.
                new APIRequestTask(CATEGORY, getActivity(), this, Link.URL_GET_API_CATEGORY.replace("%app_version", "1.0"), null, false).execute();
                e.printStackTrace();
            }
		} else {
			loadCachedMainPageLater();
		}
	}

	private void loadTvChannels() {
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			// A null stored token means none has been obtained yet; the token response handler
			// stores it and calls this method again.
			if(sPref.getAccessTokenThaiTV() == null){
				requestTvAccessToken();
			} else {
				List<NameValuePair> parameter = new ArrayList<NameValuePair>();
				parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.ACCESS_TOKEN, sPref.getAccessTokenThaiTV()));
				parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.LIMIT, "10"));
				new APIRequestTask(TV_STATION, getActivity(), this, Link.URL_GET_TV_CHANNEL+"/thaitvplus", parameter, false).execute();
			}
		} else {
			// Offline, a cached TV list is loaded after 500 ms instead of a request.
			new Handler().postDelayed(new CachedTvLoader(this), 500);
		}
	}

	final void loadRadioStations() {
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			if(sPref.getAccessTokenThaiRadio() == null){
				requestRadioAccessToken();
			} else if(!radioLoaded) {
				List<NameValuePair> parameter = new ArrayList<NameValuePair>();
				parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.ACCESS_TOKEN, sPref.getAccessTokenThaiRadio()));
				parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.ORDER, "desc"));
				parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.OFFSET, "0"));
				parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.LIMIT, "10"));
				new APIRequestTask(RADIO_STATION, getActivity(), this, Link.URL_GET_RADIO_STATION, parameter, false).execute();
			}
		} else {
			// Offline, the row is rebuilt from the last station array saved by
			// onAPIRequestResultArray; nothing is shown if no JSON was saved or it fails to parse.
			if(!TextUtils.isEmpty(sPref.getTempTelnenoRadioJson())){
				try {
					new CustomRadioGeneratorTask(this, new JSONArray(sPref.getTempTelnenoRadioJson())).execute();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void loadBannerHome() {
		// A cached banner is shown at once, so the spinner appears only when there is nothing to
		// show yet.
		if(!TextUtils.isEmpty(sPref.getBannerHomeJson())){
			showBannerLogo(sPref.getBannerHomeJson());
		}
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			if(TextUtils.isEmpty(sPref.getBannerHomeJson())){
				bannerProgressBar.setVisibility(View.VISIBLE);
			}
			List<NameValuePair> parameter = new ArrayList<NameValuePair>();
			// The banner request carries the TV access token, which may still be null if no TV
			// token has been obtained.
			parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.ACCESS_TOKEN, sPref.getAccessTokenThaiTV()));
			new APIRequestTask(BANNERHOME, getActivity(), this, Link.URL_GET_BANNERHOME, parameter, false).execute();
		}
	}

	private void requestRadioAccessToken() {
		List<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.DEVICE_OS, Application.DEVICE_OS));
		parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.SECRET_KEY, Application.SECRET_KEY_RADIO));
		new APIRequestTask(ACCESS_TOKEN_THAI_RADIO, getActivity(), this, Link.URL_GET_ACCESS_TOKEN_THAI_RADIO, parameter, false).execute();
	}
	private void requestTvAccessToken() {
		List<NameValuePair> parameter = new ArrayList<NameValuePair>();
		parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.DEVICE_OS, Application.DEVICE_OS));
		parameter.add(new BasicNameValuePair(THAI_RADIO_PARAM.SECRET_KEY, Application.SECRET_KEY_TV));
		new APIRequestTask(ACCESS_TOKEN_THAI_TV, getActivity(), this, Link.URL_GET_ACCESS_TOKEN_THAI_TV, parameter, false).execute();
	}

	@Override
	public void onAPIRequestStart(int apicode) {

	}

	@Override
	public void onAPIRequestResultObject(int apicode, JSONObject response) {

		// Category JSON is cached before generation so loadCachedMainPageLater has data when
		// offline.
		if (apicode == CATEGORY) {
			sPref.setTempOTVJson(response.toString());
			new CustomMainPageViewGeneratorTask(this, response,contentDetailADs).execute();
		} else if (apicode == TV_STATION) {
			requestTvAccessToken();
		} else if (apicode == RADIO_STATION) {
			requestRadioAccessToken();
		} else if (apicode == ACCESS_TOKEN_THAI_RADIO) {
			try {
				String accessToken = response.getString(ACCESS_TOKEN);
				sPref.setAccessTokenThaiRadio(accessToken);
				loadRadioStations();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if (apicode == ACCESS_TOKEN_THAI_TV) {
			try {
				String accessToken = response.getString(ACCESS_TOKEN);
				sPref.setAccessTokenThaiTV(accessToken);
				loadTvChannels();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (apicode == BANNERHOME) {
			try {
				// A banner response carrying an access_token key is treated as not yet usable and
				// retried; counts 1 to 4 reload the banner, the fifth hides the spinner and stops.
				if(response.has("access_token")) {
					bannerRetryCount++;
					if(bannerRetryCount < 5) {
						loadBannerHome();
					} else {
						bannerProgressBar.setVisibility(View.GONE);
					}
				} else {
					bannerProgressBar.setVisibility(View.GONE);
					// The response is cached first and then read back, so the shown banner always
					// matches what is stored.
					sPref.setBannerHomeJson(response.toString());
					showBannerLogo(sPref.getBannerHomeJson());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final void showBannerLogo(String response) {
		try {
			JSONObject bannerObj = new JSONObject(response);
			// Skipping an unchanged logo avoids reloading the image and rebinding the click
			// listener on every refresh; a missing logo key throws JSONException and leaves the
			// banner as it was.
			if (!bannerLogoUrl.equalsIgnoreCase(bannerObj.getString("logo"))) {
				ImageLoader.getInstance().displayImage(bannerObj.getString("logo"), bannerImageView, imageOptions);
				bannerLogoUrl = bannerObj.getString("logo");
				bannerImageView.setOnClickListener(new BannerClickListener(this, bannerObj));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAPIRequestResultArray(int apicode, JSONArray response) {
		if (apicode == RADIO_STATION) {
			// The raw station array is kept for the offline path in loadRadioStations.
			sPref.setTempTelnenoRadioJson(response.toString());
			new CustomRadioGeneratorTask(this, response).execute();
		} else if (apicode == TV_STATION) {
			sPref.setTempTelnenoTVJson(response.toString());
			new CustomTVGeneratorTask(this, response).execute();
			// Radio loading is chained after TV, on success here and on error in
			// onAPIRequestError, so the radio row is appended after the TV row.
			loadRadioStations();
		} else if (apicode != ACCESS_TOKEN_THAI_TV && apicode == VASTHOME) {
			final String url;
			try {
				// Uses the link of the first array element only; an empty array or missing key
				// throws JSONException and no ad is played.
				url = response.getJSONObject(0).getString("link");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			playHomeAd(url);
		}
	}

	@Override
	public void onAPIRequestError(int apicode) {
		if (apicode == ACCESS_TOKEN_THAI_RADIO) {

		}else if (apicode == ACCESS_TOKEN_THAI_TV) {

		}else if (apicode == TV_STATION) {
			// A TV failure still moves on to radio so one failed row does not block the other.
			loadRadioStations();
		} else if (apicode == RADIO_STATION) {
		} else if (apicode == BANNERHOME) {
			bannerProgressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * An empty URL is ignored. Otherwise the banner is disabled and the ad frame shown until
	 * onAdsComplete calls resetAdView, which reverses both.
	 */
	private void playHomeAd(String url) {
		if (!TextUtils.isEmpty(url)) {
			bannerImageView.setEnabled(false);
			adFrameLayout.setVisibility(View.VISIBLE);
			adVideoPlayer.setFocusable(true);
			mVideoPlayerController = new VideoPlayerController(getActivity(), this, adVideoPlayer, bannerProgressBar, url, "");
		}

	}

	@Override
	public void onCustomViewGeneratorStart() {
	}

	@Override
	public void onCustomTvGeneratorFinish(ArrayList<TVChannelElement> tvChannelElements) {
		if(!tvLoaded) {
			tvChannels = tvChannelElements;
			// The TV row uses the second-to-last main page element for its category, so
			// mainPageElements must hold at least two entries and must already have been set by
			// onCustomViewGeneratorFinish.
			MainPageElement mainPage = mainPageElements.get(mainPageElements.size() - 2);
			contentContainer.addView(new HorizontalListView(getActivity(), mainPage.getCategoryElement(), tvChannelElements, this));
		}
		tvLoaded = true;
	}

	@Override
	public void onCustomRadioGeneratorFinish(ArrayList<RadioStationElement> radioStationElements) {
		if(!radioLoaded) {
			// The radio row uses the last main page element, under the same requirement that
			// mainPageElements is already set.
			MainPageElement mainPage = mainPageElements.get(mainPageElements.size() - 1);
			contentContainer.addView(new HorizontalListView(getActivity(), 0, mainPage.getCategoryElement(), radioStationElements));
		}
		radioLoaded = true;
	}

	@Override
	public void onCustomViewGeneratorFinish(ArrayList<MainPageElement> mainPageElements) {
		// TV loading is started here so channels are requested only after the category views
		// exist; the TV and radio callbacks read mainPageElements, assigned on the next line.
		loadTvChannels();
		this.mainPageElements = mainPageElements;
		// Staggered delays give the order: build views at 500 ms, show the page at 1000 ms, and
		// stop the refresh spinner after refreshStopDelayMillis (1000 ms).
		new Handler().postDelayed(new MainPageViewBuilder(this, mainPageElements), 500);
		new Handler().postDelayed(new MainPageShower(this), 1000);
		new Handler().postDelayed(new StopRefreshRunnable(this), refreshStopDelayMillis);
	}
	@Override
	public void onCustomViewGeneratorError() {
		loadingProgressBar.setVisibility(View.GONE);
	}
	@Override
	public void onItemClickListener(View view, int rowIndex) {}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		// Registering only while the field is null keeps one receiver across repeated resumes.
		if (homeReceiver == null) {
			registerHomeReceiver();
		}
		// Padding is recomputed from the current play tab preference each time the fragment
		// resumes.
		if(scrollView != null) {
			updateBottomPadding();
		}
		super.onResume();
	}

	private void registerHomeReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// The filter covers ad state, radio close and tab-open events, home ad play and stop, main
		// content loading and offline mode; MainFragmentReceiver handles each one.
		filter.addAction("com.thaitvplus.updatePlayerAdsState");
		filter.addAction(RadioService.CLOSE_ACTION);
		filter.addAction(RadioService.TAB_PLAY_OPEN_ACTION);
		filter.addAction(PLAY_HOME_ADS);
		filter.addAction(MainActivity.LOAD_CONTENT_MAIN);
		filter.addAction(MainActivity.OFFLINE_MODE);
		filter.addAction(STOP_ADS_MAIN);
		homeReceiver = new MainFragmentReceiver(this);
		getActivity().registerReceiver(homeReceiver, filter);
	}

	/**
	 * Re-enables banner clicks and clears the ad frame's children so a later ad starts from an
	 * empty frame.
	 */
	final void resetAdView() {
		bannerImageView.setEnabled(true);
		if (adFrameLayout != null) {
			adFrameLayout.removeAllViews();
			adFrameLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Both show and hide delegate to updateBottomPadding, which reads the preference, so the
	 * result depends on the stored tab state rather than on which method was called.
	 */
	final void updatePaddingOnShow() {
		updateBottomPadding();
	}

	final void updatePaddingOnHide() {
		updateBottomPadding();
	}

	@Override
	public void onAdsComplete(String mediaFile) {
		resetAdView();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the action bar font after a configuration change.
		updateFontActionBar();
	}
}
