/*
 * Turns a content page JSON object into a ContentItemPageElement on a background thread and
 * reports to a CustomViewGeneratorCallbacks listener on the UI thread. The start callback fires
 * first. An empty object produces a null result through the finish callback, while any exception
 * during parsing cancels the task so the error callback runs instead. Parsing fills the page
 * header and its related content, and for each chapter list splits the items into numbered parts
 * and ads, reversing them when one of the first two items has a particular media code.
 */
package com.telneno.thaitvplus.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.dao.ChapterItemWithAdsElement;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.dao.ContentItemPageElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.manager.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The execute arguments are never read; the input is the JSON object given to the constructor.
 */
public class CustomContentItemGeneratorTask extends AsyncTask<String, Void, ContentItemPageElement> {


    public static String TAG = CustomContentItemGeneratorTask.class.getSimpleName();

    private CustomViewGeneratorCallbacks callbacks;
    private JSONObject json;

    /**
     * callbacks must be non-null, since onPreExecute calls it before any parsing.
     */
    public CustomContentItemGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject json) {

        this.callbacks = callbacks;
        this.json = json;
    }


    /**
     * On Pre Execute..
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground starts, so the listener hears of the start
        // before any parsing.
        callbacks.onCustomViewGeneratorStart();

    }

    /**
     * Parse the content item page here
     */
    @Override
    protected ContentItemPageElement doInBackground(String... params) {

        ContentItemPageElement item = null;
        try {
            // The whole input is logged; if json is null this line throws a NullPointerException,
            // which the catch below treats like a parse failure.
            Log.d(TAG, "ContentItemPageElement : " + json.toString());
            // An object with no keys skips parsing and leaves item null, which reaches
            // onPostExecute rather than the error path.
            if (json.length() > 0) {
               item = parseContentItemPage(json);
            }

        } catch (Exception e) {
            Log.d(TAG, "Error on generateCustomViews, message: " + e.getMessage());
            // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so a
            // JSONException from a missing key ends in onCustomViewGeneratorError.
            cancel(true);
        }

        if (item == null) return null;
        return item;
    }

    /**
     * On Post Execute...
     */
    @Override
    protected void onPostExecute(ContentItemPageElement result) {
        super.onPostExecute(result);
        // Both branches pass the result through, so the listener must accept null, which arrives
        // when the input object was empty.
        if (result != null) {
            callbacks.onCustomViewGeneratorFinish(result);
        } else {
            callbacks.onCustomViewGeneratorFinish(null);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Runs on the UI thread after a cancelled background run, including one cancelled from
        // outside this class.
        callbacks.onCustomViewGeneratorError();
    }

    // Builds the page element with its related content and chapter lists
    private ContentItemPageElement parseContentItemPage(JSONObject jsonObject) throws JSONException {

        // Every value is read with getString or getJSONArray, which throw JSONException when a key
        // is absent, so one missing key aborts the whole page instead of leaving a field empty.
        ContentItemPageElement contentItemPageElement = new ContentItemPageElement();
        ArrayList<ContentTopicElement> relateContent = new ArrayList<ContentTopicElement>();

        contentItemPageElement.setStatus(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_STATUS));
        contentItemPageElement.setStatus_detail(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_STATUS_DETAIL));
        contentItemPageElement.setVersion(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_VRESION));
        contentItemPageElement.setUpdate(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_UPDATE));

        contentItemPageElement.setContentSeasonId(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_SEASION_ID));
        contentItemPageElement.setNameTh(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
        contentItemPageElement.setNameEn(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
        contentItemPageElement.setDirector(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DIRECTOR));
        contentItemPageElement.setDetail(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_DETAIL));
        contentItemPageElement.setWriter(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_WRITER));
        contentItemPageElement.setActor(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_ACTOR));
        contentItemPageElement.setGenre(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_GENRE));
        contentItemPageElement.setRelease(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RELEASE));
        contentItemPageElement.setRate(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_RATE));
        contentItemPageElement.setThumbnail(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
        contentItemPageElement.setCover(jsonObject.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
        contentItemPageElement.setCategoryId(jsonObject.getString(Constant.JSON_KEY.CATEGORY_API.JSON_CATEGORY_ID));
        contentItemPageElement.setFavorite(jsonObject.getString(Constant.JSON_KEY.DEFAULT_API.JSON_FAVORITE));

        // The related content array must be present; an empty array yields an empty list.
        JSONArray arrayRelateContent = jsonObject.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_RELATE_CONTENT);

        // Related entries keep their JSON order, and each must carry all nine keys read below.
        for (int i = 0; i < arrayRelateContent.length(); i++) {

            JSONObject object = arrayRelateContent.getJSONObject(i);
            ContentTopicElement contentTopicElement = new ContentTopicElement();
            contentTopicElement.setContentId(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_ID));
            contentTopicElement.setContentSeasonId(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_SEASION_ID));
            contentTopicElement.setCategoryId(object.getString(Constant.JSON_KEY.CATEGORY_API.JSON_CATEGORY_ID));
            contentTopicElement.setNameTh(object.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
            contentTopicElement.setNameEn(object.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
            contentTopicElement.setContentType(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_CONTENT_TYPE));
            contentTopicElement.setThumbnail(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
            contentTopicElement.setCover(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
            contentTopicElement.setModifieldDate(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_MODIFIED_DATE));

            relateContent.add(contentTopicElement);

        }

        contentItemPageElement.setRelateContentElements(relateContent);

        // Each entry of this array is one chapter list, with its own item array of parts and ads.
        JSONArray arrayContentList = jsonObject.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_CONTENT_LIST);

        ArrayList<ChapterListElement> chapterListElements = new ArrayList<ChapterListElement>();

        for (int i = 0; i < arrayContentList.length(); i++) {

            JSONObject object = arrayContentList.getJSONObject(i);
            ChapterListElement chapterListElement = new ChapterListElement();
            // Each chapter list needs all nine keys read here besides its item array.
            chapterListElement.setEpisodeId(object.getString(Constant.JSON_KEY.CONTENT_LIST_API.JSON_EPISODE_ID));
            chapterListElement.setDetail(object.getString(Constant.JSON_KEY.CONTENT_LIST_API.JSON_DETAIL));
            chapterListElement.setNameTh(object.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
            chapterListElement.setNameEn(object.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
            chapterListElement.setThumbnail(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
            chapterListElement.setCover(object.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
            chapterListElement.setRating_status(object.getString(Constant.JSON_KEY.CONTENT_LIST_API.JSON_RATING_STATUS));
            chapterListElement.setRating_point(object.getString(Constant.JSON_KEY.CONTENT_LIST_API.JSON_RATING_POINT));
            chapterListElement.setDate(object.getString(Constant.JSON_KEY.CONTENT_LIST_API.JSON_DATE));

            // Each item goes into exactly one of these two lists, depending on whether its media
            // code matches the ad code.
            ArrayList<ChapterItemElement> listForContent = new ArrayList<ChapterItemElement>();
            ArrayList<ChapterItemElement> listForAds = new ArrayList<ChapterItemElement>();
            // The item array must exist in every chapter list; its length drives both the count
            // and the labels.
            JSONArray arrayItem = object.getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_ITEM);

            // Items are read in reverse when either of the first two has media code "1002"
            boolean isOldEpisode = false;
            // For an item array shorter than two, getJSONObject(1) throws and the catch keeps
            // isOldEpisode false, so the items are read forward.
            try {

                String codeFirstChapter = arrayItem.getJSONObject(0).getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE);
                String codeSecondChapter = arrayItem.getJSONObject(1).getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE);
                // The comparison is case-insensitive and needs only one of the first two items to
                // match; later items are not checked.
                if (codeFirstChapter.equalsIgnoreCase("1002") ||
                        codeSecondChapter.equalsIgnoreCase("1002")) {

                    isOldEpisode = true;
                }

            } catch (Exception e) {
                isOldEpisode = false;
            }

            // The part labels' total counts the items that are not ads.
            int chapterCount = 0;
            // This loop sits outside the try, so an item without a media code fails the whole
            // page; if every item is an ad, or there are none, the count is 0 and no labels are
            // built.
            for (int j = 0; j < arrayItem.length(); j++) {
                if (!arrayItem.getJSONObject(j).getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE).equalsIgnoreCase(Constant.MEDIA_CODE.URL_VAST)) {
                    chapterCount++;
                }
            }

            // The two branches test opposite values of isOldEpisode, so exactly one of them runs
            // per chapter list.
            if (!isOldEpisode) {

                // episodeNo advances only on non-ad items, so ads take no number and the last
                // part's label ends at chapterCount.
                int episodeNo = 1;
                for (int j = 0; j < arrayItem.length(); j++) {

                    JSONObject objectItem = arrayItem.getJSONObject(j);
                    ChapterItemElement chapterItemElement = null;
                    ChapterItemElement chapterItemElementForAd = null;

                    String mediaCode = objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE);
                    // Same case-insensitive test as the counting loop, which keeps the labels and
                    // the count in step.
                    if (mediaCode.equalsIgnoreCase(Constant.MEDIA_CODE.URL_VAST)) {

                        // Ad items keep the Thai name from the JSON, unlike parts, whose Thai name
                        // is generated.
                        chapterItemElementForAd = new ChapterItemElement();
                        chapterItemElementForAd.setId(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ID));
                        chapterItemElementForAd.setNameTh(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
                        chapterItemElementForAd.setNameEn(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
                        chapterItemElementForAd.setMediaCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE));
                        chapterItemElementForAd.setThumbnail(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
                        chapterItemElementForAd.setCover(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
                        chapterItemElementForAd.setStreamUrl(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_STREAM_URL));
                        chapterItemElementForAd.setDuration(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_DURATION));
                        chapterItemElementForAd.setPlayerCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_PLAYER_CODE));
                    } else {

                        chapterItemElement = new ChapterItemElement();
                        chapterItemElement.setId(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ID));
                        // The Thai name is replaced by a generated "part n/total" label, where
                        // total is the number of chapters. For 6 items with 3 ads the labels are
                        // 1/3, 2/3, 3/3.
                        chapterItemElement.setNameTh("ตอนที่ " + episodeNo + "/" + chapterCount);
                        episodeNo++;
                        // The English name is copied as is; only the Thai name is replaced.
                        chapterItemElement.setNameEn(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
                        chapterItemElement.setMediaCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE));
                        chapterItemElement.setThumbnail(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
                        chapterItemElement.setCover(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
                        chapterItemElement.setStreamUrl(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_STREAM_URL));
                        chapterItemElement.setDuration(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_DURATION));
                        chapterItemElement.setPlayerCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_PLAYER_CODE));
                    }

                    // Only one of the two locals is non-null per item, so each item lands in one
                    // list, in array order.
                    if (chapterItemElement != null) listForContent.add(chapterItemElement);
                    if (chapterItemElementForAd != null) listForAds.add(chapterItemElementForAd);
                }
            }

            if(isOldEpisode){

                int episodeNo = 1;
                // Walking from the last index to 0 reverses both lists and the numbering: for
                // parts X, Y, Z in array order with ads between them, the content list becomes Z,
                // Y, X labelled 1/3, 2/3, 3/3, and the ads list also comes out last first.
                for (int j = arrayItem.length() - 1; j > -1; j--) {

                    JSONObject objectItem = arrayItem.getJSONObject(j);
                    ChapterItemElement chapterItemElement = null;
                    ChapterItemElement chapterItemElementForAd = null;

                    String mediaCode = objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE);
                    // The ad test matches the forward branch, so the same items are treated as ads
                    // in either order.
                    if (mediaCode.equalsIgnoreCase(Constant.MEDIA_CODE.URL_VAST)) {

                        chapterItemElementForAd = new ChapterItemElement();
                        chapterItemElementForAd.setId(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ID));
                        chapterItemElementForAd.setNameTh(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
                        chapterItemElementForAd.setNameEn(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
                        chapterItemElementForAd.setMediaCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE));
                        chapterItemElementForAd.setThumbnail(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
                        chapterItemElementForAd.setCover(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
                        chapterItemElementForAd.setStreamUrl(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_STREAM_URL));
                        chapterItemElementForAd.setDuration(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_DURATION));
                        chapterItemElementForAd.setPlayerCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_PLAYER_CODE));
                    } else {

                        // As in the forward branch, parts here get the generated Thai label while
                        // every other field comes from the JSON.
                        chapterItemElement = new ChapterItemElement();
                        chapterItemElement.setId(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_ID));
                        // The total is the chapter count, as in the forward branch.
                        chapterItemElement.setNameTh("ตอนที่ " + episodeNo + "/" + chapterCount);
                        episodeNo++;
                        chapterItemElement.setNameEn(objectItem.getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_EN));
                        chapterItemElement.setMediaCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_MEDIA_CODE));
                        chapterItemElement.setThumbnail(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_THUMBNAIL));
                        chapterItemElement.setCover(objectItem.getString(Constant.JSON_KEY.CONTENT_API.JSON_COVER));
                        chapterItemElement.setStreamUrl(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_STREAM_URL));
                        chapterItemElement.setDuration(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_DURATION));
                        chapterItemElement.setPlayerCode(objectItem.getString(Constant.JSON_KEY.CONTENT_LIST_ITEM_API.JSON_PLAYER_CODE));
                    }

                    if (chapterItemElement != null) listForContent.add(chapterItemElement);
                    if (chapterItemElementForAd != null) listForAds.add(chapterItemElementForAd);
                }


            }

            // The parts and ads of one chapter list are kept together in one element attached to
            // that list.
            ChapterItemWithAdsElement chapterItemWithAdsElement = new ChapterItemWithAdsElement();
            chapterItemWithAdsElement.setContentList(listForContent);
            chapterItemWithAdsElement.setAdsList(listForAds);
            chapterListElement.setChapterItemWithAdsElement(chapterItemWithAdsElement);

            // Chapter lists keep the order of the JSON array.
            chapterListElements.add(chapterListElement);
        }

        contentItemPageElement.setChapterListElements(chapterListElements);

        return contentItemPageElement;
    }

    /**
     * Every method is called on the UI thread; onCustomViewGeneratorStart comes first, then
     * AsyncTask delivers either finish or error, not both.
     */
    public interface CustomViewGeneratorCallbacks {

        public void onCustomViewGeneratorStart();
        public void onCustomViewGeneratorError();
        public void onCustomViewGeneratorFinish(ContentItemPageElement element);
    }

}
