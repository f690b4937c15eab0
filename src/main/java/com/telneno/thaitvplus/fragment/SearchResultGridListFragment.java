/*
 * Runs a content search for the keyword passed in the fragment arguments and shows the hits in a
 * grid, opening a tapped item either in the player activity or in a chapter list. The raw keyword
 * is appended to Link.URL_SEARCH for the request, while a URL-decoded copy feeds the statistics
 * event and the on-screen label. An object reply goes to CustomSearchContentGeneratorTask, whose
 * finished ContentListPageElement is stored by showResults and bound to the grid.
 * onItemClickListener reads the tapped entry from that stored element by its grid position.
 */
package com.telneno.thaitvplus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.adapter.GridContentAdapter;
import com.telneno.thaitvplus.dao.ContentListPageElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant.APICODE;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.CONTENT_TYPE;
import com.telneno.thaitvplus.manager.Constant.FragmentTag;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.task.APIRequestTask;
import com.telneno.thaitvplus.task.APIRequestTask.APIRequestCallbacks;
import com.telneno.thaitvplus.task.CustomContentListGeneratorTask;
import com.telneno.thaitvplus.task.CustomSearchContentGeneratorTask;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultGridListFragment extends BaseFragment implements ItemButtonCallback, APIRequestCallbacks, CustomContentListGeneratorTask.CustomViewGeneratorCallbacks, CustomSearchContentGeneratorTask.CustomViewGeneratorCallbacks {

    /**
     * Arguments key under which callers put the search keyword; onCreateView reads it.
     */
    public static String PARAM_KEYWORD_SEARCH = "keyword_search";

    private ProgressBar progressBar;
    private GridView gridView;
    private TextView keywordText, emptyText;
    private GridContentAdapter adapter;
    /**
     * Set by showResults; onItemClickListener reads the tapped topic from its list by grid
     * position.
     */
    private ContentListPageElement pageElement;
    /**
     * keyword is the value as received and goes into the request URL; decodedKeyword is only shown
     * and sent as a statistic.
     */
    private String keyword, decodedKeyword;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grid_search_result_list, container, false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        keywordText = (TextView) rootView.findViewById(R.id.keywordText);
        emptyText = (TextView) rootView.findViewById(R.id.emptyText);
        // Read here, before onActivityCreated, which decodes it and starts the search.
        keyword = getArguments().getString(PARAM_KEYWORD_SEARCH);

        int columnWidth = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(getActivity());

        gridView.setColumnWidth(columnWidth);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.v("SearchResultGridListFragment", "ContentListFragment onActivityCreated");
        try {
            // Turns "+" into a space and %XX sequences into UTF-8 characters; every Java platform
            // supports UTF-8, so the catch is only there for the checked exception.
            decodedKeyword = URLDecoder.decode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mStatManager.sendStatAction("HomeScreen", "Search", decodedKeyword);
        setTitle("Search");
        adapter = new GridContentAdapter(getActivity(), this);

        // A non-empty keyword starts the search; an empty or null one only shows emptyText, and
        // TextUtils.isEmpty covers the null case.
        if(!TextUtils.isEmpty(keyword) && keyword.length() > 0){searchContent();}else{emptyText.setVisibility(View.VISIBLE);}
        keywordText.setText("Search Keyword : " + decodedKeyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void searchContent() {
        // Without a network no request is made, so no start, result or error callback follows.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            Log.v("SearchResultGridListFragment", "URL SEARCH : " + Link.URL_SEARCH + keyword);

            // The keyword is appended as received, without encoding it here.
            new APIRequestTask(APICODE.SEARCH, getActivity(), this, Link.URL_SEARCH
                    + keyword, null, false).execute();
        }
    }

    @Override
    public void onAPIRequestStart(int apiCode) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAPIRequestResultObject(int apiCode, JSONObject json) {
        Log.v("SearchResultGridListFragment", "onAPIRequestResultObject : " + json);
        // Parsing runs in the generator task; its result comes back through
        // onCustomViewGeneratorFinish.
        new CustomSearchContentGeneratorTask(this, json).execute();
    }

    @Override
    public void onAPIRequestResultArray(int apiCode, JSONArray json) {
        Log.v("SearchResultGridListFragment", "onAPIRequestResultArray : " + json);
    }

    @Override
    public void onAPIRequestError(int apiCode) {

    }

    @Override
    public void onCustomViewGeneratorStart() {

    }

    @Override
    public void onCustomViewGeneratorFinish(ContentListPageElement customViewElements) {
        Log.v("SearchResultGridListFragment", "customViewElements size : " + customViewElements.getContentTopicElements().size());
        showResults(customViewElements);
    }

    @Override
    public void onCustomViewGeneratorError() {
        Log.v("SearchResultGridListFragment", "onCustomViewGeneratorError");

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The bundle carries the tapped topic's season id, its getNameTh name as title, and its
        // thumbnail to whichever screen opens next.
        Bundle args = new Bundle();
        args.putString(CONTENT_PARAM.CONTENT_SEASON_ID,
                pageElement.getContentTopicElements().get(position)
                        .getContentSeasonId());
        args.putString(CONTENT_PARAM.TITLE, pageElement.getContentTopicElements()
                .get(position).getNameTh());
        args.putString(CONTENT_PARAM.THUMBNAIL, pageElement
                .getContentTopicElements().get(position).getThumbnail());

        String fragmentTag = FragmentTag.TAG_SELECT_CHAPTER_LIST;
        // Content type is compared ignoring case: CONTENT_SINGLE_CHAPTER opens the player activity
        // straight away with the bundle, any other type pushes the chapter list fragment with a
        // slide transition.
        if(pageElement.getContentTopicElements().get(position).getContentType().equalsIgnoreCase(CONTENT_TYPE.CONTENT_SINGLE_CHAPTER)){

            ActivityManager.getInstance().intentWithBundle(getActivity(), ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, false, args);
        } else {
            PushPopManager.getINSTANCE(getActivity()).nextTo(fragmentTag, args, PushPopManager.TRANSITION_SLIDE_NEXT);
        }

    }

    private void showResults(ContentListPageElement customViewElements){
        // The progress bar is hidden first, so it goes away even when nothing is bound below.
        progressBar.setVisibility(View.GONE);

        pageElement = customViewElements;

        // The adapter is built in onActivityCreated, and binding happens only once both it and the
        // page are present.
        if (pageElement != null && adapter != null) {
            adapter.setItems(pageElement.getContentTopicElements());
            gridView.setAdapter(adapter);
        }
    }

}
