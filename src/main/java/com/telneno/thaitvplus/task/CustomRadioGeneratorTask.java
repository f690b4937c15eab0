/*
 * Turns radio-station JSON into a list of RadioStationElement objects on a background thread and
 * reports progress through CustomViewGeneratorCallbacks. The caller builds the task from either a
 * ready item array or an object that holds one under the items key, then executes it. onPreExecute
 * signals the start, doInBackground parses each entry with parseRadioStation, and onPostExecute
 * hands the list to onCustomRadioGeneratorFinish. Any parse failure cancels the task, so
 * onCustomViewGeneratorError fires in place of the finish callback.
 */
package com.telneno.thaitvplus.task;

import android.os.AsyncTask;
import android.util.Log;

import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.RadioStationLinkElement;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.TAG_KEY_API;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomRadioGeneratorTask extends AsyncTask<String, Void, ArrayList<RadioStationElement>> {
    public static String TAG = "CustomRadioGeneratorTask";
    private CustomViewGeneratorCallbacks callbacks;
    private JSONObject jsonObject;
    /**
     * Each constructor sets only one of jsonObject and jsonArray; doInBackground fills jsonArray
     * from jsonObject when it is still null.
     */
    private JSONArray jsonArray;

    public CustomRadioGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONArray jsonArray) {
        this.callbacks = callbacks;
        this.jsonArray = jsonArray;
    }

    public CustomRadioGeneratorTask(CustomViewGeneratorCallbacks callbacks, JSONObject jsonObject) {
        this.callbacks = callbacks;
        this.jsonObject = jsonObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callbacks.onCustomViewGeneratorStart();
    }

    @Override
    protected ArrayList<RadioStationElement> doInBackground(String... params) {
        try {
            // When the task was built from an object, the items array is pulled out here; a
            // missing key throws and takes the cancel path below.
            if (jsonArray == null) {
                jsonArray = jsonObject.getJSONArray(TAG_KEY_API.JSON_ITEMS);
            }

            // An empty array skips parsing and returns null, which reaches the finish callback as
            // null rather than as an error.
            if (jsonArray.length() > 0) {
                ArrayList<RadioStationElement> radioStationElements = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    radioStationElements.add(parseRadioStation(jsonArray.getJSONObject(i)));
                }
                // One default-constructed element is appended after the parsed stations, so three
                // JSON items give a list of four; code that reads the list must allow for this
                // trailing entry.
                radioStationElements.add(new RadioStationElement());
                return radioStationElements;
            }

        } catch (Exception e) {
            Log.d(TAG, "Error on generateCustomViews, message: " + e.getMessage());
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so the null
            // returned below is never delivered to onCustomRadioGeneratorFinish.
            cancel(true);
        }

        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<RadioStationElement> result) {
        super.onPostExecute(result);
        // Both branches pass the result through unchanged; null arrives here only for an empty
        // item array.
        if (result != null) {
            callbacks.onCustomRadioGeneratorFinish(result);
        } else {
            callbacks.onCustomRadioGeneratorFinish(null);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        callbacks.onCustomViewGeneratorError();
    }

    /**
     * Every key read here is required: getJSONObject, getString, getInt and getDouble throw
     * JSONException when one is missing, and the exception escapes to doInBackground, so one bad
     * station fails the whole list.
     */
    private RadioStationElement parseRadioStation(JSONObject jsonObject) throws JSONException {
        JSONObject genreObject = jsonObject.getJSONObject("genre");
        String genreTitle = genreObject.getString("title");

        RadioStationElement radioStationElement = new RadioStationElement();

        radioStationElement.setStationStatusDateline(jsonObject.getString("station_status_dateline"));
        radioStationElement.setStatus(jsonObject.getInt("status"));
        radioStationElement.setRatingScore(jsonObject.getDouble("rating_score"));
        radioStationElement.setImage(jsonObject.getString("image"));
        radioStationElement.setFrequency(jsonObject.getString("frequency"));
        radioStationElement.setDisplayOrder(jsonObject.getInt("display_order"));
        radioStationElement.setId(jsonObject.getInt("id"));
        radioStationElement.setTitle(jsonObject.getString("title"));
        radioStationElement.setUpdatedAt(jsonObject.getString("updated_at"));
        radioStationElement.setOnlineUser(jsonObject.getInt("online_user"));
        radioStationElement.setRatingCount(jsonObject.getInt("rating_count"));
        radioStationElement.setCreatedAt(jsonObject.getString("created_at"));
        radioStationElement.setStationStatus(jsonObject.getString("station_status"));
        radioStationElement.setStationType(jsonObject.getString("station_type"));
        radioStationElement.setGenreTitle(genreTitle);

        JSONArray radioStationLinkArray = jsonObject.getJSONArray("radio_station_link");
        ArrayList<RadioStationLinkElement> radioStationLinkElements = new ArrayList<>();

        // Links keep the order of the radio_station_link array; an empty array yields an empty
        // list, not null.
        for (int i = 0; i < radioStationLinkArray.length(); i++) {
            RadioStationLinkElement radioStationLinkElement = new RadioStationLinkElement();
            JSONObject linkObject = radioStationLinkArray.getJSONObject(i);

            radioStationLinkElement.setQulity(linkObject.getString("quality"));
            radioStationLinkElement.setCreateAt(linkObject.getString("created_at"));
            radioStationLinkElement.setUpdated_at(linkObject.getString("updated_at"));
            radioStationLinkElement.setRadiostationId(linkObject.getInt("radiostation_id"));
            radioStationLinkElement.setLink(linkObject.getString("link"));
            radioStationLinkElements.add(radioStationLinkElement);

        }
        radioStationElement.setRadioStationLinkList(radioStationLinkElements);
        return radioStationElement;
    }

    public interface CustomViewGeneratorCallbacks {
        void onCustomViewGeneratorStart();

        void onCustomRadioGeneratorFinish(ArrayList<RadioStationElement> result);

        void onCustomViewGeneratorError();
    }
}
