/*
 * Hosts every screen fragment in R.id.flIndicInfoContainer and drives start-up, search, the radio
 * play tab and the Facebook sign-in. onCreate hides the action bar, locks the orientation, wires
 * the overlay and play-tab views, registers one receiver for the page-done, radio and UI actions,
 * and ends with loadContent. loadContent posts delayed runnables that load the main page or check
 * the offline state, plus a 45-second timeout that showMainPage cancels when it fades the overlay
 * out. Radio commands go out as startService intents to RadioService, and the play tab is redrawn
 * by updateRadioPlayState, updateRadioDetail and showRadioError. Search typing is debounced
 * through the single pendingSearch runnable.
 */
package com.telneno.thaitvplus.activity;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TabPlayDataElement;
import com.telneno.thaitvplus.fragment.BaseFragment;
import com.telneno.thaitvplus.fragment.SearchResultGridListFragment;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.manager.SearchSuggestionProvider;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.view.TSNTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The launcher activity. It hosts every screen fragment in R.id.flIndicInfoContainer under the
 * platform action bar, keeps a start-up overlay over the home page until the page is done, and
 * drives the radio play tab, search and the Facebook sign-in.
 */
public class MainActivity extends FragmentActivity
{
	/**
	 * Broadcast action names. BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE, RADIO_CLICK, PLAYER_CLOSE
	 * and SEARCH_VIEW_CLOSE are added to radioReceiver's filter in onCreate. LOAD_CONTENT_MAIN and
	 * OFFLINE_MODE are not. loadProfileData sends the page-done action itself.
	 */
	public static String LOAD_CONTENT_MAIN = "load.content.main";
	public static String OFFLINE_MODE = "offline.mode";
	public static String BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE = "main.page.done";
	public static String RADIO_CLICK = "radio.click";
	public static String PLAYER_CLOSE = "player.close";
	public static String SEARCH_VIEW_CLOSE = "search.view.close";

	/**
	 * Name handed to PushPopManager.onMainSelected in onCreate, before the first loadContent.
	 */
	private static final String TAG_MAIN = "TAG_MAIN";

	SharedPrefManager appState;

	SimpleFacebook mSimpleFacebook;
	/**
	 * Built during construction with this activity, so they exist before onCreate runs.
	 */
	OnLoginListener loginListener = new FacebookLoginListener(this);
	OnLogoutListener logoutListener = new FacebookLogoutListener(this);
	OnProfileListener profileListener = new FacebookProfileListener(this);
	/**
	 * Read by ProfileFormDialog.onClickSubmit into the stored profile. Each stays null until it is
	 * assigned.
	 */
	String fbEmail, fbId, fbFirstName, fbLastName, fbBirthday, fbGender, fbLocale;

	// the submit labels of the sorry dialog double as its action tags
	String offlineDialogTag = "ใช้งานออฟไลน์";
	/**
	 * showSorryDialog passes its submit label again as the dialog's tag, so each of these strings
	 * must equal the submit label of the dialog it names.
	 */
	String networkDialogTag = "ลองใหม่";

	String actionBarState;
	/**
	 * exitPending lets the next back press finish the activity. loadLocked makes loadContent
	 * return early, and isBusy does the same for retryConnection. mainPageDownloaded picks which
	 * runnable loadContent posts.
	 */
	boolean exitPending, loadLocked, isBusy, expandInProgress, mainPageDownloaded;

	View frameView, overlayView, playTabView, headerView, contentView, loadingView, refreshButton, clearSearchButton;
	SearchView searchView;
	String searchQuery;

	/**
	 * One Handler for all delayed work, so removeCallbacks can cancel exactly what was posted on
	 * it.
	 */
	private final Handler handler = new Handler();
	/**
	 * Reused as a single instance, so the removeCallbacks calls in loadContent and showMainPage
	 * can find and cancel it.
	 */
	private final ToggleViewsRunnable loadTimeout = new ToggleViewsRunnable(this);
	/**
	 * Null until the first search. It always holds the runnable of the latest query.
	 */
	private Runnable pendingSearch;
	private RadioActionReceiver radioReceiver;
	MenuItem searchItem;
	private TextView actionBarTitle, playTabTitle, playTabDetail;
	private ImageView playTabImage;
	private Button facebookButton, playPauseButton;
	private View playTabProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fetched first, because setIsTabPlayShow further down needs it.
		appState = SharedPrefManager.getInstance(this);

		// fullscreen, no action bar and no rotation until the home page is shown
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		ActionBar actionBar = getActionBar();
		actionBar.hide();
		ViewUtil.setActionBarBackground(actionBar);
		// Custom title view. updateActionBar sets its text and updateFontActionBar makes it bold,
		// so it must exist before either runs.
		actionBarTitle = new TSNTextView(this);
		actionBar.setCustomView(actionBarTitle);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		updateFontActionBar();

		setContentView(R.layout.activity_main);
		frameView = findViewById(R.id.frame);
		contentView = findViewById(R.id.flIndicInfoContainer);
		overlayView = findViewById(R.id.overlay);
		loadingView = findViewById(R.id.loading);
		refreshButton = findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		facebookButton = (Button) findViewById(R.id.facebook_button);
		facebookButton.setOnClickListener(new FacebookButtonClickListener(this));
		// The label follows appState.isLoggedIn, and onPrepareOptionsMenu copies this text onto
		// the menu item.
		updateFacebookButton();

		playTabView = findViewById(R.id.play_tab);
		headerView = findViewById(R.id.play_tab_header);
		playTabImage = (ImageView) findViewById(R.id.play_tab_image);
		playTabTitle = (TextView) findViewById(R.id.play_tab_title);
		playTabDetail = (TextView) findViewById(R.id.play_tab_detail);
		playTabProgress = findViewById(R.id.play_tab_progress);
		playPauseButton = (Button) findViewById(R.id.play_tab_play_pause);
		playPauseButton.setOnClickListener(new RadioPlayPauseClickListener(this));
		findViewById(R.id.play_tab_close).setOnClickListener(new RadioCloseClickListener(this));
		ViewUtil.setPlayTabBackground(playTabView);
		// Cleared on every start so the screens don't pad their lists for a tab that is hidden.
		// RadioService sets it true again on START_ACTION.
		appState.setIsTabPlayShow(false);
		playTabView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayTabLayoutListener(this));

		IntentFilter filter = new IntentFilter();
		// Also lists RadioService's command actions START, STATION_CHANGE, PAUSE and RESUME, which
		// the service doesn't broadcast. Of its commands, only CLOSE_ACTION comes back as a
		// broadcast.
		for (String action : new String[] {BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE, RadioService.START_ACTION, RadioService.STATION_CHANGE_ACTION,
				RadioService.PAUSE_ACTION, RadioService.RESUME_ACTION, RadioService.CLOSE_ACTION, RadioService.ERROR_ACTION,
				RadioService.UPDATE_RADIO_PLAYING_ACTION, RadioService.UPDATE_RADIO_DETAIL_ACTION, RADIO_CLICK, PLAYER_CLOSE, SEARCH_VIEW_CLOSE})
			filter.addAction(action);
		radioReceiver = new RadioActionReceiver(this);
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(radioReceiver, filter);

		getSupportFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));
		PushPopManager.getINSTANCE(this).onMainSelected(TAG_MAIN);
		loadContent();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Fetched again on each resume with the current activity instance.
		mSimpleFacebook = SimpleFacebook.getInstance(this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// a picked suggestion or a submitted query comes back here; a new text searches through
		// the search view's own listener
		String query = intent.getStringExtra(SearchManager.QUERY);
		// A query equal to searchQuery is ignored, so resubmitting the same text doesn't set the
		// view again.
		if (Intent.ACTION_SEARCH.equals(intent.getAction()) && searchView != null && query != null && !query.equals(searchQuery))
			searchView.setQuery(query, false);
	}

	@Override
	protected void onDestroy()
	{
		// Must match the registerReceiver call in onCreate.
		unregisterReceiver(radioReceiver);
		// Drops a search still waiting out its 700 ms delay, so it can't navigate after this
		// activity is gone.
		handler.removeCallbacks(pendingSearch);
		// the navigation singleton holds this activity; a later MainActivity needs its own
		PushPopManager.INSTANCE = null;
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		searchItem = menu.findItem(R.id.action_search);
		searchItem.setOnActionExpandListener(new SearchExpandListener(this));
		searchView = (SearchView) searchItem.getActionView();
		// Binds the view to this activity's searchable configuration, so submitted queries come
		// back as ACTION_SEARCH intents to onNewIntent.
		searchView.setSearchableInfo(((SearchManager) getSystemService(SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		// The platform id is looked up by name. If the name isn't found, getIdentifier returns 0
		// and the button is null.
		clearSearchButton = searchView.findViewById(getResources().getIdentifier("android:id/search_close_btn", null, null));
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Gives the menu item the overlay button's current login or logout label each time the
		// menu is prepared.
		menu.findItem(R.id.action_facebook).setTitle(facebookButton.getText());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// the overlay's Facebook button, reachable once the overlay is gone
		if (item.getItemId() != R.id.action_facebook)
			return super.onOptionsItemSelected(item);
		facebookButton.performClick();
		return true;
	}

	@Override
	public void onBackPressed()
	{
		FragmentManager manager = getSupportFragmentManager();
		// With entries on the back stack, the fragment in the container handles back itself. The
		// cast requires that fragment to be a BaseFragment.
		if (manager.getBackStackEntryCount() > 0)
		{
			((BaseFragment) manager.findFragmentById(R.id.flIndicInfoContainer)).onBackKeyPress();
		} else if (exitPending)
		{
			finish();
		} else
		{
			// a second press within two seconds leaves the app
			exitPending = true;
			Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
			// The interval equals the total time, so the timer ticks once and finishes after 2000
			// ms.
			new FlagResetTimer(this, 2000, 2000).start();
		}
	}

	/**
	 * Re-entry guard. loadLocked is set here and a 1000 ms StateResetTimer starts with it, so a
	 * second refresh tap within that second returns at once.
	 */
	void loadContent()
	{
		if (loadLocked)
			return;
		loadLocked = true;
		new StateResetTimer(this, 1000, 1000).start();

		// Hidden while a load is under way. loadTimeout's toggle can offer it again.
		refreshButton.setVisibility(View.GONE);
		if (NetworkUtil.isNetworkAvailable(this))
		{
			// MainFragment listens once it is resumed, after PushPopManager installs it
			handler.postDelayed(mainPageDownloaded ? new LoadContentRunnable(this) : new ShowLoadContentRunnable(this), 1000);
			// offer a refresh when the page is still not shown after the request timeouts
			handler.removeCallbacks(loadTimeout);
			// Removing first keeps at most one timeout pending. A reload after 30 s therefore
			// pushes the deadline to 45 s after the reload, not 15 s.
			handler.postDelayed(loadTimeout, 45000);
		} else
		{
			// With no network, only the offline check is posted, and no timeout is set.
			handler.postDelayed(new OfflineCheckRunnable(this), 1000);
		}
	}

	void retryConnection()
	{
		// isBusy lets one retry through. It posts an update at 500 ms and a flag reset at 1000 ms,
		// so taps in between are ignored.
		if (!isBusy)
		{
			isBusy = true;
			handler.postDelayed(new ActivityUpdateRunnable(this), 500);
			handler.postDelayed(new ResetFlagRunnable(this), 1000);
		}
	}

	void showSorryDialog(String title, String message, String submitLabel, String cancelLabel)
	{
		// The submit label is passed twice: as the button text and as the last argument, the tag
		// that offlineDialogTag and networkDialogTag are matched against.
		new ConfirmDialog(this, this, false, true, title, message, submitLabel, cancelLabel, submitLabel).show();
	}

	void showMainPage()
	{
		// Cancelled first, so the refresh offer can't appear once the page is on screen.
		handler.removeCallbacks(loadTimeout);
		Animation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(500);
		// The listener acts when the 500 ms fade ends.
		fadeOut.setAnimationListener(new HomeAdsAnimationListener(this));
		overlayView.startAnimation(fadeOut);
	}

	public void updateActionBar(String title)
	{
		// Keeps the last title in actionBarState.
		actionBarState = title;
		getActionBar().setIcon(getApplicationInfo().loadIcon(getPackageManager()));
		actionBarTitle.setText(title);
	}

	public void updateFontActionBar()
	{
		actionBarTitle.setTypeface(null, Typeface.BOLD);
	}

	void updateFacebookButton()
	{
		// Reads the stored login state, so it must be called again after a sign-in or sign-out for
		// the label to change.
		facebookButton.setText(appState.isLoggedIn() ? R.string.facebook_logout : R.string.facebook_login);
	}

	/**
	 * Called once the Facebook profile fields are set: asks for the profile's further fields and
	 * lets the signed-in user past the start-up overlay.
	 */
	void loadProfileData()
	{
		new ProfileFormDialog(this).show();
		// Sent as a broadcast, so it reaches radioReceiver by the same path as the signal that the
		// main page has loaded.
		sendBroadcast(new Intent(BROADCAST_DOWNLOAD_CONTENT_MAIN_PAGE_DONE));
	}

	void search(final String query)
	{
		// search once the typing pauses, for longer than PushPopManager's 600 ms navigation lock
		handler.removeCallbacks(pendingSearch);
		// Captures this call's query, and only the latest runnable is kept.
		pendingSearch = new Runnable()
		{
			@Override
			public void run()
			{
				showSearchResults(query);
			}
		};
		// Each keystroke resets the delay. Typing "a" then "ab" 300 ms apart removes the first
		// runnable, so only "ab" is searched, 700 ms after the last key.
		handler.postDelayed(pendingSearch, 700);
	}

	private void showSearchResults(String query)
	{
		// Saved unencoded for the suggestion list, before any navigation.
		new SearchRecentSuggestions(this, SearchSuggestionProvider.AUTHORITY, SearchSuggestionProvider.MODE).saveRecentQuery(query, null);
		Bundle bundle = new Bundle();
		try
		{
			// Encoded for the request. A space becomes "+", so "ab c" is sent as "ab+c". If
			// encoding fails, the keyword is left out of the bundle.
			bundle.putString(SearchResultGridListFragment.PARAM_KEYWORD_SEARCH, URLEncoder.encode(query, "UTF-8"));
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		PushPopManager.getINSTANCE(this).nextTo(Constant.FragmentTag.TAG_SEARCH, bundle, PushPopManager.TRANSITION_OPEN);
	}

	void closeSearchView()
	{
		// searchItem is null until onCreateOptionsMenu runs, and collapsing is skipped when the
		// view isn't expanded.
		if (searchItem != null && searchItem.isActionViewExpanded())
			searchItem.collapseActionView();
		// Posted rather than run directly, so the title update happens after the collapse has been
		// handled.
		handler.post(new ActionBarUpdateRunnable(this));
	}

	void closePlayer()
	{
		handler.post(new ActionBarUpdateRunnable(this));
	}

	void onRadioClick()
	{
		playTabView.setVisibility(View.VISIBLE);
	}

	void startRadio(RadioStationElement station)
	{
		// the service marks the tab shown and tells the screens to make room for it
		playTabView.setVisibility(View.VISIBLE);
		startService(new Intent(this, RadioService.class).setAction(RadioService.START_ACTION).putExtra(RadioService.radioContentItem, station));
	}

	void changeRadio(RadioStationElement station)
	{
		// Leaves the play tab's visibility unchanged. The service swaps the stream and sends the
		// new detail.
		startService(new Intent(this, RadioService.class).setAction(RadioService.STATION_CHANGE_ACTION).putExtra(RadioService.radioContentItem, station));
	}

	void pauseRadio()
	{
		startService(new Intent(this, RadioService.class).setAction(RadioService.PAUSE_ACTION));
	}

	void resumeRadio()
	{
		startService(new Intent(this, RadioService.class).setAction(RadioService.RESUME_ACTION));
	}

	void closeRadio()
	{
		// Only hides the tab. Nothing is sent to RadioService from here.
		playTabView.setVisibility(View.GONE);
	}

	void showRadioError()
	{
		// Hides the spinner so it stops after the stream fails.
		playTabProgress.setVisibility(View.GONE);
		Toast.makeText(this, R.string.radio_error, Toast.LENGTH_LONG).show();
	}

	void updateRadioPlayState(boolean playing, boolean processing)
	{
		// The button names the next action: "pause" while playing, "play" otherwise.
		playPauseButton.setText(playing ? R.string.radio_pause : R.string.radio_play);
		playTabProgress.setVisibility(processing ? View.VISIBLE : View.GONE);
	}

	void updateRadioDetail(TabPlayDataElement detail)
	{
		// Universal Image Loader's displayImage fills the view asynchronously.
		ImageLoader.getInstance().displayImage(detail.getImageUrl(), playTabImage);
		playTabTitle.setText(detail.getTitle());
		playTabDetail.setText(detail.getDetail());
	}
}
