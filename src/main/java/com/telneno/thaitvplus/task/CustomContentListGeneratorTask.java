/*
 * Turns one content-list page JSON object into a ContentListPageElement on a background thread and
 * reports it through CustomViewGeneratorCallbacks. onPreExecute signals the start, doInBackground
 * hands the stored JSON to parseContentList, and onPostExecute passes the result, possibly null,
 * to onCustomViewGeneratorFinish. Any exception during parsing cancels the task, so the AsyncTask
 * framework calls onCancelled instead of onPostExecute and the caller gets
 * onCustomViewGeneratorError. parseContentList reads the page header, an optional leading ad item,
 * the items list and the recommend groups, and formatRelativeDate turns each item's modified date
 * into a short Thai label.
 */
package com.telneno.thaitvplus.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telneno.thaitvplus.dao.ContentListPageElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.dao.RecommendDataElement;
import com.telneno.thaitvplus.fragment.MainFragment;
import com.telneno.thaitvplus.manager.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * An instance can run only once, as AsyncTask requires; the String params given to execute are
 * ignored, and all input comes from the constructor.
 */
public class CustomContentListGeneratorTask extends AsyncTask<String, Void, ContentListPageElement> {

    public static String TAG = "CustomContentListGeneratorTask";

    private CustomViewGeneratorCallbacks callbacks;
    private JSONObject json;

    /**
     * Shared by every formatRelativeDate call on this task; its locale is set again on each call.
     */
    PrettyTime prettyTime = new PrettyTime();

    /**
     * When true and MainFragment.contentDetailADs is set, parseContentList puts an ad item at the
     * front of the topic list; the two-argument constructor leaves it false.
     */
    private boolean includeAds = false;


    public CustomContentListGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject json) {
        this.callbacks = callbacks;
        this.json = json;
    }

    public CustomContentListGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject json, boolean includeAds) {
        this.callbacks = callbacks;
        this.json = json;
        this.includeAds = includeAds;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callbacks.onCustomViewGeneratorStart();
    }

    @Override
    protected ContentListPageElement doInBackground(String... params) {
        try {
            // This runs before the length check, so a null json throws here and is handled by the
            // catch below as a failure.
            Log.d(TAG, "ContentListPageElement : " + json.toString());
            // An empty object skips parsing and returns null, which reaches
            // onCustomViewGeneratorFinish(null) rather than the error callback.
            if (json.length() > 0) {
                return parseContentList(json);
            }
        } catch (Exception ex) {
            Log.d(TAG, "Error on generateCustomViews, message: " + ex.getMessage());
            // Missing keys or wrong types surface as JSONException from parseContentList;
            // cancelling makes the framework skip onPostExecute and run onCancelled, so the caller
            // sees onCustomViewGeneratorError.
            cancel(true);
        }
        return null;
    }

    /**
     * Runs on the main thread only when the task was not cancelled.
     */
    @Override
    protected void onPostExecute(ContentListPageElement contentListPageElement) {
        super.onPostExecute(contentListPageElement);
        if (contentListPageElement != null) {
            callbacks.onCustomViewGeneratorFinish(contentListPageElement);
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
     * Every header field is read with getString, so any missing key throws JSONException and
     * aborts the whole parse; nothing is returned partly filled.
     */
    private ContentListPageElement parseContentList(JSONObject json) throws JSONException {
        ContentListPageElement contentListPageElement = new ContentListPageElement();
        ArrayList<ContentTopicElement> contentTopicElements = new ArrayList<>();
        // Default Key
        contentListPageElement.setStatus(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_STATUS));
        contentListPageElement.setStatus_detail(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_STATUS_DETAIL));
        contentListPageElement.setVersion(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_VRESION));
        contentListPageElement.setUpdate(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_UPDATE));
        contentListPageElement.setBackground_image(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_BACKGROUND_IMAGE));
        contentListPageElement.setBackground_color(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_BACKGROUND_COLOR));
        contentListPageElement.setId(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ID));
        contentListPageElement.setNameTh(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
        contentListPageElement.setNameEn(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
        contentListPageElement.setDesription(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_DESCRIPTION));
        contentListPageElement.setIcon(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ICON));
        contentListPageElement.setIcon_touch(json.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ICON_TOUCH));

        // The content type is chosen by a case-insensitive match of the Thai name against six
        // fixed names: a match marks the page as series content, and any other name, including a
        // differently spelled one, marks it single-chapter.
        if (contentListPageElement.getNameTh().equalsIgnoreCase("ละครใหม่") ||
                contentListPageElement.getNameTh().equalsIgnoreCase("วาไรตี้") ||
                contentListPageElement.getNameTh().equalsIgnoreCase("โซเชียลคลิป") ||
                contentListPageElement.getNameTh().equalsIgnoreCase("ข่าว") ||
                contentListPageElement.getNameTh().equalsIgnoreCase("หนังสั้น") ||
                contentListPageElement.getNameTh().equalsIgnoreCase("ละครเก่า")) {
            // Series type
            contentListPageElement.setContentType(Constant.CONTENT_TYPE.CONTENT_SERIES);
        } else {
            // Single chapter type
            contentListPageElement.setContentType(Constant.CONTENT_TYPE.CONTENT_SINGLE_CHAPTER);
        }

        // The ad item copies only the native ad, name, thumbnail and season id from the shared
        // MainFragment field, and it is added before any parsed item, so it sits at index 0; with
        // the flag off or the field null, the list holds only parsed items.
        if (includeAds) {
            if (MainFragment.contentDetailADs != null) {
                ContentTopicElement contentTopicElement = new ContentTopicElement();
                contentTopicElement.setNativeAds(true);
                contentTopicElement.setInMobiNativeAd(MainFragment.contentDetailADs.getInMobiNativeAd());
                contentTopicElement.setNameTh(MainFragment.contentDetailADs.getNameTh());
                contentTopicElement.setThumbnail(MainFragment.contentDetailADs.getThumbnail());
                contentTopicElement.setContentSeasonId(MainFragment.contentDetailADs.getContentSeasonId());
                contentTopicElements.add(contentTopicElement);
            }

        }


        // A missing items array throws; an empty one gives an empty topic list, or one holding
        // just the ad item.
        JSONArray jsonArrayItems = json.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_ITEMS);
        for (int j = 0; j < jsonArrayItems.length(); j++) {

            JSONObject itemObject = jsonArrayItems.getJSONObject(j);
            ContentTopicElement contentTopicElement = new ContentTopicElement();
            contentTopicElement.setContentId(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_ID));
            contentTopicElement.setContentSeasonId(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_SEASION_ID));
            contentTopicElement.setNameTh(itemObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
            contentTopicElement.setNameEn(itemObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
            contentTopicElement.setContentType(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_TYPE));
            contentTopicElement.setDetail(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DETAIL));
            contentTopicElement.setDirector(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DIRECTOR));
            contentTopicElement.setWriter(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_WRITER));
            contentTopicElement.setActor(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_ACTOR));
            contentTopicElement.setGenre(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_GENRE));
            contentTopicElement.setRelease(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RELEASE));
            contentTopicElement.setRate(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RATE));
            // Rating is read with getInt, so a value that cannot be read as a number throws and
            // fails the page.
            contentTopicElement.setRating(itemObject.getInt(Constant.JSON_KEY.CONTENT_API.JSON_RATING));
            contentTopicElement.setThumbnail(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
            contentTopicElement.setCover(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
            // The raw modified date is replaced by the label from formatRelativeDate, which is
            // empty when the string does not parse.
            contentTopicElement.setModifieldDate(formatRelativeDate(itemObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_MODIFIED_DATE)));

            contentTopicElements.add(contentTopicElement);
        }
        contentListPageElement.setContentTopicElements(contentTopicElements);


        // Each recommend entry builds a new group and overwrites this variable, so the page keeps
        // the last group in the array, or null when the array is empty.
        RecommendDataElement recommendDataElement = null;
        JSONArray jsonArrayRecommend = json.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_RECOMMEND);
        for (int j = 0; j < jsonArrayRecommend.length(); j++) {
            JSONObject recommendObject = jsonArrayRecommend.getJSONObject(j);
            recommendDataElement = new RecommendDataElement();
            ArrayList<ContentTopicElement> contentTopicRecommendElements = new ArrayList<>();

            recommendDataElement.setNameTh(recommendObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
            recommendDataElement.setNameEn(recommendObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));

            JSONArray jsonArrayContentRecommend = recommendObject.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_CONTENTS);
            for (int b = 0; b < jsonArrayContentRecommend.length(); b++) {
                JSONObject contentObject = jsonArrayContentRecommend.getJSONObject(b);
                ContentTopicElement recommendContentElement = new ContentTopicElement();
                recommendContentElement.setContentId(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_ID));
                recommendContentElement.setContentSeasonId(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_SEASION_ID));
                recommendContentElement.setNameTh(contentObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
                recommendContentElement.setNameEn(contentObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
                recommendContentElement.setContentType(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_TYPE));
                recommendContentElement.setDetail(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DETAIL));
                recommendContentElement.setDirector(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DIRECTOR));
                recommendContentElement.setWriter(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_WRITER));
                recommendContentElement.setActor(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_ACTOR));
                recommendContentElement.setGenre(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_GENRE));
                recommendContentElement.setRelease(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RELEASE));
                // Unlike the main items, the recommend modified date is stored as the raw string,
                // without formatRelativeDate.
                recommendContentElement.setModifieldDate(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_MODIFIED_DATE));
                recommendContentElement.setRate(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RATE));
                recommendContentElement.setRating(contentObject.getInt(Constant.JSON_KEY.CONTENT_API.JSON_RATING));
                recommendContentElement.setThumbnail(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
                recommendContentElement.setCover(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));

                contentTopicRecommendElements.add(recommendContentElement);
            }
            recommendDataElement.setContentTopicElements(contentTopicRecommendElements);
        }

        contentListPageElement.setRecommendDataElement(recommendDataElement);
        return contentListPageElement;
    }

    /**
     * Returns a Thai label for a timestamp in yyyy-MM-dd HH:mm:ss form relative to now, or an
     * empty string when parsing fails. For example, a time three hours back formats as "3 hours
     * ago" and gets the same-day label, a time one day back gets its own fixed label, and older
     * times become day, Thai month abbreviation and two-digit year.
     */
    private String formatRelativeDate(String dateTimeStr) {
        String postedDate = "";
        try {

            // Forcing en-US makes PrettyTime produce the English words (day ago, hour, minute,
            // now) that the branches below test for.
            prettyTime.setLocale(new Locale("en", "US"));
            Date datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en", "US")).parse(dateTimeStr);

            String formattedDate = prettyTime.format(datetime);

            // If no branch below matches, postedDate keeps this PrettyTime text, with only the
            // one-day phrase replaced.
            postedDate = formattedDate.replace("1 day ago", "เมื่อวานนี้");

            if (formattedDate.contains("1 day ago")) {
                postedDate = "เมื่อวานนี้";
            } else if (postedDate.contains("hour") || postedDate.contains("minute") || postedDate.contains("now")) {
                postedDate = "วันนี้";
            } else if (postedDate.contains("ago")) {
                Date datetime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTimeStr);
                postedDate = new SimpleDateFormat("dd MMM yy", new Locale("th", "th")).format(datetime2).toUpperCase(Locale.ROOT);
            }

        } catch (ParseException e) {
            // An unparseable string leaves postedDate empty; the error is only printed and never
            // rethrown, so one bad date does not fail the page.
            e.printStackTrace();
        }

        return postedDate;
    }

    /**
     * Implemented by the caller: start is called on the main thread before the background work,
     * then exactly one of error or finish follows.
     */
    public interface CustomViewGeneratorCallbacks {
        void onCustomViewGeneratorStart();

        void onCustomViewGeneratorError();

        void onCustomViewGeneratorFinish(ContentListPageElement contentListPageElement);
    }

}
