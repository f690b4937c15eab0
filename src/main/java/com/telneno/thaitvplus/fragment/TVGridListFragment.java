/*
 * Shows TV channels in a sticky-header grid, fetched page by page from the channel API.
 * loadChannels first checks for a stored access token and requests one when it is missing. A token
 * response stores the token and calls loadChannels again, and a channel request that answers with
 * an object instead of an array triggers a fresh token request. Array results pass through
 * CustomTVGeneratorTask, and onChannelsLoaded appends them and updates or attaches the adapter.
 * The callbacks, onScrollEnded and onConfigurationChanged share currentOffset, isLoading,
 * requestPending and adapterNeedsRebuild. Tapping a channel opens the player with its title, links
 * and logo.
 */
package com.telneno.thaitvplus.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.adapter.TVGridContentAdapter;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.Constant.APICODE;
import com.telneno.thaitvplus.manager.Constant.Application;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.THAI_RADIO_PARAM;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.APIRequestTask.APIRequestCallbacks;
import com.telneno.thaitvplus.task.CustomTVGeneratorTask;
import com.telneno.thaitvplus.task.CustomTVGeneratorTask.CustomViewGeneratorCallbacks;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVGridListFragment extends BaseFragment implements
		OnScrollListener, ItemButtonCallback, APIRequestCallbacks,
		CustomViewGeneratorCallbacks {

	private ProgressBar progressBar;

	private TVGridContentAdapter adapter;

	private StickyGridHeadersGridView gridView;

	/**
	 * Every page loaded so far, in order; onItemClickListener looks up the tapped position in this
	 * list.
	 */
	private ArrayList<TVChannelElement> channels = new ArrayList<TVChannelElement>();

	/**
	 * currentOffset is sent as OFFSET and pageSize as LIMIT, so the first request asks for 30
	 * channels from offset 0.
	 */
	private int currentOffset = 0, pageSize = 30;

	/**
	 * canLoadMore becomes true through EnableLoadMoreRunnable after a page loads; isLoading is
	 * true from onScrollEnded until that page loads or its request fails.
	 */
	boolean canLoadMore = false, isLoading = false;
	/**
	 * Delay in milliseconds between a page loading and canLoadMore being set.
	 */
	private int scrollDelayMillis = 500;
	/**
	 * lastPageReached is set once a page comes back shorter than OFFSET_CHANNEL. requestPending
	 * runs from onAPIRequestStart until a page loads or a request fails, and while it is set,
	 * rebuildAdapter only raises adapterNeedsRebuild.
	 */
	private boolean lastPageReached = false, requestPending = false,
			adapterNeedsRebuild = false;

	/**
	 * Package-visible so HideFooterAnimationListener can hide it; it is shown while the next page
	 * loads.
	 */
	FrameLayout footerLayout;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tv_grid_list,
				container, false);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		gridView = (StickyGridHeadersGridView) view.findViewById(R.id.gridView);

		footerLayout = (FrameLayout) view.findViewById(R.id.footer);

		// Column width is computed from the current screen; rebuildAdapter computes it the same
		// way after a configuration change.
		int gridElementWidth = ViewUtil.getCalculatedGridTVWidth(getActivity());
		gridView.setColumnWidth(gridElementWidth);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// getArguments() must be non-null here; its title is sent with the view stat.
		mStatManager.sendStatScrennName("Category");
		mStatManager.sendStatAction("CategoryView", "View",
				getArguments().getString(CONTENT_PARAM.TITLE));

		Log.v("TVGridListFragment", "TVGridListFragment onActivityCreated");

		setTitle("ทีวีออนไลน์");
		gridView.setOnScrollListener(this);

		// The adapter is created here but is attached to the grid only when the first page reaches
		// onChannelsLoaded.
		adapter = new TVGridContentAdapter(getActivity(), this);
		loadChannels();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Sends the device OS and secret key; the reply arrives in onAPIRequestResultObject as
	 * ACCESS_TOKEN_THAI_TV, which stores the token and calls loadChannels.
	 */
	private void requestAccessToken() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair(THAI_RADIO_PARAM.DEVICE_OS,
				Application.DEVICE_OS));
		nameValuePairs
				.add(new BasicNameValuePair(THAI_RADIO_PARAM.SECRET_KEY,
						Constant.Application.SECRET_KEY_TV));

		new APIRequestTask(
				Constant.APICODE.ACCESS_TOKEN_THAI_TV,
				getActivity(),
				this,
				Constant.Link.URL_GET_ACCESS_TOKEN_THAI_TV,
				nameValuePairs, false).execute();

	}

	/**
	 * Without a stored token it fetches one first, and the channel request then follows from the
	 * token callback. With a token it requests pageSize channels from currentOffset, so callers
	 * move currentOffset before calling.
	 */
	final void loadChannels() {

		if (sPref.getAccessTokenThaiTV() == null) {
			requestAccessToken();
		} else {

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair(
					THAI_RADIO_PARAM.ACCESS_TOKEN, sPref.getAccessTokenThaiTV()));
			nameValuePairs.add(new BasicNameValuePair(THAI_RADIO_PARAM.OFFSET,
					String.valueOf(getCurrentOffset())));
			nameValuePairs.add(new BasicNameValuePair(THAI_RADIO_PARAM.LIMIT,
					String.valueOf(pageSize)));
			nameValuePairs.add(new BasicNameValuePair(THAI_RADIO_PARAM.TTVP,
					"1"));

			new APIRequestTask(Constant.APICODE.TV_STATION, getActivity(),
					this, Constant.Link.URL_GET_TV_CHANNEL, nameValuePairs,
					false).execute();

		}

	}

	public void setCurrentOffset(int offset) {
		this.currentOffset = offset;
	}

	public int getCurrentOffset() {
		return currentOffset;
	}

	@Override
	public void onAPIRequestStart(int apicode) {
		requestPending = true;
	}

	@Override
	public void onAPIRequestResultObject(int requestType, JSONObject jsonObject) {

		Log.v("TVGridListFragment", "onAPIRequestResultObject : " + requestType);

		// A channel request that answers with an object is treated as a rejected token: a new
		// token is requested, and its callback retries the channel load.
		if (requestType == APICODE.TV_STATION) {
			Log.v("TVGridListFragment", "fewfweeweTV object: "
					+ jsonObject.toString());
			requestAccessToken();
		} else if (requestType == Constant.APICODE.ACCESS_TOKEN_THAI_TV) {
			Log.v("TVGridListFragment", "result Token TV received");

			try {
				String accessToken = jsonObject
						.getString(Constant.JSON.ACCESS_TOKEN);
				sPref.setAccessTokenThaiTV(accessToken);
				loadChannels();

			} catch (JSONException e) {
				e.printStackTrace();
				progressBar.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onAPIRequestResultArray(int requestType, JSONArray jsonArray) {

		if (requestType == Constant.APICODE.TV_STATION) {
			// A page shorter than OFFSET_CHANNEL marks the end, and currentOffset is pulled back
			// by the shortfall from pageSize. At offset 30 with 10 channels returned, it becomes
			// 30 - (30 - 10) = 10; on the first page it becomes the count itself, 10.
			if (jsonArray.length() != Constant.OFFSET.OFFSET_CHANNEL) {
				lastPageReached = true;
				if (getCurrentOffset() != 0) {
					setCurrentOffset(getCurrentOffset()
							- (pageSize - jsonArray.length()));
				} else {
					setCurrentOffset(jsonArray.length());
				}
			}
			// CustomTVGeneratorTask turns the JSON array into channel elements and hands them to
			// onCustomTvGeneratorFinish.
			new CustomTVGeneratorTask(this, jsonArray).execute();
		}

	}

	@Override
	public void onAPIRequestError(int requestType) {
		// A failed request ends the load; a later page's offset goes back for the next try.
		progressBar.setVisibility(View.GONE);
		hideFooter();
		requestPending = false;
		if (isLoading) {
			setCurrentOffset(getCurrentOffset() - Constant.OFFSET.OFFSET_CHANNEL);
			isLoading = false;
		}
	}

	@Override
	public void onCustomViewGeneratorStart() {

	}

	@Override
	public void onCustomTvGeneratorFinish(ArrayList<TVChannelElement> mlist) {
		onChannelsLoaded(mlist);
	}

	@Override
	public void onCustomViewGeneratorError() {

		Log.v("TVGridListFragment", "onCustomViewGeneratorError");

		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onItemClickListener(View view, int position) {

		mStatManager.sendStatAction("CategoryContent", "Click",
				channels.get(position).getTitle());

		// The player receives the title, the serialized link list and the logo URL under
		// CONTENT_PARAM keys, and opens with an upward transition.
		Bundle bundle = new Bundle();
		bundle.putString(CONTENT_PARAM.TITLE, channels.get(position).getTitle());
		bundle.putSerializable(CONTENT_PARAM.TV_LINK, channels.get(position)
				.getTvContentLinkElements());

		bundle.putString(CONTENT_PARAM.THUMBNAIL, channels.get(position)
				.getLogo());

		activityManager.intentWithBundle(getActivity(),
				ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, false,
				bundle);

	}

	private void onChannelsLoaded(ArrayList<TVChannelElement> channelsFromJson) {

		// An empty page comes as null and leaves the list as it is; otherwise the blank channel
		// that the generator appends to each page is dropped.
		if (channelsFromJson != null) {
			channels.addAll(channelsFromJson);
			channels.remove(channels.size() - 1);
		}
		// Cleared before the adapter is touched, so a rebuildAdapter call below builds now instead
		// of deferring again.
		requestPending = false;

		// Further loads are allowed only scrollDelayMillis (500 ms) after this page, through
		// EnableLoadMoreRunnable.
		new Handler().postDelayed(new EnableLoadMoreRunnable(this),
				scrollDelayMillis);

		progressBar.setVisibility(View.INVISIBLE);

		hideFooter();

		// A grid that already shows a page gets this one appended at the current scroll position.
		if (gridView.getAdapter() != null) {

			adapter.setItems(channels);
			adapter.updateItems(gridView.getFirstVisiblePosition());

		} else if (adapter == null || adapterNeedsRebuild) {
			adapterNeedsRebuild = false;
			rebuildAdapter();
		} else if (gridView.getAdapter() == null) {
			adapter.setBanner(true);
			adapter.setItems(channels);
			gridView.setAreHeadersSticky(false);
			gridView.setAdapter(adapter);
		}
		// Clearing isLoading lets the next onScrollEnded start another page.
		isLoading = false;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Whenever the last item is on screen, the bottom padding is refreshed so it follows the
		// current play tab state.
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			updateListPadding();
		}
		if (!lastPageReached && canLoadMore) {
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
			}
		}

	}

	private void updateListPadding() {

		// While sPref reports the play tab as shown, the grid and footer get bottom padding equal
		// to its stored height; otherwise the padding is zero.
		if (sPref.getIsTabPlayShow()) {
			gridView.setPadding(0, 0, 0, sPref.getPlayTabHeight());
			footerLayout.setPadding(0, 0, 0, sPref.getPlayTabHeight());
		} else {
			gridView.setPadding(0, 0, 0, 0);
			footerLayout.setPadding(0, 0, 0, 0);
		}

	}

	/**
	 * The isLoading guard allows only one page request at a time. onChannelsLoaded, or a failed
	 * request, clears it again.
	 */
	public void onScrollEnded() {
		if (!isLoading) {
			isLoading = true;

			// The footer slides in and the offset moves forward one page before the request is
			// posted, so loadChannels sends the new offset; onAPIRequestError takes it back.
			footerLayout.setAnimation(AnimationUtils.loadAnimation(
					getActivity(), R.anim.transition_up_next));
			footerLayout.setVisibility(View.VISIBLE);
			setCurrentOffset(getCurrentOffset()
					+ Constant.OFFSET.OFFSET_CHANNEL);

			Handler handler = new Handler();
			// Posting defers loadChannels to a later turn of this thread's message queue instead
			// of running it within this call.
			handler.post(new LoadChannelsRunnable(this));

		}
	}

	private void hideFooter() {
		// Only a visible footer is animated out; HideFooterAnimationListener sets it to GONE when
		// the slide ends.
		if (footerLayout.getVisibility() == View.VISIBLE) {
			try {
				Animation hide = AnimationUtils.loadAnimation(getActivity(),
						R.anim.transition_down_prev);
				hide.setAnimationListener(new HideFooterAnimationListener(this));
				footerLayout.startAnimation(hide);

			} catch (Exception e) {
				// If the animation cannot be loaded or started, the footer is hidden at once
				// without animating.
				footerLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			// A configuration change recomputes the column width and rebuilds the adapter. If that
			// throws, adapterNeedsRebuild asks onChannelsLoaded to retry, which it does only while
			// the grid has no adapter.
			rebuildAdapter();
		} catch (Exception e) {
			adapterNeedsRebuild = true;
		}
	}

	private void rebuildAdapter() {
		// Saved so the new adapter can scroll back to the same first item.
		int currentPosition = gridView.getFirstVisiblePosition();

		/*
		 * Recalculate the column width for the current screen size.
		 */
		int gridElementWidth = ViewUtil.getCalculatedGridTVWidth(getActivity());
		gridView.setColumnWidth(gridElementWidth);

		// With no adapter yet or a request in flight, the rebuild is deferred by setting the flag;
		// onChannelsLoaded clears requestPending and then checks it.
		if (adapter == null || requestPending) {
			adapterNeedsRebuild = true;
		} else {
			adapter = null;
			// A new adapter with the banner on replaces the old one and is given the full channels
			// list before it is attached.
			adapter = new TVGridContentAdapter(getActivity(), this);
			adapter.setBanner(true);
			gridView.setAreHeadersSticky(false);
			adapter.setItems(channels);
			gridView.setAdapter(adapter);
			gridView.setSelection(currentPosition);
			adapterNeedsRebuild = false;
		}

	}

}
