/*
 * A horizontally scrolling row that shows one kind of data per instance, picked by which
 * constructor builds it: category covers, radio stations, a chapter list, genre pages, TV
 * channels, sub-chapters or related topics. Each constructor inflates a layout into this view,
 * binds its child views and sets an adapter that gets this view as its item callback, so taps come
 * back to onItemClickListener. That method picks its action by which data field is non-null,
 * checking category first, then mainPages, chapterList and topics. A shared scroll listener shows
 * or hides the arrows and the more layout after each scroll.
 */
package com.telneno.thaitvplus.customview;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.adapter.ChapterRowHListAdapter;
import com.telneno.thaitvplus.adapter.CoverSingleRowHListAdapter;
import com.telneno.thaitvplus.adapter.GenreHListAdapter;
import com.telneno.thaitvplus.adapter.RadioCoverSingleRowHListAdapter;
import com.telneno.thaitvplus.adapter.RelateRowHListAdapter;
import com.telneno.thaitvplus.adapter.TVCoverSingleRowHListAdapter;
import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.dao.ContentItemPageElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.dao.MainPageElement;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.manager.SharedPrefManager;
import com.telneno.thaitvplus.manager.StatManager;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.inmobi.monetization.IMNative;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements ItemButtonCallback so that each adapter built here can report item taps back to this
 * row.
 */
public class HorizontalListView extends RelativeLayout implements ItemButtonCallback {
    HListView listView;
    private TextView titleView;
    /**
     * The Activity this row was built in; its click and dialog code uses it.
     */
    Activity activity;
    private CategoryElement category;
    private ChapterListElement chapterList;
    private ArrayList<MainPageElement> mainPages;
    private ArrayList<RadioStationElement> radioStations;
    private ArrayList<TVChannelElement> tvChannels;
    private ArrayList<ContentTopicElement> topics;
    /**
     * Only the genre constructor reads it, and sets an adapter only when it is -1. The cover
     * constructor stores it but never reads it.
     */
    private int rowType;
    /**
     * Stays -1 unless the chapter constructor sets it, and is passed back as the parent index on
     * every tap in a chapter-list row.
     */
    private int chapterIndex = -1;
    /**
     * Set only by the related-topics constructor. It decides whether a topic tap starts the player
     * activity or pushes the chapter list fragment and finishes the activity.
     */
    boolean openInPlayer = false;
    /**
     * The genre row hides it and installs no scroll listener, so it stays hidden there.
     */
    RelativeLayout moreLayout;
    /**
     * Fetched by the cover, radio and TV constructors. onItemClickListener fetches it again, so
     * taps also work in rows built without it.
     */
    StatManager statManager;
    /**
     * Null in the genre row, which installs no scroll listener, so the arrow code never runs
     * there.
     */
    ImageView rightArrow, leftArrow;
    /**
     * Stored by the cover, chapter, TV and sub-chapter constructors, and null for the radio, genre
     * and related rows.
     */
    private HorizontalListViewCallback callback;


    //CoverSingleRowHListAdapter type
    public HorizontalListView(Activity activity, int rowType, CategoryElement category, HorizontalListViewCallback callback) {
        super(activity);
        this.activity = activity;
        this.category = category;
        this.rowType = rowType;
        this.callback = callback;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this
        // RelativeLayout, so the findViewById calls below can find them.
        layoutInflater.inflate(R.layout.horizontal_lis_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        titleView = (TextView) findViewById(R.id.title);
        leftArrow = (ImageView) findViewById(R.id.hlv_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.hlv_right_arrow);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        statManager = StatManager.getINSTANCE(activity);

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.flIndicInfoContainer);
                // A title tap opens the full content list for this category only if some fragment
                // sits in the indicator container and the category has at least one item.
                // Otherwise the tap does nothing.
                if (fragment != null && category.getContentDetailElements() != null && category.getContentDetailElements().size() > 0) {
                    Bundle bundle = new Bundle();
                    statManager.sendStatAction("Home", "Click", "ดูวีดีโอทั้งหมด_" + category.getNameTh());
                    bundle.putString(Constant.CONTENT_PARAM.CONTENT_ID, category.getId());
                    bundle.putString(Constant.CONTENT_PARAM.TITLE, category.getNameTh());
                    // The pushed fragment gets the category id and Thai name and opens with the
                    // open transition.
                    PushPopManager.getINSTANCE(activity).nextTo(Constant.FragmentTag.TAG_CONTENT_LIST, bundle, PushPopManager.TRANSITION_OPEN);
                }
            }
        });

        titleView.setText(category.getNameTh());
        listView.setOnScrollListener(new onHorizontalListScroll(HorizontalListView.this));

        // True only when the category name equals a fixed Thai label, ignoring case. The flag is
        // handed to the cover adapter.
        boolean isFixVerticalHListView = category.getNameTh().equalsIgnoreCase("ตัวอย่างหนัง");
        // The adapter is set only for the horizontal-list view type. Any other view type leaves
        // the row with no adapter and so with no items.
        if(category.getViewType().equalsIgnoreCase(Constant.CustomView.TYPE_HORIZONTAL_LIST_VIEW)) {
            CoverSingleRowHListAdapter adapter = new CoverSingleRowHListAdapter(activity, HorizontalListView.this, category.getContentDetailElements(), isFixVerticalHListView);
            listView.setAdapter(adapter);
        }

        final RelativeLayout scrollBarContainer = (RelativeLayout) findViewById(R.id.scroll_bar_container);
        // The listener removes itself on the first layout pass, so it runs once, and then makes
        // the left arrow as tall as the scroll bar container; the right arrow is not resized. Any
        // exception while registering, such as a missing container, is swallowed, and the arrow
        // keeps its layout height.
        try {
            ViewTreeObserver vto = scrollBarContainer.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollBarContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = scrollBarContainer.getHeight();
                        android.view.ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
                        params.height = height;
                        leftArrow.setLayoutParams(params);
                    }
                });
            }
        } catch (Exception e) {}
    }

    //RadioCoverSingleRowHListAdapter type
    public HorizontalListView(Activity activity, int rowType, CategoryElement category, ArrayList<RadioStationElement> stations) {
        super(activity);
        this.activity = activity;
        this.category = category;
        // Unlike the cover row, this row stores no callback and no rowType.
        this.radioStations = stations;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.horizontal_lis_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        titleView = (TextView) findViewById(R.id.title);
        leftArrow = (ImageView) findViewById(R.id.hlv_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.hlv_right_arrow);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);

        // The same one-time left-arrow sizing as in the cover constructor.
        final RelativeLayout scrollBarContainer = (RelativeLayout) findViewById(R.id.scroll_bar_container);
        try {
            ViewTreeObserver vto = scrollBarContainer.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollBarContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = scrollBarContainer.getHeight();
                        android.view.ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
                        params.height = height;
                        leftArrow.setLayoutParams(params);
                    }
                });
            }
        } catch (Exception e) {}

        statManager = StatManager.getINSTANCE(activity);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A title tap opens the radio fragment with no arguments.
                PushPopManager.getINSTANCE(activity).nextTo(Constant.FragmentTag.TAG_RADIO, null, PushPopManager.TRANSITION_OPEN);
            }
        });
        titleView.setText(category.getNameTh());
        listView.setOnScrollListener(new onHorizontalListScroll(HorizontalListView.this));
        // The adapter is built on the station list itself, so tap positions index that list.
        RadioCoverSingleRowHListAdapter adapter = new RadioCoverSingleRowHListAdapter(activity, HorizontalListView.this, stations);
        listView.setAdapter(adapter);
    }

    //ChapterRowHListAdapter type
    public HorizontalListView(Activity activity, int chapterIndex, ChapterListElement chapterList, HorizontalListViewCallback callback) {
        super(activity);
        this.activity = activity;
        this.chapterIndex = chapterIndex;
        this.chapterList = chapterList;
        this.callback = callback;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Uses the chapter layout, which gets a title and a date. The titleView field stays null
        // in this row.
        layoutInflater.inflate(R.layout.select_chapter_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        leftArrow = (ImageView) findViewById(R.id.hlv_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.hlv_right_arrow);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);

        TextView titleTxt = (TextView) findViewById(R.id.tv_chapter_title);
        TextView dateTxt = (TextView) findViewById(R.id.tv_chapter_date);

        titleTxt.setText(chapterList.getNameTh());
        // formatDate gives an empty string when the date does not parse.
        dateTxt.setText(formatDate(chapterList.getDate()));

        // Swaps in the child-style arrow images used by chapter rows.
        leftArrow.setImageResource(R.drawable.v_scroll_left_child);
        rightArrow.setImageResource(R.drawable.v_scroll_right_child);

        // The same one-time left-arrow sizing as in the cover constructor.
        final RelativeLayout scrollBarContainer = (RelativeLayout) findViewById(R.id.scroll_bar_container);
        try {
            ViewTreeObserver vto = scrollBarContainer.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollBarContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = scrollBarContainer.getHeight();
                        android.view.ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
                        params.height = height;
                        leftArrow.setLayoutParams(params);
                    }
                });
            }
        } catch (Exception e) {}

        listView.setOnScrollListener(new onHorizontalListScroll(HorizontalListView.this));
        // Items come from the chapter's content list, so tap positions index that list.
        ChapterRowHListAdapter chapterListAdapter = new ChapterRowHListAdapter(activity, HorizontalListView.this, chapterList.getChapterItemWithAdsElement().getContentList());
        listView.setAdapter(chapterListAdapter);
    }

    //GenreHListAdapter type
    public HorizontalListView(Activity activity, int rowType, ArrayList<MainPageElement> mainPages) {
        super(activity);
        this.activity = activity;
        this.rowType = rowType;
        this.mainPages = mainPages;

        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Uses the genre layout. No arrows are bound and no scroll listener is set.
        layoutInflater.inflate(R.layout.genre_selection_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);
        titleView = (TextView) findViewById(R.id.title);
        moreLayout.setVisibility(GONE);
        titleView.setVisibility(GONE);
        // Removes index 1 from the caller's own list object, so the caller sees the shorter list
        // and tap positions index it: for example, [A, B, C] becomes [A, C]. A list with fewer
        // than two entries throws IndexOutOfBoundsException.
        mainPages.remove(1);
        // With any rowType other than -1, no adapter is set and the row stays empty.
        if(rowType == -1) {
            GenreHListAdapter adapter = new GenreHListAdapter(activity, HorizontalListView.this, mainPages);
            listView.setAdapter(adapter);
        }
    }

    //TVCoverSingleRowHListAdapter type
    public HorizontalListView(Activity activity, CategoryElement category, ArrayList<TVChannelElement> tvChannels, HorizontalListViewCallback callback) {
        super(activity);
        this.activity = activity;
        this.category = category;
        this.tvChannels = tvChannels;
        this.callback = callback;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.horizontal_lis_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        titleView = (TextView) findViewById(R.id.title);
        leftArrow = (ImageView) findViewById(R.id.hlv_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.hlv_right_arrow);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);

        // The same one-time left-arrow sizing as in the cover constructor.
        final RelativeLayout scrollBarContainer = (RelativeLayout) findViewById(R.id.scroll_bar_container);
        try {
            ViewTreeObserver vto = scrollBarContainer.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollBarContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = scrollBarContainer.getHeight();
                        android.view.ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
                        params.height = height;
                        leftArrow.setLayoutParams(params);
                    }
                });
            }
        } catch (Exception e) {}

        statManager = StatManager.getINSTANCE(activity);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A title tap opens the TV fragment with no arguments.
                PushPopManager.getINSTANCE(activity).nextTo(Constant.FragmentTag.TAG_TV, null, PushPopManager.TRANSITION_OPEN);
            }
        });
        titleView.setText(category.getNameTh());

        listView.setOnScrollListener(new onHorizontalListScroll(HorizontalListView.this));
        // The adapter is built on the channel list, so tap positions index that list.
        TVCoverSingleRowHListAdapter tvSingleRowHListAdapter = new TVCoverSingleRowHListAdapter(activity, HorizontalListView.this, tvChannels);
        listView.setAdapter(tvSingleRowHListAdapter);
    }

    //ChapterRowHListAdapter type for sub chapters
    public HorizontalListView(Activity activity, ChapterListElement chapterList, HorizontalListViewCallback callback) {
        super(activity);
        this.activity = activity;
        // This constructor takes no chapterIndex parameter, so the field keeps its default of -1,
        // and taps report -1 as the parent index.
        this.chapterIndex = chapterIndex;
        this.chapterList = chapterList;
        this.callback = callback;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Uses the sub-chapter layout. No title or date is set here.
        layoutInflater.inflate(R.layout.select_sub_chapter_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        leftArrow = (ImageView) findViewById(R.id.hlv_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.hlv_right_arrow);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);

        leftArrow.setImageResource(R.drawable.v_scroll_left_child);
        rightArrow.setImageResource(R.drawable.v_scroll_right_child);

        // The same one-time left-arrow sizing as in the cover constructor.
        final RelativeLayout scrollBarContainer = (RelativeLayout) findViewById(R.id.scroll_bar_container);
        try {
            ViewTreeObserver vto = scrollBarContainer.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollBarContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = scrollBarContainer.getHeight();
                        android.view.ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
                        params.height = height;
                        leftArrow.setLayoutParams(params);
                    }
                });
            }
        } catch (Exception e) {}

        listView.setOnScrollListener(new onHorizontalListScroll(HorizontalListView.this));
        ChapterRowHListAdapter chapterListAdapter = new ChapterRowHListAdapter(activity, HorizontalListView.this, chapterList.getChapterItemWithAdsElement().getContentList());
        listView.setAdapter(chapterListAdapter);
    }

    //RelateRowHListAdapter type
    public HorizontalListView(Activity activity, ArrayList<ContentTopicElement> topics, boolean openInPlayer) {
        super(activity);
        this.activity = activity;
        this.topics = topics;
        this.openInPlayer = openInPlayer;
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.horizontal_lis_view_model, this, true);
        listView = (HListView)findViewById(R.id.hlistview);
        titleView = (TextView) findViewById(R.id.title);
        leftArrow = (ImageView) findViewById(R.id.hlv_left_arrow);
        rightArrow = (ImageView) findViewById(R.id.hlv_right_arrow);
        moreLayout = (RelativeLayout) findViewById(R.id.more_layout);

        // The title comes from the related-videos string resource, not from a category name, and
        // no title click is set.
        titleView.setText(activity.getResources().getString(R.string.video_related));

        // The same one-time left-arrow sizing as in the cover constructor.
        final RelativeLayout scrollBarContainer = (RelativeLayout) findViewById(R.id.scroll_bar_container);
        try {
            ViewTreeObserver vto = scrollBarContainer.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollBarContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int height = scrollBarContainer.getHeight();
                        android.view.ViewGroup.LayoutParams params = leftArrow.getLayoutParams();
                        params.height = height;
                        leftArrow.setLayoutParams(params);
                    }
                });
            }
        } catch (Exception e) {}

        listView.setOnScrollListener(new onHorizontalListScroll(HorizontalListView.this));
        RelateRowHListAdapter adapter = new RelateRowHListAdapter(activity, HorizontalListView.this, topics);
        listView.setAdapter(adapter);
    }

    /**
     * Runs for each tap an adapter reports, with position indexing whichever list this row was
     * built from. It fills a bundle and then does one of these: sets a fragment tag that is pushed
     * at the end, starts an activity, sends a broadcast or calls the callback.
     */
    @Override
    public void onItemClickListener(View v, int position) {
        playSoundEffect(SoundEffectConstants.CLICK);
        // Fetched again here because the chapter, genre, sub-chapter and related constructors
        // never set it.
        statManager = StatManager.getINSTANCE(activity);

        // With no network, only the sorry dialog is shown and nothing else happens.
        if(!NetworkUtil.isNetworkAvailable(activity)) {
            showSorryDialog(getResources().getString(R.string.no_connection));
        } else {
            // An empty tag means no fragment push at the end. Branches that act on their own leave
            // it empty.
            String tag = "";
            Bundle bundle = new Bundle();
            // The search view is told to close before any navigation.
            activity.sendBroadcast(new Intent(MainActivity.SEARCH_VIEW_CLOSE));
            // Cover, radio and TV rows all store a category, so they enter here first. The radio
            // and TV checks below run only when the category's detail list is null.
            if(category != null) {
                if (category.getContentDetailElements() != null) {
                    // Every item tap puts the item's Thai name in as the title, whatever happens
                    // next.
                    bundle.putString(Constant.CONTENT_PARAM.TITLE, category.getContentDetailElements().get(position).getNameTh());

                    // An item with a null or empty season id opens the content list by its content
                    // id.
                    if (TextUtils.isEmpty(category.getContentDetailElements().get(position).getContentSeasonId())) {
                        statManager.sendStatAction("HomeContent", "Click", "SeeMore_" + category.getContentDetailElements().get(position).getNameTh());
                        bundle.putString(Constant.CONTENT_PARAM.CONTENT_ID, category.getContentDetailElements().get(position).getContentId());
                        tag = Constant.FragmentTag.TAG_CONTENT_LIST;
                    } else {
                        // Otherwise the season id and thumbnail are added, and the item's ad flag
                        // or the category's content type chooses the action.
                        bundle.putString(Constant.CONTENT_PARAM.CONTENT_SEASON_ID, category.getContentDetailElements().get(position).getContentSeasonId());
                        bundle.putString(Constant.CONTENT_PARAM.THUMBNAIL, category.getContentDetailElements().get(position).getThumbnail());

                        // For a native ad item, the click is reported to the ad object when one
                        // exists, and the season id string is opened as a URI with ACTION_VIEW.
                        // The tag stays empty, so no fragment is pushed.
                        if (category.getContentDetailElements().get(position).isNativeAds()) {
                            statManager.sendStatAction("HomeContent", "Click", "ADS_" + category.getContentDetailElements().get(position).getNameTh());
                            IMNative imNative = category.getContentDetailElements().get(position).getInMobiNativeAd();
                            if(imNative != null) {
                                imNative.handleClick(null);
                            }
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(category.getContentDetailElements().get(position).getContentSeasonId())));

                        } else if (category.getContentType().equalsIgnoreCase(Constant.CONTENT_TYPE.CONTENT_SERIES)) {
                            statManager.sendStatAction("HomeContent", "Click", category.getContentDetailElements().get(position).getNameTh());
                            // Series open the chapter list fragment, whose bundle already holds
                            // the season id, thumbnail and title. This type check ignores case,
                            // while the single-chapter check below does not.
                            tag = Constant.FragmentTag.TAG_SELECT_CHAPTER_LIST;

                        } else if(category.getContentType().equals(Constant.CONTENT_TYPE.CONTENT_SINGLE_CHAPTER)) {
                            statManager.sendStatAction("HomeContent", "Click", category.getContentDetailElements().get(position).getNameTh());
                            // No fragment is pushed for a single chapter. A detail object is built
                            // from the category's name and description, the item's director and
                            // writer and a fixed Thai update text. It is nested under MORE_INFO as
                            // justDetail, and the whole bundle goes to the callback. Any other
                            // content type does nothing further.
                            Bundle detailBundle = new Bundle();
                            ContentItemPageElement detail = new ContentItemPageElement();
                            detail.setNameTh(category.getNameTh());
                            detail.setUpdate("ไม่มีข้อมูล");
                            detail.setDetail(category.getDescription());
                            detail.setDirector(category.getContentDetailElements().get(position).getDirector());
                            detail.setWriter(category.getContentDetailElements().get(position).getWriter());
                            detailBundle.putSerializable("justDetail", detail);
                            bundle.putBundle(Constant.CONTENT_PARAM.MORE_INFO, detailBundle);
                            callback.onMainPageSubChapterCallback(position, bundle);

                        }
                    }
                } else if(radioStations != null) {
                    // A station with a frequency is playable. An entry with a null frequency acts
                    // as a see-more item that opens the radio fragment.
                    if(radioStations.get(position).getFrequency() != null) {
                        statManager.sendStatAction("HomeContent", "Click", radioStations.get(position).getTitle());
                        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(activity);
                        // The stored listen id decides the broadcast: -1 sends START, a different
                        // id sends STATION_CHANGE, and the same id sends nothing. For example,
                        // with 5 stored, tapping station 5 sends nothing, while tapping station 7
                        // sends a change and stores 7.
                        if(sharedPrefManager.getRadioListenId() == -1) {
                            Intent intent = new Intent(RadioService.START_ACTION);
                            intent.putExtra(RadioService.radioContentItem, radioStations.get(position));
                            activity.sendBroadcast(intent);
                        } else if(radioStations.get(position).getId() != sharedPrefManager.getRadioListenId()) {
                            Intent intent = new Intent(RadioService.STATION_CHANGE_ACTION);
                            intent.putExtra(RadioService.radioContentItem, radioStations.get(position));
                            activity.sendBroadcast(intent);
                        }
                        // Stored after the broadcast so that the next tap compares against this
                        // station.
                        sharedPrefManager.setRadioListenId(radioStations.get(position).getId());

                    } else {
                        tag = Constant.FragmentTag.TAG_RADIO;
                        statManager.sendStatAction("HomeContent", "Click", "SeeMore_" + "วิทยุออนไลน์");
                    }
                } else if(tvChannels != null) {
                    // A channel with a title goes to the callback by position. An entry with a
                    // null title acts as the see-more item for the TV fragment.
                    if(tvChannels.get(position).getTitle() != null) {
                        statManager.sendStatAction("HomeContent", "Click", tvChannels.get(position).getTitle());
                        callback.onTvCallback(position);
                    } else {
                        tag = Constant.FragmentTag.TAG_TV;
                        statManager.sendStatAction("HomeContent", "Click", "SeeMore_" + "ทีวีออนไลน์");
                    }
                }
            } else if(mainPages != null) {
                // Positions here index the list after the constructor removed entry 1. Radio and
                // TV online types open their own fragments; any other type opens the content list
                // with the category id, name and type.
                if(mainPages.get(position).getCategoryElement().getContentType().equalsIgnoreCase(Constant.CONTENT_TYPE.CONTENT_RADIO_ONLINE)) {
                    tag = Constant.FragmentTag.TAG_RADIO;
                    statManager.sendStatAction("HomeContent", "Click", "วิทยุออนไลน์");
                } else if(mainPages.get(position).getCategoryElement().getContentType().equalsIgnoreCase(Constant.CONTENT_TYPE.CONTENT_TV_ONELINE)) {
                    tag = Constant.FragmentTag.TAG_TV;
                    statManager.sendStatAction("HomeContent", "Click", "ทีวีออนไลน์");
                } else {
                    bundle.putString(Constant.CONTENT_PARAM.CONTENT_ID, mainPages.get(position).getCategoryElement().getId());
                    bundle.putString(Constant.CONTENT_PARAM.TITLE, mainPages.get(position).getCategoryElement().getNameTh());
                    bundle.putString(Constant.CONTENT_PARAM.CONTENT_TYPE, mainPages.get(position).getCategoryElement().getContentType());
                    statManager.sendStatAction("HomeContent", "Click", mainPages.get(position).getCategoryElement().getNameTh());
                    tag = Constant.FragmentTag.TAG_CONTENT_LIST;
                }
            } else if(chapterList != null) {
                // Chapter and sub-chapter rows report chapterIndex and the tapped position to the
                // callback.
                callback.onHorizontalListViewCallback(chapterIndex, position);
            } else if(topics != null) {
                bundle.putString(Constant.CONTENT_PARAM.CONTENT_SEASON_ID, topics.get(position).getContentSeasonId());
                bundle.putString(Constant.CONTENT_PARAM.THUMBNAIL, topics.get(position).getThumbnail());
                bundle.putString(Constant.CONTENT_PARAM.TITLE, topics.get(position).getNameTh());

                // In the player, the bundle starts the player activity. Elsewhere, the chapter
                // list fragment is pushed first and the current activity is finished after that.
                if (openInPlayer) {
                    ActivityManager.getInstance().intentWithBundle(activity, ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, true, bundle);
                } else {
                    PushPopManager.getINSTANCE(activity).nextTo(Constant.FragmentTag.TAG_SELECT_CHAPTER_LIST, bundle, PushPopManager.TRANSITION_SLIDE_NEXT);
                    activity.finish();
                }
            }

            // One shared push, with the slide-next transition, for every branch that set a tag.
            if(!TextUtils.isEmpty(tag)) {
                PushPopManager.getINSTANCE(activity).nextTo(tag, bundle, PushPopManager.TRANSITION_SLIDE_NEXT);
            }
        }
    }

    /**
     * Right edge of the child at the given index among the currently attached views. If that
     * lookup throws, for example when the child is missing, it falls back to the previous index,
     * and to 0 when no child from index 0 up is attached.
     */
    int getChildRight(int position) {
        int right;
        try {
            right = listView.getChildAt(position).getRight();
        } catch (Exception e) {
            // Example: with two attached children, a call for index 3 finds getChildAt(3) null and
            // throws, index 2 throws the same way, and child 1's right edge is returned.
            right = position > 0 ? getChildRight(position - 1) : 0;
        }
        return right;
    }

    /**
     * Parses a yyyy-MM-dd string and writes it as day, abbreviated Thai month name and two-digit
     * year, then upper-cases the result with the root locale. Only ParseException is caught, and
     * it yields an empty string. A new formatter is made on each call.
     */
    private String formatDate(String dateFromParam) {
        String dateStr = "";
        try {
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDate.parse(dateFromParam);

            simpleDate = new SimpleDateFormat("dd MMM yy", new Locale("th", "th"));
            dateStr = simpleDate.format(date).toUpperCase(Locale.ROOT);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * Shows a cancelable dialog with a fixed Thai title, the given message, a confirm text and a
     * null cancel text.
     */
    public void showSorryDialog(String errMsg) {
        CustomTwoWaysDialog dialog = new HorizontalListConfirmDialog(HorizontalListView.this, activity, true, true, "ขออภัย", errMsg, "ตกลง", null);
        dialog.show();
    }

    /**
     * Implemented by the row's owner. Chapter and sub-chapter rows call
     * onHorizontalListViewCallback, single-chapter category items call
     * onMainPageSubChapterCallback with the prepared bundle, and titled TV channel items call
     * onTvCallback.
     */
    public interface HorizontalListViewCallback {
        public void onHorizontalListViewCallback(int parentIndex, int index);
        public void onMainPageSubChapterCallback(int index, Bundle bundle);
        public void onTvCallback(int index);
    }

    /**
     * Scroll listener set by every row type except the genre row. It holds the row so it can reach
     * the row's list, arrows and more layout.
     */
    public static class onHorizontalListScroll implements AbsHListView.OnScrollListener {

        final HorizontalListView horizontalListView;

        public onHorizontalListScroll(HorizontalListView horizontalListView) {
            this.horizontalListView = horizontalListView;
        }

        @Override
        public void onScrollStateChanged(AbsHListView view, int scrollState) {}

        @Override
        public void onScroll(AbsHListView view, int firstVisiblePosition, int visibleItemCount, int totalItemCount) {
            // The check is posted to the list's message queue, so it runs after this callback
            // returns rather than during the scroll dispatch.
            horizontalListView.listView.post(new Runnable() {
                @Override
                public void run() {
                    int firstVisibleItem = horizontalListView.listView.getFirstVisiblePosition();
                    int lastVisibleItem = horizontalListView.listView.getLastVisiblePosition();
                    int childCount = horizontalListView.listView.getChildCount();
                    int listWidth = horizontalListView.listView.getWidth();
                    // These are the right edges of children 0 and 1. With one attached child,
                    // getChildRight(1) falls back to child 0, which makes widthEach 0; with no
                    // children, both values are 0.
                    int right = horizontalListView.getChildRight(0);
                    int left = horizontalListView.getChildRight(1);
                    int widthEach = right - left;

                    // The right arrow shows when the space right of child 0 exceeds widthEach at
                    // the start of the list, or exceeds twice widthEach once scrolled past item 0.
                    if (((firstVisibleItem == 0) && ((listWidth - right) > widthEach)) || (firstVisibleItem > 0 && ((listWidth - right) > (widthEach * 2)))) {
                        horizontalListView.rightArrow.setVisibility(VISIBLE);
                    } else {
                        horizontalListView.rightArrow.setVisibility(GONE);
                    }

                    // The left arrow shows only after scrolling past item 0 and while the last
                    // visible adapter position is below the last child index.
                    if (lastVisibleItem < (childCount - 1) && firstVisibleItem > 0) {
                        horizontalListView.leftArrow.setVisibility(VISIBLE);
                    } else {
                        horizontalListView.leftArrow.setVisibility(GONE);
                    }

                    // moreLayout is null only when a layout has no more_layout view. It shows while
                    // adapter items lie past the last visible one.
                    if(horizontalListView.moreLayout != null) {
                        if(lastVisibleItem < (horizontalListView.listView.getCount() - 1)) {
                            horizontalListView.moreLayout.setVisibility(VISIBLE);

                        } else {
                            horizontalListView.moreLayout.setVisibility(GONE);
                        }
                    }
                }
            });
        }
    }
}
