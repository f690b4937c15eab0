/*
 * Parses one search-result JSON object into a ContentListPageElement on a background thread: six
 * page-level strings plus one ContentTopicElement for each entry of the items array. onPreExecute
 * reports the start through CustomViewGeneratorCallbacks, doInBackground calls
 * parseContentListPage, and onPostExecute passes the page to onCustomViewGeneratorFinish. Any
 * exception cancels the task, which makes AsyncTask run onCancelled and report
 * onCustomViewGeneratorError in place of the finish callback.
 */
package com.telneno.thaitvplus.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telneno.thaitvplus.dao.ContentListPageElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.CONTENT_API;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.DEFAULT_API;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.TAG_KEY_API;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

public class CustomSearchContentGeneratorTask extends AsyncTask<String, Void, ContentListPageElement> {
    public static String TAG = "CustomContentListGeneratorTask";
    private CustomViewGeneratorCallbacks callbacks;
    private JSONObject jsonObject;
    PrettyTime prettyTime = new PrettyTime();

    public CustomSearchContentGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject jsonObject) {
        this.callbacks = callbacks;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callbacks.onCustomViewGeneratorStart();
    }

    @Override
    protected ContentListPageElement doInBackground(String... params) {
        try {
            // The full object is written to the debug log on every run, before any parsing.
            Log.d(TAG, "ContentListPageElement : " + jsonObject.toString());

            // length() counts keys, so an object with no keys returns null and the finish callback
            // receives null; an object that has keys but lacks a required one throws instead.
            if (jsonObject.length() > 0) {
                return parseContentListPage(jsonObject);
            }

        } catch (Exception e) {
            Log.d(TAG, "Error on generateCustomViews, message: " + e.getMessage());
            // After cancel(true), AsyncTask calls onCancelled rather than onPostExecute, so the
            // null returned below never reaches onCustomViewGeneratorFinish.
            cancel(true);
        }

        return null;
    }

    @Override
    protected void onPostExecute(ContentListPageElement result) {
        super.onPostExecute(result);
        // Both branches pass the result through unchanged; null arrives only when the input object
        // had no keys.
        if (result != null) {
            callbacks.onCustomViewGeneratorFinish(result);
        } else {
            callbacks.onCustomViewGeneratorFinish(null);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callbacks.onCustomViewGeneratorError();
    }

    /**
     * Every key is read with a throwing getter, so a missing page field, a missing items array or
     * one incomplete item aborts the whole page and sends the task down the error path.
     */
    private ContentListPageElement parseContentListPage(JSONObject jsonObject) throws JSONException {
        ContentListPageElement contentListPageElement = new ContentListPageElement();
        ArrayList<ContentTopicElement> contentTopicElements = new ArrayList<>();

        contentListPageElement.setStatus(jsonObject.getString(DEFAULT_API.JSON_STATUS));
        contentListPageElement.setStatus_detail(jsonObject.getString(DEFAULT_API.JSON_STATUS_DETAIL));
        contentListPageElement.setVersion(jsonObject.getString(DEFAULT_API.JSON_VRESION));
        contentListPageElement.setUpdate(jsonObject.getString(DEFAULT_API.JSON_UPDATE));
        contentListPageElement.setBackground_image(jsonObject.getString(DEFAULT_API.JSON_BACKGROUND_IMAGE));
        contentListPageElement.setBackground_color(jsonObject.getString(DEFAULT_API.JSON_BACKGROUND_COLOR));

        JSONArray jsonArray = jsonObject.getJSONArray(TAG_KEY_API.JSON_ITEMS);

        // Topics keep the order of the items array; an empty items array gives a page whose topic
        // list is empty, not null.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject contentJsonObject = jsonArray.getJSONObject(i);
            ContentTopicElement contentTopicElement = new ContentTopicElement();

            contentTopicElement.setContentId(contentJsonObject.getString(CONTENT_API.JSON_CONTENT_ID));
            contentTopicElement.setContentSeasonId(contentJsonObject.getString(CONTENT_API.JSON_CONTENT_SEASION_ID));
            contentTopicElement.setNameTh(contentJsonObject.getString(DEFAULT_API.JSON_NAME_TH));
            contentTopicElement.setNameEn(contentJsonObject.getString(DEFAULT_API.JSON_NAME_EN));

            contentTopicElement.setContentType(contentJsonObject.getString(CONTENT_API.JSON_CONTENT_TYPE));
            contentTopicElement.setDetail(contentJsonObject.getString(CONTENT_API.JSON_DETAIL));
            contentTopicElement.setRelease(contentJsonObject.getString(CONTENT_API.JSON_RELEASE));
            contentTopicElement.setThumbnail(contentJsonObject.getString(CONTENT_API.JSON_THUMBNAIL));
            contentTopicElement.setCover(contentJsonObject.getString(CONTENT_API.JSON_COVER));

            contentTopicElements.add(contentTopicElement);
        }

        contentListPageElement.setContentTopicElements(contentTopicElements);
        return contentListPageElement;
    }

    public interface CustomViewGeneratorCallbacks {
        void onCustomViewGeneratorStart();

        void onCustomViewGeneratorFinish(ContentListPageElement result);

        void onCustomViewGeneratorError();
    }
}
