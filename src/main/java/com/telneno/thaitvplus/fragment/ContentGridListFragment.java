/*
 * Shows one category's items in a paged grid with a banner ad. Pages of 30 come from the list API,
 * CustomContentListGeneratorTask turns each into a ContentListPageElement, and the items are
 * appended to contentTopics and shown through GridContentAdapter. Scrolling to the end advances
 * currentOffset and requests the next page, while loadingMore, apiRequesting and lastPageReached
 * stop repeat or needless loads. A failed page rolls the offset back, and a short page ends
 * paging. Rebuilds after rotation that cannot run during a request wait in pendingRebuild for the
 * next first-page result.
 */
package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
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
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.adapter.GridContentAdapter;
import com.telneno.thaitvplus.dao.ContentListPageElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.CustomContentListGeneratorTask;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.inmobi.monetization.IMNative;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentGridListFragment extends BaseFragment implements AbsListView.OnScrollListener, ItemButtonCallback, APIRequestTask.APIRequestCallbacks, CustomContentListGeneratorTask.CustomViewGeneratorCallbacks, MoPubView.BannerAdListener {


    /**
     * ***********************************************************************************
     *                                  VIEW
     * ***********************************************************************************
     */
    private GridView gridView;
    private ProgressBar loadingProgress;
    private GridContentAdapter gridAdapter;
    private BroadcastReceiver stateReceiver;
    FrameLayout adContainer;
    private MoPubView bannerAdView;

    /**
     * ***********************************************************************************
     *                                    Data
     * ***********************************************************************************
     */
    private String contentId;
    /**
     * Holds the last page handed back by the generator; its content type decides where a tapped
     * item opens.
     */
    private ContentListPageElement contentPage = new ContentListPageElement();
    /**
     * Holds every item loaded so far, in page order. The adapter positions and click positions
     * index into this list, and it outlives the view, so a recreated view can show it.
     */
    private ArrayList<ContentTopicElement> contentTopics = new ArrayList<>();


    /**
     * ***********************************************************************************
     *                                     Flag
     * ***********************************************************************************
     */
    private boolean apiRequesting = false;
    /**
     * Is set when a rebuild could not run; only a later first-page result carries out the deferred
     * rebuild.
     */
    private boolean pendingRebuild = false;
    boolean canLoadMore = false;
    /**
     * Is the index of the first item to request; it moves in steps of pageSize and is pulled back
     * on failure or on a short page.
     */
    private int currentOffset = 0;
    private int pageSize = 30;
    boolean loadingMore = false;
    private int postDelayMillis = 500;
    /**
     * Once this is set, onScroll stops requesting pages; nothing in this class clears it.
     */
    private boolean lastPageReached = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_list, container, false);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
        gridView = (GridView) rootView.findViewById(R.id.content_grid);
        adContainer = (FrameLayout) rootView.findViewById(R.id.ad_container);
        bannerAdView = (MoPubView) rootView.findViewById(R.id.bannerview);

        // The column width comes from the screen; rebuildGridAdapter repeats this after a
        // configuration change.
        int width = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(getActivity());
        gridView.setColumnWidth(width);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mStatManager.sendStatScrennName("Category");
        // The arguments must carry TITLE and CONTENT_ID; with no arguments bundle, these calls
        // throw.
        mStatManager.sendStatAction("CategoryView", "View", getArguments().getString(Constant.CONTENT_PARAM.TITLE));

        Log.v("ContentListFragment", "ContentListFragment onActivityCreated");

        setTitle(getArguments().getString(Constant.CONTENT_PARAM.TITLE));
        gridView.setOnScrollListener(this);
        gridAdapter = new GridContentAdapter(getActivity(), this);
        contentId = getArguments().getString(Constant.CONTENT_PARAM.CONTENT_ID);

        setupAdBanner();

        // A view made again on return from the back stack shows the pages already loaded.
        if (contentTopics.isEmpty()) {
            loadContentList();
        } else {
            gridAdapter.setItems(contentTopics);
            gridView.setAdapter(gridAdapter);
        }
        // Once per fragment: the view is made again when the fragment comes back from the back
        // stack, and onDestroy unregisters the one receiver.
        if (stateReceiver == null) {
            registerStateReceiver();
        }
    }

    private void setupAdBanner() {
        bannerAdView.setAdUnitId(getResources().getString(R.string.mopub_ads_id_banner_main));
        bannerAdView.loadAd();
        bannerAdView.setBannerAdListener(this);
    }


    @Override
    public void onDestroy() {
        // This unregisters the one receiver added in onActivityCreated. The banner is destroyed
        // with the fragment, not with its view.
        getActivity().unregisterReceiver(stateReceiver);
        bannerAdView.destroy();
        super.onDestroy();
    }

    final void loadContentList() {
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            showSorryDialog(getResources().getString(R.string.internet_connection_error));
        } else {
            String url;
            try {
                // Fills the contentId, offset and app version placeholders of the URL template; if
                // the package lookup fails, the version falls back to 1.0.
                url = Constant.Link.URL_GET_API_LISTS.replace("%contentId", contentId)
                        .replace("%offset", String.valueOf(getCurrentOffset()))
                        .replace("%app_version", getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);

            } catch (PackageManager.NameNotFoundException e) {
                url = Constant.Link.URL_GET_API_LISTS.replace("%contentId", contentId)
                        .replace("%offset", String.valueOf(getCurrentOffset()))
                        .replace("%app_version", "1.0");
                e.printStackTrace();
            }
            // Only the first page shows the progress bar; later pages show the ad container from
            // onScrollEnded instead.
            if (getCurrentOffset() == 0) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            APIRequestTask task = new APIRequestTask(Constant.APICODE.LISTS, getActivity(), this, url, null, false);
            task.execute();
        }
    }

    @Override
    public void onAPIRequestStart(int requestCode) {
        apiRequesting = true;
    }

    @Override
    public void onAPIRequestResultObject(int requestCode, JSONObject _contentList) {
        // The last argument tells the generator whether this result is the first page (offset 0)
        // or a later one.
        if (getCurrentOffset() == 0) {
            CustomContentListGeneratorTask customContentListGeneratorTask = new CustomContentListGeneratorTask(ContentGridListFragment.this, _contentList, true);
            customContentListGeneratorTask.execute();
        } else {

            CustomContentListGeneratorTask customContentListGeneratorTask = new CustomContentListGeneratorTask(ContentGridListFragment.this, _contentList, false);
            customContentListGeneratorTask.execute();
        }
    }

    @Override
    public void onAPIRequestResultArray(int requestCode, JSONArray _contentList) {

    }

    @Override
    public void onAPIRequestError(int requestCode) {
        // A failed page takes its offset back, so the next scroll to the end asks for it again.
        loadingProgress.setVisibility(View.GONE);
        hideAdContainerAnimated();
        apiRequesting = false;
        if (loadingMore) {
            // Example: a scroll moves the offset from 30 to 60, the request fails, and the offset
            // goes back to 30. A failed first page leaves loadingMore false and the offset at 0.
            setCurrentOffset(getCurrentOffset() - pageSize);
            loadingMore = false;
        }
    }

    @Override
    public void onCustomViewGeneratorStart() {

    }

    @Override
    public void onCustomViewGeneratorFinish(ContentListPageElement _contentPage) {

        handleContentPage(_contentPage);

    }


    @Override
    public void onCustomViewGeneratorError() {
        // Clears both flags so that a later scroll to the end can request a page again.
        loadingProgress.setVisibility(View.GONE);
        apiRequesting = false;
        loadingMore = false;
    }


    @Override
    public void onItemClickListener(View view, int pos) {
        // A native ad item keeps its click-through link in the content season id field; the ad
        // records the click first, then the link opens in a browser.
        if (contentTopics.get(pos).isNativeAds()) {

            mStatManager.sendStatAction("CategoryContent", "Click", "ADS_" + contentTopics.get(pos).getNameTh());

            IMNative currentAd = contentTopics.get(pos).getInMobiNativeAd();

            if (currentAd != null) {
                currentAd.handleClick(null);
            }
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(contentTopics.get(pos).getContentSeasonId()));
            startActivity(browserIntent);

        } else {

            mStatManager.sendStatAction("CategoryContent", "Click", contentTopics.get(pos).getNameTh());
            Bundle bundle = new Bundle();
            bundle.putString(Constant.CONTENT_PARAM.CONTENT_SEASON_ID, contentTopics.get(pos).getContentSeasonId());
            bundle.putString(Constant.CONTENT_PARAM.TITLE, contentTopics.get(pos).getNameTh());
            bundle.putString(Constant.CONTENT_PARAM.THUMBNAIL, contentTopics.get(pos).getThumbnail());

            String pageFragmentName = Constant.FragmentTag.TAG_SELECT_CHAPTER_LIST;
            // The content type of the latest loaded page decides the target: a series pushes the
            // chapter list fragment, and anything else opens the player activity. Both get the
            // same bundle.
            if (contentPage.getContentType().equalsIgnoreCase(Constant.CONTENT_TYPE.CONTENT_SERIES)) {
                PushPopManager.getINSTANCE(getActivity()).nextTo(pageFragmentName, bundle, PushPopManager.TRANSITION_SLIDE_NEXT);
            } else {

                ActivityManager.getInstance().intentWithBundle(getActivity(), ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, false, bundle);

            }
        }

    }

    private void handleContentPage(ContentListPageElement _contentPage) {
        loadingProgress.setVisibility(View.GONE);
        contentPage = _contentPage;


        // Adds to the list rather than replacing it, so pages build up in request order.
        contentTopics.addAll(_contentPage.getContentTopicElements());

        apiRequesting = false;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridView.setEnabled(true);
            }
        }, postDelayMillis);
        handler.postDelayed(new ContentGridEnableRunnable(this), postDelayMillis);

        hideAdContainerAnimated();
        // A non-zero offset means this page came from a scroll to the end.
        boolean loadMore = getCurrentOffset() != 0;

        if (!loadMore) {
            // On a first page, a rebuild deferred during the request runs now; otherwise the
            // adapter is attached with all items.
            if (contentPage == null || pendingRebuild) {
                pendingRebuild = false;
                rebuildGridAdapter();

            } else {
                if (gridAdapter != null) {
                    gridAdapter.setItems(contentTopics);
                    gridView.setAdapter(gridAdapter);
                }
            }

        } else {
            gridAdapter.setItems(contentTopics);
            // A later page keeps the current adapter and refreshes it from the first visible item,
            // so the scroll position holds.
            gridAdapter.updateItems(gridView.getFirstVisiblePosition());
        }

        int currentInserted = _contentPage.getContentTopicElements().size();
        // A page of 31 items is treated as a full page of 30.
        if (currentInserted == 31) {
            currentInserted = currentInserted - 1;
        }
        // Any other count ends paging. Example: a first page with 12 items sets the offset to 12,
        // and a page at offset 60 with 25 items sets it to 60 - (30 - 25) = 55.
        if (currentInserted != pageSize) {
            lastPageReached = true;
            if (getCurrentOffset() != 0) {
                setCurrentOffset(getCurrentOffset() - (pageSize - _contentPage.getContentTopicElements().size()));
            } else {
                setCurrentOffset(_contentPage.getContentTopicElements().size());
            }
        }
        loadingMore = false;

    }


    private void hideAdContainerAnimated() {
        // Acts only while the container is visible. The container is hidden when the animation
        // ends, or at once if the animation cannot be loaded.
        if (adContainer.getVisibility() == View.VISIBLE) {
            try {
                Animation pushOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_down);
                pushOutAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        adContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                adContainer.startAnimation(pushOutAnim);
            } catch (Exception e) {
                adContainer.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {


    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Bottom padding is refreshed whenever the last item is in view; an empty grid meets this
        // test too, since 0 + 0 == 0.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            updateListPadding();
        }

        if (!lastPageReached) {
            // canLoadMore is set by ContentGridEnableRunnable once a page is shown.
            if (canLoadMore) {
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    onScrollEnded();
                }
            }
        }

    }

    public void onScrollEnded() {
        // loadingMore stops repeat onScroll calls from queuing several page loads;
        // handleContentPage, or the request's or the generator's error, clears it.
        if (!loadingMore) {
            loadingMore = true;
            Animation pushInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_down);
            adContainer.setAnimation(pushInAnim);
            adContainer.setVisibility(View.VISIBLE);

            // The offset moves forward before the request so that loadContentList builds its URL
            // for the next page; for example, 0 becomes 30.
            setCurrentOffset(getCurrentOffset() + pageSize);

            Handler handler = new Handler();
            // Posting puts the request on a later turn of the message loop, after the current
            // scroll callback has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadContentList();
                }
            });
        }
    }

    private void updateListPadding() {
        // Bottom padding equal to the play tab's stored height keeps the last row and the ad
        // container clear of the tab while the tab is showing.
        if (sPref.getIsTabPlayShow()) {
            int tabHeight = sPref.getPlayTabHeight();
            gridView.setPadding(0, 0, 0, tabHeight);
            adContainer.setPadding(0, 0, 0, tabHeight);
        } else {
            gridView.setPadding(0, 0, 0, 0);
            adContainer.setPadding(0, 0, 0, 0);
        }
    }

    private void registerStateReceiver() {
        IntentFilter statusIntentFilter = new IntentFilter();
        statusIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        statusIntentFilter.addAction(RadioService.CLOSE_ACTION);
        statusIntentFilter.addAction(RadioService.TAB_PLAY_OPEN_ACTION);

        // Listens for the radio service closing and the play tab opening
        stateReceiver = new PlaybackStateReceiver(this);
        getActivity().registerReceiver(stateReceiver, statusIntentFilter);
    }

    /**
     * Both hooks for the receiver only recompute the bottom padding.
     */
    final void onTabPlayChanged() {
        updateListPadding();
    }

    final void onRadioServiceChanged() {
        updateListPadding();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The grid's layout params must be FrameLayout params. The margins are in pixels: 2 on
        // each side in portrait and none in landscape.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) gridView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            param.setMargins(2, 0, 2, 0);

        } else {
            param.setMargins(0, 0, 0, 0);

        }
        gridView.setLayoutParams(param);
        try {
            rebuildGridAdapter();
        } catch (Exception e) {
            // If the rebuild throws, it is retried on the next first-page result.
            pendingRebuild = true;
        }

    }

    /**
     * Changes only views whose layout params carry margins; other views are left as they are.
     */
    public void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    private void rebuildGridAdapter() {
        // The first visible position is read before the new adapter replaces the old one, so the
        // grid can return to it.
        int currentPos = gridView.getFirstVisiblePosition();

        int width = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(getActivity());

        gridView.setColumnWidth(width);

        // Skips the rebuild while a request runs or before any adapter exists; the flag makes
        // handleContentPage do the rebuild later.
        if (gridAdapter != null && !apiRequesting) {
            gridAdapter = null;
            gridAdapter = new GridContentAdapter(getActivity(), this);
            gridAdapter.setItems(contentTopics);
            gridView.setAdapter(gridAdapter);
            gridView.setSelection(currentPos);
            pendingRebuild = false;
        } else {
            pendingRebuild = true;
        }

    }


    @Override
    public void onBannerLoaded(MoPubView banner) {
        Log.v("ContentListFragment", "BANNER LOADED");

    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Log.v("ContentListFragment", "BANNER Failed : " + errorCode);

    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        Log.v("ContentListFragment", "BANNER onBannerClicked : " + banner.getAdUnitId());
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        Log.v("ContentListFragment", "BANNER onBannerExpanded");

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        Log.v("ContentListFragment", "BANNER onBannerCollapsed");
    }

    public void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
    }

    public int getCurrentOffset() {
        return currentOffset;
    }
}
