/*
 * Builds the main page's ordered list of MainPageElement rows from a JSON array of categories on a
 * background thread and reports it through CustomViewGeneratorCallbacks. The array is either given
 * directly or read from the items key of a JSON object. Each entry goes through parseCategory,
 * which turns it into a horizontal-list category that ends with a see-more item. doInBackground
 * inserts an ad placeholder row before the second category and appends TV and radio rows after the
 * last one. Any exception cancels the task, so onCancelled sends onCustomViewGeneratorError
 * instead of a finish call.
 */
package com.telneno.thaitvplus.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.telneno.thaitvplus.dao.MainPageElement;
import com.telneno.thaitvplus.manager.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomMainPageViewGeneratorTask extends AsyncTask<String, Void, ArrayList<MainPageElement>> {
    public static String TAG = "GenerateCustomViewTask";

    private CustomViewGeneratorCallbacks callbacks;

    private JSONObject json;
    private JSONArray items;
    /**
     * Held for parseCategory, which adds it only to category index 0; the array constructor leaves
     * it null.
     */
    private ContentDetailElement nativeAdElement;


    /**
     * This constructor leaves json null; the categories come from the given array.
     */
    public CustomMainPageViewGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONArray items) {
        this.callbacks = callbacks;
        this.items = items;
    }


    /**
     * nativeAdElement, if not null, is placed at the front of the first category's content list.
     */
    public CustomMainPageViewGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject json, ContentDetailElement nativeAdElement) {
        this.callbacks = callbacks;
        this.json = json;
        this.nativeAdElement = nativeAdElement;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callbacks.onCustomViewGeneratorStart();
    }

    @Override
    protected ArrayList<MainPageElement> doInBackground(String... params) {
        try {
            // With the object constructor the array always comes from json and replaces any
            // existing items value; a missing items key throws and cancels the task.
            if (json != null) {
                items = json.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_ITEMS);
            }
            // A null items array throws here and the task is cancelled; an empty one returns null,
            // which reaches onCustomViewGeneratorFinish(null).
            if (items.length() > 0) {
                ArrayList<MainPageElement> mainPageElements = new ArrayList<>();

                // Add TV OnlineNow
                MainPageElement mainPageElementTV = new MainPageElement();
                CategoryElement categoryElementTV = new CategoryElement();
                categoryElementTV.setNameTh("ทีวีออนไลน์");
                categoryElementTV.setContentType(Constant.CONTENT_TYPE.CONTENT_TV_ONELINE);
                mainPageElementTV.setCategoryElement(categoryElementTV);

                // Add Radio OnlineNow
                MainPageElement mainPageElementRadio = new MainPageElement();
                CategoryElement categoryElementRadio = new CategoryElement();
                categoryElementRadio.setNameTh("วิทยุออนไลน์");
                categoryElementRadio.setContentType(Constant.CONTENT_TYPE.CONTENT_RADIO_ONLINE);
                mainPageElementRadio.setCategoryElement(categoryElementRadio);

                // Add ad placeholder, inserted before the second category
                MainPageElement mainPageElementAds = new MainPageElement();
                CategoryElement categoryElementAds = new CategoryElement();
                categoryElementAds.setNameTh("Ad");
                categoryElementAds.setContentType(Constant.CONTENT_TYPE.CONTENT_RADIO_ONLINE);
                mainPageElementAds.setCategoryElement(categoryElementAds);

                // Row order for three categories is category 0, ad placeholder, category 1,
                // category 2, TV, radio, six rows in all; with one category no placeholder is
                // added.
                for (int i = 0; i < items.length(); i++) {
                    try {
                        // The placeholder is added before the parse, so it stays in the list even
                        // if category 1 fails to parse.
                        if (i == 1) {
                            mainPageElements.add(mainPageElementAds);
                        }
                        mainPageElements.add(parseCategory(items.getJSONObject(i), i));
                    } catch (Exception ex) {
                        Log.d(TAG, "Error on generateCustomViews LOOP, message: " + ex.getMessage());
                        cancel(true);
                    }
                }
                // TV and radio rows come after every category, so they are always the last two
                // rows of a returned list.
                mainPageElements.add(mainPageElementTV);
                mainPageElements.add(mainPageElementRadio);

                return mainPageElements;
            }
        } catch (Exception ex) {
            Log.d(TAG, "Error on generateCustomViews, message: " + ex.getMessage());
            cancel(true);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<MainPageElement> mainPageElements) {
        super.onPostExecute(mainPageElements);
        if (mainPageElements != null) {
            callbacks.onCustomViewGeneratorFinish(mainPageElements);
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
     * categoryIndex is the category's position in items; only index 0 receives nativeAdElement.
     */
    private MainPageElement parseCategory(JSONObject jsonObject, int categoryIndex) throws JSONException {
        CategoryElement categoryElement = new CategoryElement();
        ArrayList<ContentDetailElement> contentDetailElements = new ArrayList<>();

        categoryElement.setId(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ID));
        categoryElement.setNameTh(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
        categoryElement.setNameEn(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
        categoryElement.setDescription(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_DESCRIPTION));
        categoryElement.setIcon(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ICON));
        categoryElement.setIcon_touch(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ICON_TOUCH));
        // Every parsed category is shown as a horizontal list, whatever its content type.
        categoryElement.setViewType(Constant.CustomView.TYPE_HORIZONTAL_LIST_VIEW);

        // Read before the type check, so a missing contents array fails before any element is
        // built.
        JSONArray jsonArrayCon = jsonObject.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_CONTENTS);

        // Same six-name, case-insensitive match as the content-list task: the listed names become
        // series categories, and all others single-chapter.
        if (categoryElement.getNameTh().equalsIgnoreCase("ละครใหม่") ||
                categoryElement.getNameTh().equalsIgnoreCase("วาไรตี้") ||
                categoryElement.getNameTh().equalsIgnoreCase("โซเชียลคลิป") ||
                categoryElement.getNameTh().equalsIgnoreCase("ข่าว") ||
                categoryElement.getNameTh().equalsIgnoreCase("หนังสั้น") ||
                categoryElement.getNameTh().equalsIgnoreCase("ละครเก่า")) {
            // Series type
            categoryElement.setContentType(Constant.CONTENT_TYPE.CONTENT_SERIES);
        } else {
            // Single chapter type
            categoryElement.setContentType(Constant.CONTENT_TYPE.CONTENT_SINGLE_CHAPTER);
        }

        // The native ad element goes first in the first category, even when it has no contents.
        if (categoryIndex == 0 && nativeAdElement != null) {
            contentDetailElements.add(nativeAdElement);
        }

        // Content items copy only ids, names, type, credits, release and images; detail, genre,
        // rate, rating and modified date are not read here.
        for (int k = 0; k < jsonArrayCon.length(); k++) {
            JSONObject contentObject = jsonArrayCon.getJSONObject(k);
            ContentDetailElement contentDetailElement = new ContentDetailElement();
            contentDetailElement.setContentId(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_ID));
            contentDetailElement.setContentSeasonId(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_SEASION_ID));
            contentDetailElement.setNameTh(contentObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
            contentDetailElement.setNameEn(contentObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
            contentDetailElement.setContentType(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_TYPE));
            contentDetailElement.setDirector(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DIRECTOR));
            contentDetailElement.setWriter(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_WRITER));
            contentDetailElement.setActor(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_ACTOR));
            contentDetailElement.setRelease(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RELEASE));
            contentDetailElement.setThumbnail(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
            contentDetailElement.setCover(contentObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));

            contentDetailElements.add(contentDetailElement);
        }

        // Trailing item carrying the category's own id and name
        ContentDetailElement seeMoreElement = new ContentDetailElement();
        seeMoreElement.setContentId(categoryElement.getId());
        seeMoreElement.setNameTh(categoryElement.getNameTh());
        // With an empty contents array the list still holds this item, so a category's list is
        // never empty.
        contentDetailElements.add(seeMoreElement);

        categoryElement.setContentDetailElements(contentDetailElements);

        MainPageElement mainPageElement = new MainPageElement();
        mainPageElement.setCategoryElement(categoryElement);

        return mainPageElement;
    }


    /**
     * Same call order as the content-list task: start on the main thread, then either error after
     * a cancel or finish with the rows or null.
     */
    public interface CustomViewGeneratorCallbacks {
        void onCustomViewGeneratorStart();

        void onCustomViewGeneratorError();

        void onCustomViewGeneratorFinish(ArrayList<MainPageElement> mainPageElements);
    }

}
