/*
 * Shows the chapters of one season: a header with a title and thumbnail, then chapter rows added
 * in windows as the user scrolls. onActivityCreated reads the title and season id from the
 * arguments, binds the header and calls loadChapters, which fills in the content URL and runs an
 * APIRequestTask. The JSON result goes to a CustomContentItemGeneratorTask, and its page comes
 * back in onCustomViewGeneratorFinish. That method drops chapters with no content, resets
 * currentOffset and calls updateChapterWindow, which sets pageLimit and posts runnables that
 * receive this fragment. Scrolling near the end calls loadMore for the next window, and tapping a
 * chapter item opens the player activity with that chapter.
 */
package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.customview.HorizontalListView;
import com.telneno.thaitvplus.dao.ContentItemPageElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.CustomContentItemGeneratorTask;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.telneno.thaitvplus.view.CustomScrollView;
import com.telneno.thaitvplus.view.CustomSwipeRefreshLayout;
import com.telneno.thaitvplus.view.TSNTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.sromku.simple.fb.listeners.OnPublishListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectChapterListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ItemButtonCallback, HorizontalListView.HorizontalListViewCallback, APIRequestTask.APIRequestCallbacks,
        CustomContentItemGeneratorTask.CustomViewGeneratorCallbacks, CustomScrollView.ScrollViewListener  {
    CustomSwipeRefreshLayout swipeRefreshLayout;
    LinearLayout chapterContainer;

    private CustomScrollView scrollView;
    private DisplayImageOptions displayOptions;
    private ImageView thumbnailView;
    private TSNTextView titleView;
    private TSNTextView subtitleView;
    ProgressBar progressBar;
    private String title;
    private String seasonId;
    /**
     * Last page delivered by the generator. A null page leaves the previous one in place. Its
     * chapter list is the filtered one, so click positions index the filtered list.
     */
    ContentItemPageElement contentPage;
    FrameLayout loadMoreLayout;
    ImageView moreInfoButton;
    ImageView shareButton;

    private BroadcastReceiver playerReceiver;

    /**
     * Holds only the header detail fields of contentPage. It is rebuilt for each page and passed
     * on to the player.
     */
    Bundle moreInfoBundle;

    /**
     * Set by loadMore to block another window while one is pending. loadMore itself never clears
     * it.
     */
    boolean loadingMore = false;
    /**
     * Index of the first chapter not yet placed in a window. It is reset to 0 for each new page.
     */
    int currentOffset = 0;

    /**
     * Number of chapters added per window.
     */
    private int pageSize = 5;
    private int totalItems = 0;
    /**
     * Exclusive end of the current window, equal to min(currentOffset + pageSize, totalItems). It
     * is static, so one value is shared by every instance of this fragment.
     */
    static int pageLimit = 0;

    /**
     * Delay in milliseconds before the posted window runnables and the refresher run.
     */
    private int delayMillis = 1000;

    OnPublishListener publishListener = new SharePublishListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only finds the views here. All binding waits for onActivityCreated, where the arguments
        // and preferences are read.
        View v = inflater.inflate(R.layout.fragment_chapter_list, container, false);
        swipeRefreshLayout = (CustomSwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        scrollView = (CustomScrollView) v.findViewById(R.id.scrollView);
        thumbnailView = (ImageView) v.findViewById(R.id.imageViewThumbnail);
        titleView = (TSNTextView) v.findViewById(R.id.textview_title);
        subtitleView = (TSNTextView) v.findViewById(R.id.textview_sub_title);
        chapterContainer = (LinearLayout) v.findViewById(R.id.layoutChapterListContainer);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        loadMoreLayout = (FrameLayout) v.findViewById(R.id.frameLayoutLoadMore);
        // The views with the previous and next chapter ids serve as the more-info and share
        // buttons.
        moreInfoButton = (ImageView) v.findViewById(R.id.imageViewPrevChapter);
        shareButton = (ImageView) v.findViewById(R.id.imageViewNextChapter);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mStatManager.sendStatScrennName("Chapter");
        // getArguments must be non-null here, and the show title it holds tags the view action.
        mStatManager.sendStatAction("ChapterView", "View", getArguments().getString(Constant.CONTENT_PARAM.TITLE));
        Log.v("SelectChapterListFragment", "onActivityCreated");
        title = getArguments().getString(Constant.CONTENT_PARAM.TITLE);
        seasonId = getArguments().getString(Constant.CONTENT_PARAM.CONTENT_SEASON_ID);
        setTitle("รายละเอียดรายการ");
        // Scroll events drive windowed loading through onScrollChanged.
        scrollView.setScrollViewListener(this);
        swipeRefreshLayout.setView(scrollView, Constant.SwipeRefreshLayoutTyoe.SWIPE_SCROLLVIEW);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorScheme(R.color.Cyan, R.color.Blue, R.color.DarkBlue, R.color.Navy);
        // The same placeholder is used for loading, empty URI and failure. RGB_565 uses 2 bytes
        // per pixel instead of 4, and IN_SAMPLE_POWER_OF_2 downsamples by powers of two. Images
        // are cached in memory and on disc.
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(800))
                .resetViewBeforeLoading(false)
                .considerExifParams(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.img_loading)
                .showImageForEmptyUri(R.drawable.img_loading)
                .showImageOnFail(R.drawable.img_loading)
                .delayBeforeLoading(Constant.ImageLoader.LOAD_DELAY)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();

        // The header is bound first, then the request is sent. Padding is applied now in case the
        // play tab is already showing.
        bindHeader();
        loadChapters(seasonId);
        applyPlayTabPadding();
        // Once per fragment, though the view is made again on return from the back stack.
        if (playerReceiver == null) {
            registerPlayerReceiver();
        }

        moreInfoButton.setOnClickListener(new MoreInfoClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onActivityCreated, at the end of the fragment's life.
        getActivity().unregisterReceiver(playerReceiver);
        super.onDestroy();
    }

    private void loadChapters(String seasonId) {
        // When offline, no task runs, so onAPIRequestStart never fires and a sorry dialog is shown
        // instead.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            Log.v("", "useridddd : " + sPref.getUserId());


            // The template's placeholders are replaced with the season id, the installed version
            // name and the user id.
            try {
                new APIRequestTask(Constant.APICODE.ITEM, getActivity(), this, Constant.Link.URL_GET_API_CONTENT
                        .replace("%ContentSeasonId", seasonId)
                        .replace("%app_version", (getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0)).versionName)
                        .replace("%user_id", sPref.getUserId()), null, false).execute();
            } catch (PackageManager.NameNotFoundException ex) {
                // If the package info lookup fails, the same request is sent with the version set
                // to "1.0".
                new APIRequestTask(Constant.APICODE.ITEM, getActivity(), this, Constant.Link.URL_GET_API_CONTENT
                        .replace("%ContentSeasonId", seasonId)
                        .replace("%app_version", "1.0")
                        .replace("%user_id", sPref.getUserId()), null, false).execute();
                ex.printStackTrace();
            }
        } else {
            showSorryDialog(getResources().getString(R.string.error_network_require));
        }


    }

    @Override
    public void onAPIRequestStart(int apiCode) {

        // The progress bar, refresh spinner and both buttons stay in their busy state until the
        // generated page arrives; a failed request stops the two spinners.
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(true);
        moreInfoButton.setEnabled(false);
        shareButton.setEnabled(false);

    }

    @Override
    public void onAPIRequestResultObject(int apiCode, JSONObject jsonObject) {
        Log.v("SelectChapterListFragment", "onAPIRequestResultObject : " + jsonObject);
        // Only the ITEM request is handled. Results for other codes are dropped.
        if (apiCode == Constant.APICODE.ITEM) {
            // Parsing and view generation run in the generator task, and its page comes back
            // through onCustomViewGeneratorFinish.
            new CustomContentItemGeneratorTask(this, jsonObject).execute();
        }
    }

    @Override
    public void onAPIRequestResultArray(int apiCode, JSONArray jsonArray) {

    }

    @Override
    public void onAPIRequestError(int apiCode) {
        // A failed request stops the spinners that onAPIRequestStart showed.
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onCustomViewGeneratorStart() {
    }

    @Override
    public void onCustomViewGeneratorFinish(ContentItemPageElement page) {
        Log.v("SelectChapterListFragment", "customViewElements size : " + (page != null ? page.getChapterListElements().size() : 0));
        // The offset is reset before the null check, so even a null result restarts windowing at
        // the first chapter.
        setCurrentOffset(0);
        if (page != null) {
            contentPage = page;
            // Built before filtering. It copies only header fields, so the removals below don't
            // affect it.
            buildMoreInfoBundle();
            totalItems = page.getChapterListElements().size();
            Log.v("SelectChapterListFragment", "MAX_ITEM 1 = " + page.getChapterListElements().size());
            Log.v("SelectChapterListFragment", "MAX_ITEM 2 = " + contentPage.getChapterListElements().size());
            // Chapters whose content list is empty are removed in place. page and contentPage are
            // the same object, so contentPage is filtered too. Example: with content sizes [0, 0,
            // 3], index 0 is removed twice, each time stepping i back, which leaves [3].
            for(int i = 0; i< page.getChapterListElements().size(); i++)
            {
                Log.v("SelectChapterListFragment", "customViewElements loop index at : " + i);
               if(page.getChapterListElements().get(i).getChapterItemWithAdsElement().getContentList().size()
                       <= 0)
               {

                   page.getChapterListElements().remove(i);
                   // the next element has moved into this index
                   i--;
               }
            }
            // totalItems now counts only the kept chapters and bounds every later window.
            totalItems = page.getChapterListElements().size();
            Log.v("SelectChapterListFragment", "MAX_ITEM 3 = " + page.getChapterListElements().size());
            Log.v("SelectChapterListFragment", "MAX_ITEM 4 = " + contentPage.getChapterListElements().size());

            // Views from an earlier page are cleared before the first window of the new one.
            if (chapterContainer.getChildCount() > 0) {
                chapterContainer.removeAllViews();
            }

            updateChapterWindow();
            // The buttons are re-enabled only for a non-null page. On null they stay disabled from
            // onAPIRequestStart.
            moreInfoButton.setEnabled(true);
            shareButton.setEnabled(true);
        } else {

            // contentPage keeps its previous value, so clicks still index the old page.
            Toast.makeText(getActivity(), "NO CONTENT AVAILABLE.", Toast.LENGTH_LONG).show();

        }

        // Posted in both branches, after delayMillis.
        new Handler().postDelayed(new ChapterListRefresher(this), delayMillis);
    }

    private void buildMoreInfoBundle()
    {
        // A fresh element that carries only the five detail fields, so the bundle holds none of
        // contentPage's chapter or related lists.
        ContentItemPageElement justDetail = new ContentItemPageElement();
        justDetail.setNameTh(contentPage.getNameTh());
        justDetail.setUpdate(contentPage.getUpdate());
        justDetail.setDetail(contentPage.getDetail());
        justDetail.setDirector(contentPage.getDirector());
        justDetail.setWriter(contentPage.getWriter());
        moreInfoBundle = new Bundle();
        moreInfoBundle.putSerializable("justDetail", justDetail);
    }

    /**
     * Sets the window end from the current offset as min(currentOffset + pageSize, totalItems).
     * Example: with 12 chapters at offset 10, the sum is 15, which is capped to 12. It then posts
     * a ChapterViewsLoader and a ResetFlagRunnable, both after delayMillis and in that order. It
     * changes no view itself and is package-private and final.
     */
    final void updateChapterWindow()
    {
        currentOffset = getCurrentOffset();
        pageLimit = currentOffset + pageSize;
        if (pageLimit > totalItems) {
            pageLimit = totalItems;
        }
        Log.v("SelectChapterListFragment", "CURRENT OFFSET BEFORE ADD VIEWS : " + currentOffset);
        Log.v("SelectChapterListFragment", "LIMIT BEFORE ADD VIEWS : " + pageLimit);
        new Handler().postDelayed(new ChapterViewsLoader(this), delayMillis);
        new Handler().postDelayed(new ResetFlagRunnable(this), delayMillis);
    }

    @Override
    public void onCustomViewGeneratorError() {

    }

    private void bindHeader() {
        // A null or empty URL shows img_loading, through showImageForEmptyUri.
        String thumbUrl = getArguments().getString(Constant.CONTENT_PARAM.THUMBNAIL);

        // A null or empty title hides the view instead of showing blank text.
        if (TextUtils.isEmpty(title))
            titleView.setVisibility(View.GONE);
        else
            titleView.setText(title);

        ImageLoader.getInstance().displayImage(thumbUrl, thumbnailView, displayOptions, new ThumbnailLoadListener(this));
    }

    @Override
    public void onRefresh() {
        // Pulling is disabled while reloading. A HideViewRunnable is posted after 40 ms and an
        // EnableRefreshRunnable after 5000 ms.
        swipeRefreshLayout.setEnabled(false);
        loadChapters(seasonId);
        new Handler().postDelayed(new HideViewRunnable(this), 40);
        new Handler().postDelayed(new EnableRefreshRunnable(this), 5000);

    }

    /**
     * Package-private, so classes in this package can move the window start.
     */
    void setCurrentOffset(int currentOffset) {
        this.currentOffset = currentOffset;
    }

    private int getCurrentOffset() {
        return currentOffset;
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Distance in pixels between the bottom of the scroll view's last child and the bottom of
        // the visible area. Example: a child bottom of 2000, a height of 800 and a scrollY of 1000
        // give 200, which is within 250 and triggers loading.
        int distanceToEnd = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                - (scrollView.getHeight() + scrollView.getScrollY());
        // Values above 250 are still far from the end, and negative values are skipped.
        if (distanceToEnd >= 0 && distanceToEnd <= 250) {
            loadMore();
            applyPlayTabPadding();
        }
    }

    private void loadMore() {
        // Every scroll event near the end calls this again. The flag makes calls between a start
        // and its reset do nothing.
        if (loadingMore) return;

        // Once currentOffset reaches totalItems, all chapters are placed, so nothing is shown or
        // posted.
        if (getCurrentOffset() < totalItems) {
            loadingMore = true;
            // The indicator fades in before the next window's runnable is posted.
            loadMoreLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fadein));
            loadMoreLayout.setVisibility(View.VISIBLE);

            // add new views
            new Handler().post(new ChapterReloadRunnable(this));

        }

    }

    final void hideLoadMoreIndicator() {
        // Only a visible indicator is faded out, and the fade's listener receives this fragment.
        if (loadMoreLayout.getVisibility() == View.VISIBLE) {
            try {
                Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
                fadeOut.setAnimationListener(new HideViewAnimationListener(this));
                loadMoreLayout.startAnimation(fadeOut);
            } catch (Exception ex) {
                // If loading or starting the fade fails, the indicator is hidden at once without
                // animation.
                loadMoreLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // Ignores the view and position and only broadcasts a stop request for the player ads
        // state.
        Intent intent = new Intent("com.thaitvplus.updatePlayerAdsState");
        intent.putExtra("isDoWhat", "stop");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onHorizontalListViewCallback(int mainPosition, int subPosition) {

        // The stat label is title_date_name, built from the filtered chapter list. mainPosition
        // and subPosition must be valid indexes there, or get throws IndexOutOfBoundsException.
        mStatManager.sendStatAction("ChapterContent", "Click", getArguments().getString(Constant.CONTENT_PARAM.TITLE)
                + "_"
                + contentPage.getChapterListElements().get(mainPosition).getDate()
                + "_"
                + contentPage.getChapterListElements().get(mainPosition).getChapterItemWithAdsElement().getContentList().get(subPosition).getNameTh());

        Log.v("", "asdafffq : " + getArguments().getString(Constant.CONTENT_PARAM.TITLE)
                + "_"
                + contentPage.getChapterListElements().get(mainPosition).getDate()
                + "_"
                + contentPage.getChapterListElements().get(mainPosition).getChapterItemWithAdsElement().getContentList().get(subPosition).getNameTh());

        Bundle bundle = new Bundle();
        // The player receives the whole tapped chapter, the related content, the chosen item
        // index, the Thai name and the detail bundle.
        bundle.putSerializable(Constant.CONTENT_PARAM.CHAPTER_LIST, contentPage.getChapterListElements().get(mainPosition));
        bundle.putSerializable(Constant.CONTENT_PARAM.RELATE_CONTENT, contentPage.getRelateContentElements());

        bundle.putInt(Constant.CONTENT_PARAM.CHAPTER_SUB_POSITION, subPosition);
        bundle.putString(Constant.CONTENT_PARAM.TITLE, contentPage.getNameTh());
        bundle.putBundle(Constant.CONTENT_PARAM.MORE_INFO, moreInfoBundle);

        // Opens the player activity with an upward transition.
        activityManager.intentWithBundle(getActivity(), ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, false, bundle);
    }


    @Override
    public void onMainPageSubChapterCallback(int subPos, Bundle moreInfoBundle) {

    }

    @Override
    public void onTvCallback(int position) {

    }

    /**
     * Listens for the radio service's close and tab-open actions, and the receiver is given this
     * fragment.
     */
    private void registerPlayerReceiver() {
        IntentFilter playerFilter = new IntentFilter();
        playerFilter.addCategory(Intent.CATEGORY_DEFAULT);
        playerFilter.addAction(RadioService.CLOSE_ACTION);
        playerFilter.addAction(RadioService.TAB_PLAY_OPEN_ACTION);
        playerReceiver = new PlayerStateReceiver(this);
        getActivity().registerReceiver(playerReceiver, playerFilter);
    }

    /**
     * Bottom padding equals the stored play-tab height while that tab is shown, so the last rows
     * and the load-more indicator sit above it. Otherwise the padding is zero.
     */
    private void applyPlayTabPadding() {
        if (sPref.getIsTabPlayShow()) {
            scrollView.setPadding(0, 0, 0, sPref.getPlayTabHeight());
            loadMoreLayout.setPadding(0, 0, 0, sPref.getPlayTabHeight());
        } else {
            scrollView.setPadding(0, 0, 0, 0);
            loadMoreLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Reapplies the play-tab padding as a package-private, final entry point.
     */
    final void refreshPadding() {
        applyPlayTabPadding();
    }

    /**
     * Same as refreshPadding: it only reapplies the play-tab padding.
     */
    final void refreshPaddingOnConfig() {
        applyPlayTabPadding();
    }
}
