/*
 * Shows radio stations in a sticky-header grid, fetched page by page from the radio API, and
 * starts or switches playback by broadcast when a station is tapped. loadStations needs an access
 * token in sPref: with none it asks for one, and the token reply stores it and calls loadStations
 * again. A station array reply is parsed into RadioStationElement objects and appended by
 * showStations, which binds the adapter on a first load or refreshes it in place for later pages.
 * The offset field is shared by loadStations, the result and error handlers and onScrollEnded, and
 * decides which page is asked for next. A receiver registered in onActivityCreated and removed in
 * onDestroy listens for the service's close and play-tab actions.
 */
package com.telneno.thaitvplus.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.adapter.RadioGridContentAdapter;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.RadioStationLinkElement;
import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.manager.Constant.APICODE;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.APIRequestTask.APIRequestCallbacks;
import com.telneno.thaitvplus.task.CustomRadioGeneratorTask.CustomViewGeneratorCallbacks;
import com.telneno.thaitvplus.util.DeviceUtil;
import com.telneno.thaitvplus.util.ViewUtil;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadioGridListFragment extends BaseFragment implements
        OnScrollListener, RadioGridContentAdapter.ItemButtonCallback, APIRequestCallbacks, CustomViewGeneratorCallbacks {

    private ProgressBar progressBar;
    private StickyGridHeadersGridView gridView;
    RadioGridContentAdapter adapter;
    FrameLayout loadingFooter;

    /**
     * Every page received is appended here, and this one list is handed whole to the adapter;
     * click positions index straight into it.
     */
    private ArrayList<RadioStationElement> stations = new ArrayList<>();

    /**
     * Start index sent as OFFSET with the next station request; onScrollEnded raises it by
     * Constant.OFFSET.OFFSET_CHANNEL, a failed later page lowers it by the same step, and a short
     * page pulls it back.
     */
    private int offset = 0;
    /**
     * Sent as LIMIT with each station request, and also used to work out how far a short page
     * moves the offset back.
     */
    private int pageSize = 30;

    /**
     * Cleared at the start of every request; the scroll check tests it together with reachedEnd.
     */
    boolean canLoadMore = false;
    /**
     * True from onScrollEnded until showStations or onAPIRequestError runs; onAPIRequestError also
     * reads it to know the offset was raised for this request.
     */
    boolean isLoadingMore = false;
    /**
     * Delay in milliseconds before showStations runs RadioGridReadyRunnable.
     */
    private int refreshDelay = 500;

    /**
     * Set once a page arrives whose count differs from Constant.OFFSET.OFFSET_CHANNEL; no code
     * here sets it back to false.
     */
    private boolean reachedEnd = false;
    private BroadcastReceiver stateReceiver;
    /**
     * While true, recreateAdapter defers its rebuild; showStations sets it false each time a page
     * is shown.
     */
    private boolean isAdapterBusy = false;
    /**
     * Marks a rebuild asked for but not done, because recreateAdapter deferred or threw during a
     * configuration change; the next first-load pass of showStations carries it out.
     */
    private boolean pendingRecreate = false;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.grid_content_list,
                container, false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        gridView = (StickyGridHeadersGridView) rootView
                .findViewById(R.id.gridView);
        loadingFooter = (FrameLayout) rootView.findViewById(R.id.load_more);
        // The width is computed from the activity for the current screen; recreateAdapter computes
        // it again after a configuration change.
        int columnWidth = ViewUtil.getCalculatedCoverItemSquareWidth(getActivity());

        gridView.setColumnWidth(columnWidth);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mStatManager.sendStatScrennName("Category");
        // The fragment must be created with an arguments Bundle, since getArguments() returns null
        // otherwise.
        mStatManager.sendStatAction("CategoryView", "View", getArguments().getString(Constant.CONTENT_PARAM.TITLE));
        setTitle("วิทยุออนไลน์");
        gridView.setOnScrollListener(this);
        adapter = new RadioGridContentAdapter(getActivity(), this);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired on the
        // same activity; a view made again on return from the back stack registers no second one.
        if (stateReceiver == null) {
            registerStateReceiver();
        }
        // Runs after the adapter is built, because showStations can reach adapter.setItems.
        loadStations();

    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /**
     * Stores nothing itself: the reply returns through onAPIRequestResultObject with
     * ACCESS_TOKEN_THAI_RADIO, which saves the token and calls loadStations.
     */
    private void requestAccessToken() {
        List<NameValuePair> params = new ArrayList<>();

        params.add(new BasicNameValuePair(Constant.THAI_RADIO_PARAM.DEVICE_OS, Constant.Application.DEVICE_OS));
        params.add(new BasicNameValuePair(Constant.THAI_RADIO_PARAM.SECRET_KEY, Constant.Application.SECRET_KEY_RADIO));

        new APIRequestTask(Constant.APICODE.ACCESS_TOKEN_THAI_RADIO, getActivity(),
                this, Constant.Link.URL_GET_ACCESS_TOKEN_THAI_RADIO, params, false).execute();
    }

    /**
     * With no stored token the page request is replaced by a token request whose reply calls this
     * method again; with one, e.g. offset 30, it sends OFFSET=30, LIMIT=30 and ORDER=desc.
     */
    final void loadStations() {
        if (sPref.getAccessTokenThaiRadio() == null) {
            requestAccessToken();
        } else {
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair(Constant.THAI_RADIO_PARAM.ACCESS_TOKEN, sPref.getAccessTokenThaiRadio()));
            params.add(new BasicNameValuePair(Constant.THAI_RADIO_PARAM.ORDER, "desc"));
            params.add(new BasicNameValuePair(Constant.THAI_RADIO_PARAM.OFFSET, String.valueOf(getCurrentOffset())));
            params.add(new BasicNameValuePair(Constant.THAI_RADIO_PARAM.LIMIT, String.valueOf(pageSize)));

            new APIRequestTask(Constant.APICODE.RADIO_STATION, getActivity(),
                    this, Constant.Link.URL_GET_RADIO_STATION, params, false).execute();
        }

    }

    public void setCurrentOffset(int offset) {
        this.offset = offset;
    }

    public int getCurrentOffset() {
        return offset;
    }

    @Override
    public void onAPIRequestStart(int apiCode) {
        // Load-more stays off while a request runs; RadioGridReadyRunnable turns it back on.
        canLoadMore = false;
    }

    @Override
    public void onAPIRequestResultObject(int apiCode, JSONObject json) {
        String access_token = null;
        if (apiCode == APICODE.RADIO_STATION) {
            // An object reply to the station request leads to a new access token request
            requestAccessToken();
        } else if (apiCode == APICODE.ACCESS_TOKEN_THAI_RADIO) {
            // The token request keeps the offset untouched, so the same page is asked for again;
            // if the reply lacks the token key the JSONException is printed and no station load
            // follows.
            try {
                access_token = json.getString(Constant.JSON.ACCESS_TOKEN);
                sPref.setAccessTokenThaiRadio(access_token);
                loadStations();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAPIRequestResultArray(int apiCode, JSONArray json) {
        if (apiCode == APICODE.RADIO_STATION) {

            // A page whose count equals Constant.OFFSET.OFFSET_CHANNEL leaves the offset as it is;
            // any other count marks the end and moves the offset.
            if (json.length() != Constant.OFFSET.OFFSET_CHANNEL) {

                reachedEnd = true;

                // Worked example with pageSize 30: offset 60 and 12 stations returned gives 60 -
                // (30 - 12) = 42; at offset 0 the offset becomes the count itself, e.g. 12.
                if (getCurrentOffset() != 0) {
                    setCurrentOffset(getCurrentOffset()
                            - (pageSize - json.length()));
                } else {
                    setCurrentOffset(json.length());
                }

            }
            // A missing field in any station aborts the whole page: showStations is skipped and
            // none of that page's stations are added.
            try {
                showStations(parseStations(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAPIRequestError(int apiCode) {
        // A failed request ends the load; a later page's offset goes back for the next try.
        progressBar.setVisibility(View.INVISIBLE);
        hideFooter();
        if (isLoadingMore) {
            setCurrentOffset(getCurrentOffset() - Constant.OFFSET.OFFSET_CHANNEL);
            isLoadingMore = false;
        }
    }

    @Override
    public void onCustomViewGeneratorStart() {

    }

    @Override
    public void onCustomRadioGeneratorFinish(
            ArrayList<RadioStationElement> customViewElements) {
        // Generator results take the same append-and-bind path as parsed API pages.
        showStations(customViewElements);

    }

    @Override
    public void onCustomViewGeneratorError() {
        Log.v("RadioGridListFragment", "onCustomViewGeneratorError");

        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Appends before deciding how to bind, so both the first-load and load-more branches hand the
     * adapter the full list.
     */
    private void showStations(ArrayList<RadioStationElement> customViewElements) {
        stations.addAll(customViewElements);
        isAdapterBusy = false;

        Handler handler = new Handler();
        // The handler posts on the thread that calls showStations, and the runnable runs
        // refreshDelay milliseconds after the list has grown.
        handler.postDelayed(new RadioGridReadyRunnable(this), refreshDelay);

        progressBar.setVisibility(View.INVISIBLE);

        hideFooter();

        // The decision rests on the offset already updated by onAPIRequestResultArray or
        // onScrollEnded; a short first page also moves the offset, so a grid not yet bound is a
        // first load.
        boolean isLoadMore = !(getCurrentOffset() == 0) && gridView.getAdapter() != null;

        if (!isLoadMore) {
            // A deferred rebuild is carried out here; pendingRecreate is cleared first and
            // recreateAdapter sets it again if it defers once more.
            if (adapter == null || pendingRecreate) {
                pendingRecreate = false;
                recreateAdapter();
            } else {
                // The grid is bound only once; a later first-load pass with an adapter already set
                // changes nothing.
                if (gridView.getAdapter() == null) {
                    adapter.setBanner(true);
                    gridView.setAreHeadersSticky(false);
                    adapter.setItems(stations);
                    gridView.setAdapter(adapter);
                }
            }

        } else {
            // Later pages pass the whole list again, then the first visible position so the
            // adapter can refresh around it.
            adapter.setItems(stations);
            adapter.updateItems(gridView.getFirstVisiblePosition());
        }
        isLoadingMore = false;
    }

    /**
     * With no station stored (-1) the service gets START_ACTION; a different station gets
     * STATION_CHANGE_ACTION; tapping the stored one sends neither, though RADIO_CLICK is still
     * sent below.
     */
    @Override
    public void onItemClickListener(int position) {
        mStatManager.sendStatAction("CategoryContent", "Click", stations.get(position).getTitle());

        if (sPref.getRadioListenId() == -1) {
            Intent intent = new Intent(RadioService.START_ACTION);
            intent.putExtra(RadioService.radioContentItem, stations.get(position));
            getActivity().sendBroadcast(intent);
        } else {
            if (stations.get(position).getId() != sPref.getRadioListenId()) {
                Intent intent = new Intent(RadioService.STATION_CHANGE_ACTION);
                intent.putExtra(RadioService.radioContentItem, stations.get(position));
                getActivity().sendBroadcast(intent);
            }
        }
        // The tapped id is stored in every case, so onRadioStopped resetting it to -1 is what lets
        // the next tap send START_ACTION again.
        sPref.setRadioListenId(stations.get(position).getId());


        // Phones refresh the adapter at once; tablets refresh it 500 ms later through
        // RadioGridAdapterUpdater.
        if (!DeviceUtil.isTablet(getActivity())) {
            adapter.updateAdapter();
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new RadioGridAdapterUpdater(this), 500);
        }

        getActivity().sendBroadcast(new Intent(MainActivity.RADIO_CLICK));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Whenever the last item is visible, bottom padding is brought in line with the play tab
        // height that sPref holds.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            updatePadding();
        }
        if (!reachedEnd && canLoadMore
                && ((firstVisibleItem + visibleItemCount) == totalItemCount)) {

        }

    }

    /**
     * Grid and footer get the same bottom padding: the stored play tab height while the tab shows,
     * zero otherwise.
     */
    private void updatePadding() {
        if (sPref.getIsTabPlayShow()) {
            gridView.setPadding(0, 0, 0, sPref.getPlayTabHeight());
            loadingFooter.setPadding(0, 0, 0, sPref.getPlayTabHeight());
        } else {
            gridView.setPadding(0, 0, 0, 0);
            loadingFooter.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The isLoadingMore guard prevents a second page request until showStations, or a failed
     * request, clears the flag.
     */
    public void onScrollEnded() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            // The footer slides in before the request is posted, and hideFooter animates it out
            // when the page is shown or fails.
            loadingFooter.setAnimation(AnimationUtils.loadAnimation(
                    getActivity(), R.anim.gallery_menu_in));
            loadingFooter.setVisibility(View.VISIBLE);
            // The offset is raised before the request; onAPIRequestError subtracts the same step
            // if this page fails.
            setCurrentOffset(getCurrentOffset() + Constant.OFFSET.OFFSET_CHANNEL);

            Handler handler = new Handler();
            handler.post(new RadioGridRefresher(this));
        }
    }

    private void hideFooter() {
        // Only a visible footer is animated out, with HideOnAnimationEndListener attached; if
        // loading the animation throws, the footer is set to GONE at once.
        if (loadingFooter.getVisibility() == View.VISIBLE) {
            try {
                Animation out = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.gallery_menu_out);
                out.setAnimationListener(new HideOnAnimationEndListener(this));
                loadingFooter.startAnimation(out);
            } catch (Exception e) {
                loadingFooter.setVisibility(View.GONE);
            }
        }
    }

    private void registerStateReceiver() {
        IntentFilter channelFilter = new IntentFilter();
        // Matches only the service's close and play-tab actions, and only when sent with the
        // default category.
        channelFilter.addCategory(Intent.CATEGORY_DEFAULT);

        channelFilter.addAction(RadioService.CLOSE_ACTION);
        channelFilter.addAction(RadioService.TAB_PLAY_OPEN_ACTION);

        stateReceiver = new RadioControlReceiver(this);
        getActivity().registerReceiver(stateReceiver, channelFilter);
    }


    /**
     * Resets the listen id to -1, the value onItemClickListener reads as nothing playing, then
     * redraws the items.
     */
    final void onRadioStopped() {
        updatePadding();
        sPref.setRadioListenId(-1);
        adapter.notifyDataSetChanged();
    }

    final void refreshPadding() {
        updatePadding();
    }

    /**
     * Every listed key is required: getString, getInt and getDouble throw JSONException on a
     * missing key, which ends the parse.
     */
    private ArrayList<RadioStationElement> parseStations(JSONArray jsonArray)
            throws JSONException {
        ArrayList<RadioStationElement> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonChannel = jsonArray.getJSONObject(i);
            // Each station must carry a genre object; only its title is copied to the element.
            JSONObject jsonObjectGenre = jsonChannel.getJSONObject("genre");
            String genre_title = jsonObjectGenre.getString("title");
            RadioStationElement radioStationElement = new RadioStationElement();
            radioStationElement.setStationStatusDateline(jsonChannel.getString("station_status_dateline"));
            radioStationElement.setStatus(jsonChannel.getInt("status"));
            radioStationElement.setRatingScore(jsonChannel.getDouble("rating_score"));
            radioStationElement.setImage(jsonChannel.getString("image"));
            radioStationElement.setFrequency(jsonChannel.getString("frequency"));
            radioStationElement.setDisplayOrder(jsonChannel.getInt("display_order"));
            radioStationElement.setId(jsonChannel.getInt("id"));
            radioStationElement.setTitle(jsonChannel.getString("title"));
            radioStationElement.setUpdatedAt(jsonChannel.getString("updated_at"));
            radioStationElement.setOnlineUser(jsonChannel.getInt("online_user"));
            radioStationElement.setRatingCount(jsonChannel.getInt("rating_count"));
            radioStationElement.setCreatedAt(jsonChannel.getString("created_at"));
            radioStationElement.setStationStatus(jsonChannel.getString("station_status"));
            radioStationElement.setStationType(jsonChannel.getString("station_type"));
            radioStationElement.setGenreTitle(genre_title);

            // Each station must carry a radio_station_link array; an empty array gives an element
            // with an empty link list.
            JSONArray jsonRadioStationLinkList = jsonChannel.getJSONArray("radio_station_link");
            ArrayList<RadioStationLinkElement> linkRadioStationElementList = new ArrayList<>();
            for (int j = 0; j < jsonRadioStationLinkList.length(); j++) {
                RadioStationLinkElement radioStationLinkElement = new RadioStationLinkElement();
                JSONObject jsonRadioLink = jsonRadioStationLinkList
                        .getJSONObject(j);
                radioStationLinkElement.setQulity(jsonRadioLink.getString("quality"));
                radioStationLinkElement.setCreateAt(jsonRadioLink.getString("created_at"));
                radioStationLinkElement.setUpdated_at(jsonRadioLink.getString("updated_at"));
                radioStationLinkElement.setRadiostationId(jsonRadioLink.getInt("radiostation_id"));
                radioStationLinkElement.setLink(jsonRadioLink.getString("link"));
                linkRadioStationElementList.add(radioStationLinkElement);
            }
            radioStationElement.setRadioStationLinkList(linkRadioStationElementList);
            list.add(radioStationElement);
        }
        return list;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Rebuilds before passing the change on; if the rebuild throws, it is left to the next
            // first load through pendingRecreate.
            recreateAdapter();
        } catch (Exception e) {
            pendingRecreate = true;
        }

        super.onConfigurationChanged(newConfig);
    }

    private void recreateAdapter() {
        // The first visible position is taken before the swap and restored with setSelection, so
        // the grid shows the same items after the rebuild.
        int currentPosition = gridView.getFirstVisiblePosition();

        int columnWidth = ViewUtil.getCalculatedCoverItemSquareWidth(getActivity());

        gridView.setColumnWidth(columnWidth);

        // A null adapter or a busy one defers the rebuild to showStations through pendingRecreate.
        if (adapter != null && !isAdapterBusy) {
            adapter = null;
            adapter = new RadioGridContentAdapter(getActivity(), this);
            adapter.setBanner(true);
            gridView.setAreHeadersSticky(false);
            adapter.setItems(stations);
            gridView.setAdapter(adapter);
            gridView.setSelection(currentPosition);
            pendingRecreate = false;
        } else {
            pendingRecreate = true;
        }

    }


}
