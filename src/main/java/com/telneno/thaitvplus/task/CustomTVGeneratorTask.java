/*
 * Turns TV-channel JSON into a list of TVChannelElement objects on a background thread, each
 * carrying an optional content-view record and its list of stream links. The caller passes either
 * the item array or an object that holds it under the items key, then executes the task.
 * onPreExecute signals the start, doInBackground parses each entry through parseTVChannel, and
 * onPostExecute hands the list to onCustomTvGeneratorFinish. A parse failure cancels the task, so
 * onCustomViewGeneratorError is called in place of the finish callback.
 */
package com.telneno.thaitvplus.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.dao.TVContentLinkElement;
import com.telneno.thaitvplus.dao.TVContentViewElement;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.TAG_KEY_API;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomTVGeneratorTask extends AsyncTask<String, Void, ArrayList<TVChannelElement>> {
    public static String TAG = "CustomTVGeneratorTask";
    private CustomViewGeneratorCallbacks callbacks;
    private JSONObject jsonObject;
    /**
     * Each constructor sets only one of jsonObject and jsonArray; doInBackground derives jsonArray
     * from jsonObject when it is still null.
     */
    private JSONArray jsonArray;

    public CustomTVGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONArray jsonArray) {
        this.callbacks = callbacks;
        this.jsonArray = jsonArray;
        // The whole array is written to the debug log at construction, before the task runs.
        Log.d(TAG, "json string : " + jsonArray.toString());
    }

    public CustomTVGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject jsonObject) {
        this.callbacks = callbacks;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callbacks.onCustomViewGeneratorStart();
    }

    @Override
    protected ArrayList<TVChannelElement> doInBackground(String... params) {
        try {
            if (jsonArray == null) {
                // For an object input, the items array is read here; if the key is absent the
                // exception goes to the catch and the task is cancelled.
                jsonArray = jsonObject.getJSONArray(TAG_KEY_API.JSON_ITEMS);
            }

            // An empty array returns null, which reaches onCustomTvGeneratorFinish as null rather
            // than triggering the error callback.
            if (jsonArray.length() > 0) {
                ArrayList<TVChannelElement> tvChannelElements = new ArrayList<>();
                for (int index = 0; index < jsonArray.length(); index++) {
                    tvChannelElements.add(parseTVChannel(jsonArray.getJSONObject(index)));
                }
                // A default-constructed TVChannelElement is appended after the parsed channels, so
                // n items produce n + 1 elements; readers of the list must allow for this trailing
                // entry.
                tvChannelElements.add(new TVChannelElement());
                return tvChannelElements;
            }

        } catch (Exception e) {
            Log.d(TAG, "Error on generateCustomViews, message: " + e.getMessage());
            // cancel(true) makes AsyncTask run onCancelled instead of onPostExecute, so the null
            // returned below is not delivered to the finish callback.
            cancel(true);
        }

        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<TVChannelElement> result) {
        super.onPostExecute(result);
        if (result != null) {
            callbacks.onCustomTvGeneratorFinish(result);
        } else {
            callbacks.onCustomTvGeneratorFinish(null);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callbacks.onCustomViewGeneratorError();
    }

    /**
     * All top-level keys except contentview are required; a missing or mistyped one throws
     * JSONException up to doInBackground and cancels the whole task, not just this channel.
     */
    private TVChannelElement parseTVChannel(JSONObject jsonObject) throws JSONException {
        TVChannelElement tvChannelElement = new TVChannelElement();

        tvChannelElement.setId(jsonObject.getInt("id"));
        tvChannelElement.setStatus(jsonObject.getInt("status"));
        tvChannelElement.setTitle(jsonObject.getString("title"));
        tvChannelElement.setUpdatedAt(jsonObject.getString("updated_at"));
        tvChannelElement.setCreatedAt(jsonObject.getString("created_at"));
        tvChannelElement.setPriority(jsonObject.getInt("priority"));
        tvChannelElement.setViews(jsonObject.getInt("views"));
        tvChannelElement.setLogo(jsonObject.getString("logo"));
        tvChannelElement.setLogoH(jsonObject.getInt("logo_h"));
        tvChannelElement.setLogoW(jsonObject.getInt("logo_w"));
        tvChannelElement.setDescription(jsonObject.getString("description"));
        // The contentview block is optional: any exception here, whether from a missing object or
        // from one of its four fields, is swallowed before setContentViewElement runs, so a partly
        // read record is dropped and the setter is never called for this channel.
        try {
            JSONObject contentViewObject = jsonObject.getJSONObject("contentview");
            TVContentViewElement tvContentViewElement = new TVContentViewElement();
            tvContentViewElement.setContentId(contentViewObject.getInt("content_id"));
            tvContentViewElement.setUpdatedAt(contentViewObject.getString("updated_at"));
            tvContentViewElement.setCreatedAt(contentViewObject.getString("created_at"));
            tvContentViewElement.setViews(contentViewObject.getInt("views"));
            tvChannelElement.setContentViewElement(tvContentViewElement);
        } catch (Exception ignored) {
        }

        // Unlike contentview, contentlink must exist; its entries become TVContentLinkElement
        // objects in array order, and an empty array gives an empty list.
        JSONArray contentLinkArray = jsonObject.getJSONArray("contentlink");
        ArrayList<TVContentLinkElement> tvContentLinkElements = new ArrayList<>();

        for (int i = 0; i < contentLinkArray.length(); i++) {
            TVContentLinkElement tvContentLinkElement = new TVContentLinkElement();
            JSONObject linkObject = contentLinkArray.getJSONObject(i);

            tvContentLinkElement.setQuality(linkObject.getString("quality"));
            tvContentLinkElement.setId(linkObject.getInt("id"));
            tvContentLinkElement.setCreatedAt(linkObject.getString("created_at"));
            tvContentLinkElement.setUpdatedAt(linkObject.getString("updated_at"));
            tvContentLinkElement.setRating(linkObject.getInt("rating"));
            tvContentLinkElement.setContentId(linkObject.getInt("content_id"));
            tvContentLinkElement.setLink(linkObject.getString("link"));
            tvContentLinkElements.add(tvContentLinkElement);
        }

        tvChannelElement.setTvContentLinkElements(tvContentLinkElements);
        return tvChannelElement;
    }

    public interface CustomViewGeneratorCallbacks {
        void onCustomViewGeneratorStart();

        void onCustomTvGeneratorFinish(ArrayList<TVChannelElement> result);

        void onCustomViewGeneratorError();
    }
}
