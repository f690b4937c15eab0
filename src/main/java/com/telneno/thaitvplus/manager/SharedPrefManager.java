/*
 * Stores the app's user, playback, channel, cache and notification settings in one private
 * SharedPreferences file, with a typed getter and setter per key. A lazily created shared instance
 * holds a single Editor. Every setter puts a value and commits at once, so each write is
 * synchronous and the matching getter sees it right away. When a key is absent the getters return
 * fixed defaults that differ by method (empty string, null, -1, 0 or false), so callers must check
 * the right one. Four getters parse stored JSON text and turn parse failures into a default value.
 */
package com.telneno.thaitvplus.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedPrefManager {

    /**
     * Log tag used by the JSON readers.
     */
    public static String TAG = "SharedPrefManager";
    /**
     * Filled on the first getInstance call. The constructor is public, so instances built directly
     * are separate objects that open the same preferences name.
     */
    public static SharedPrefManager INSTANCE = null;

    private SharedPreferences prefs;
    /**
     * One editor is reused by every setter. Whatever has been put through it is written by
     * whichever commit comes next.
     */
    private SharedPreferences.Editor editor;

    public SharedPrefManager(Context context) {
        prefs = context.getSharedPreferences(Constant.AppPreferences.PREF_THAIRADIO, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Creates the instance on the first call and returns it afterward. The context argument is
     * used only on that first call.
     */
    public static SharedPrefManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SharedPrefManager(context);
        }
        return INSTANCE;
    }

    /**
     * Removes one key and writes synchronously. Afterwards that key's getter returns its default,
     * for example -1 from getRadioListenId.
     */
    public void clearPref(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Login is judged only by a non-empty stored Facebook id. An id that was never set reads as
     * empty, so it counts as logged out.
     */
    public boolean isLoggedIn() {
        if(!TextUtils.isEmpty(getFacebookId())) {
            return true;
        }
        return false;
    }

    public void setFacebookId(String facebookId) {
        editor.putString(Constant.AppPreferences.KEY_FACEBOOK_ID, facebookId).commit();
    }

    public String getFacebookId() {
        return prefs.getString(Constant.AppPreferences.KEY_FACEBOOK_ID, "");
    }

    public void setProfile(String profile) {
        editor.putString(Constant.AppPreferences.KEY_PROFILE_JSON, profile).commit();
    }

    /**
     * Reads user_id from the stored profile JSON. If no profile was stored, the empty default
     * fails to parse. A missing user_id also throws. In both cases the stack trace is printed and
     * "0" is returned.
     */
    public String getUserId() {
        String result = "0";
        try {
            JSONObject json = new JSONObject(prefs.getString(Constant.AppPreferences.KEY_PROFILE_JSON, ""));
            result = json.getString("user_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setFacebookName(String facebookName) {
        editor.putString(Constant.AppPreferences.KEY_FACEBOOK_NAME, facebookName).commit();
    }

    /**
     * The cached list JSON getters default to an empty string, not null.
     */
    public String getTempOTVJson() {
        return prefs.getString(Constant.AppPreferences.KEY_TEMP_OTV_JSON,"");
    }

    public void setTempOTVJson(String json) {
        editor.putString(Constant.AppPreferences.KEY_TEMP_OTV_JSON, json).commit();
    }

    public String getTempTelnenoTVJson() {
        return prefs.getString(Constant.AppPreferences.KEY_TEMP_TELNENO_TV_JSON,"");
    }

    public void setTempTelnenoTVJson(String json) {
        editor.putString(Constant.AppPreferences.KEY_TEMP_TELNENO_TV_JSON,json).commit();
    }

    public String getTempTelnenoRadioJson() {
        return prefs.getString(Constant.AppPreferences.KEY_TEMP_TELNENO_RADIO_JSON,"");
    }

    public void setTempTelnenoRadioJson(String json) {
        editor.putString(Constant.AppPreferences.KEY_TEMP_TELNENO_RADIO_JSON,json).commit();
    }

    /**
     * Uses a literal key rather than a Constant, like several flags below. Changing the literal
     * would stop already saved values from being read.
     */
    public boolean getIsRadioPlaying() {
        return prefs.getBoolean("isRadioPlaying", false);
    }

    public void setIsRadioPlaying(boolean isPlaying) {
        editor.putBoolean("isRadioPlaying", isPlaying).commit();
    }

    public boolean getIsPlayerOpen() {
        return prefs.getBoolean("isPlayerOpen", false);
    }

    public void setIsPlayerOpen(boolean isOpen) {
        editor.putBoolean("isPlayerOpen", isOpen).commit();
    }

    public boolean getIsTabPlayShow() { return prefs.getBoolean("isTabPlayShow", false); }

    public void setIsTabPlayShow(boolean isTabPlayShow) { editor.putBoolean("isTabPlayShow", isTabPlayShow).commit(); }

    public String getFacebookName() {
        return prefs.getString(Constant.AppPreferences.KEY_FACEBOOK_NAME, "");
    }

    public void setRadioListenId(int radioListenId) {
        editor.putInt(Constant.AppPreferences.KEY_RADIO_LISTEN, radioListenId).commit();
    }

    /**
     * Returns -1 when no station id has been stored.
     */
    public int getRadioListenId() {
        return prefs.getInt(Constant.AppPreferences.KEY_RADIO_LISTEN, -1);
    }

    /**
     * Stored under a literal key; getFrameHeight returns -1 until this has been called.
     */
    public void setFrameHeight(int frameHeight) { editor.putInt("frameHeight", frameHeight).commit(); }

    public int getFrameHeight() { return prefs.getInt("frameHeight", -1); }

    public void setBannerHomeJson(String json) {
        editor.putString(Constant.AppPreferences.KEY_BANNER_HOME, json);
        editor.commit();
    }

    /**
     * Unlike the cached list getters, this defaults to null, so callers must null-check before
     * parsing.
     */
    public String getBannerHomeJson() {
       return prefs.getString(Constant.AppPreferences.KEY_BANNER_HOME, null);
    }

    public void setSubmitAccout(boolean isSubmit) {
        editor.putBoolean("KEY_SUBMIT_ACCOUNT", isSubmit).commit();
    }

    public void setIsStateNotification(boolean status) {
        editor.putBoolean("KEY_STATE_NOTIFICATION", status).commit();
    }

    public boolean getIsStateNotification() {
        return prefs.getBoolean("KEY_STATE_NOTIFICATION", false);
    }

    public void setIsFirstTimeInApp(boolean isHint) { editor.putBoolean(Constant.AppPreferences.KEY_ISFIRSTTIMEINAPP, isHint).commit(); }

    public boolean getIsFirstTimeInApp() { return prefs.getBoolean(Constant.AppPreferences.KEY_ISFIRSTTIMEINAPP, false); }

    public void setPlaying(boolean isPlay) {
        editor.putBoolean(Constant.AppPreferences.KEY_ISPLAY, isPlay).commit();
    }

    public boolean getPlaying() {
        return prefs.getBoolean(Constant.AppPreferences.KEY_ISPLAY, false);
    }

    /**
     * Writes the flag that getSetSleep reads back.
     */
    public void isSetSleep(boolean isSleep) {
        editor.putBoolean(Constant.AppPreferences.KEY_ISSETSLEEP, isSleep).commit();
    }

    public boolean getSetSleep() {
        return prefs.getBoolean(Constant.AppPreferences.KEY_ISSETSLEEP, false);
    }

    public void setPlayInMain(boolean playInMain){
        editor.putBoolean(Constant.AppPreferences.KEY_ISPLAYINMAIN,playInMain).commit();
    }

    public boolean getPlayInMain(){
        return prefs.getBoolean(Constant.AppPreferences.KEY_ISPLAYINMAIN,false);
    }

    public void setPlayingStatus(boolean isPlaying) {
        editor.putBoolean(Constant.AppPreferences.KEY_PLAYINGSTATUS,isPlaying).commit();
    }

    public boolean getPlayingStatus() {
        return prefs.getBoolean(Constant.AppPreferences.KEY_PLAYINGSTATUS,false);
    }

    public void setPlayType(String playType){
        editor.putString("playType",playType).commit();
    }

    public String getPlayType(){
        return prefs.getString("playType","");
    }

    public void setChannelId(int channelId) {
        editor.putInt("channelId",channelId).commit();
    }

    public int getChannelId() {
        return prefs.getInt("channelId",-1);
    }

    public void setLastLinkPlayed(int playedId) { editor.putInt(Constant.AppPreferences.KEY_LINKLASTPLAYED,playedId).commit(); }

    /**
     * Defaults to 0, not -1 like the other id getters here.
     */
    public int getLastLinkPlayed(){
        return prefs.getInt(Constant.AppPreferences.KEY_LINKLASTPLAYED,0);
    }

    public boolean getChangeChannel(){
        return prefs.getBoolean(Constant.AppPreferences.KEY_ISCHANGECHANNEL,false);
    }

    /**
     * Reads the key written by setDashboardJsonString and returns null if it was never stored.
     */
    public String getDashboardJsonArray(){
        return prefs.getString("dashboardJsonString", null);
    }

    public void setDashboardJsonString(String dashboardJsonString) {
        editor.putString("dashboardJsonString",dashboardJsonString).commit();
    }

    public String getChartUpdateDate() {
        return prefs.getString(Constant.JSON.UPDATEGREAT, null);
    }

    public void setChartUpdateDate(String chartUpdateDate) {
        editor.putString(Constant.JSON.UPDATEGREAT, chartUpdateDate).commit();
    }

    public void setAccessTokenThaiRadio(String accessTokenThaiRadio){
        editor.putString(Constant.AppPreferences.KEY_ACCESS_TOKEN_DATA_THAI_RADIO,accessTokenThaiRadio);
        editor.commit();
    }

    /**
     * Each access token has its own key, and both getters return null when nothing is stored.
     */
    public String getAccessTokenThaiRadio() {
        return prefs.getString(Constant.AppPreferences.KEY_ACCESS_TOKEN_DATA_THAI_RADIO,null);
    }

    public void setAccessTokenThaiTV(String accessTokenThaiTV){
        editor.putString(Constant.AppPreferences.KEY_ACCESS_TOKEN_DATA_THAI_TV,accessTokenThaiTV);
        editor.commit();
    }

    public String getAccessTokenThaiTV() {
        return prefs.getString(Constant.AppPreferences.KEY_ACCESS_TOKEN_DATA_THAI_TV, null);
    }

    /**
     * These first-time markers can only be set to true here. Only clearPref with the literal key
     * ("radioStation", "chart", "hotToNight" or "newsEvent") clears one, after which its getter
     * reads false again. The getters box a primitive, so they never return null.
     */
    public void setRadioStationFirstTime(){
        editor.putBoolean("radioStation",true);
        editor.commit();
    }

    public Boolean getRadioStationFirstTime(){
        return prefs.getBoolean("radioStation", false);
    }

    public void setChartFirstTime(){
        editor.putBoolean("chart",true);
        editor.commit();
    }
    public Boolean getChartFirstTime(){
        return prefs.getBoolean("chart", false);
    }

    public void setHotToNightFirstTime(){
        editor.putBoolean("hotToNight",true);
        editor.commit();
    }

    public Boolean getHotToNightFirstTime(){
        return prefs.getBoolean("hotToNight", false);
    }

    public void setNewsEventFirstTime(){
        editor.putBoolean("newsEvent",true);
        editor.commit();
    }

    public Boolean getNewsEventFirstTime(){
        return prefs.getBoolean("newsEvent", false);
    }

    public String getDashboardUpdatedAt(){
        return prefs.getString("DashBoardUpdatedAt", "");
    }

    public void setDashboardUpdatedAt(String DashBoardUpdatedAt){
        editor.putString("DashBoardUpdatedAt", DashBoardUpdatedAt);
        editor.commit();
    }

    public String getWebviewNoticeLastTime(){
        return prefs.getString("NoticeLastTime", "");
    }

    public void setWebviewNoticeLastTime(String noticeLastTime){
        editor.putString("NoticeLastTime", noticeLastTime);
        editor.commit();
    }

    /**
     * Returns 0 until a height has been stored.
     */
    public int getPlayTabHeight() {
        return prefs.getInt("playTabHeight", 0);
    }

    public void setPlayTabHeight(int height) {
        editor.putInt("playTabHeight", height);
        editor.commit();
    }


    public void setAccoutData(String data){
        editor.putString(Constant.AppPreferences.KEY_ACCOUNT_DATA, data);
        editor.commit();
    }

    /**
     * Parses the stored account JSON and returns the value under the given key as text. A missing
     * record, text that is not JSON, or an absent key all end in the catch, which logs the message
     * and returns null.
     */
    public String getAccountData(String key) {
        try {
            JSONObject json = new JSONObject(prefs.getString(Constant.AppPreferences.KEY_ACCOUNT_DATA, null));

            String result = String.valueOf(json.getString(key));
            if(result != null) {
                return result;
            }
        } catch (Exception ex) {
            Log.d(TAG, "Error on getAccountData: " + ex.getMessage());
        }
        return null;
    }

    /**
     * The Facebook entry of the account data is itself a JSON string, so it is parsed a second
     * time. If getAccountData returns null, the parse fails and this method also logs and returns
     * null.
     */
    public String getFacebookData(String key){
        try {
            JSONObject facebookJson = new JSONObject(getAccountData(Constant.AccountData.FACEBOOK_DATA));
            String result = String.valueOf(facebookJson.getString(key));
            if(result != null) {
                return result;
            }
        } catch (Exception ex) {
            Log.d(TAG, "Error on getFacebookData: " + ex.getMessage());
        }
        return null;
    }

    public void setRegisterId(String registerId) {
        editor.putString(Constant.AppPreferences.KEY_GCM_REGISTERID, registerId);
        editor.commit();
    }

    /**
     * Returns an empty string when no registration id is stored. getPropertyAppVersion below
     * returns 0 in the same case.
     */
    public String getRegisterId() {
        return prefs.getString(Constant.AppPreferences.KEY_GCM_REGISTERID, "");
    }

    public void setPropertyAppVersion(int appVersion) {
        editor.putInt(Constant.AppPreferences.KEY_GCM_PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }

    public int getPropertyAppVersion() {
        return prefs.getInt(Constant.AppPreferences.KEY_GCM_PROPERTY_APP_VERSION, 0);
    }

    /**
     * The channel detail getters below all default to null.
     */
    public void setChannelName(String channelName){ editor.putString(Constant.AppPreferences.KEY_CHANNELNAME,channelName).commit();}

    public String getChannelName(){ return prefs.getString(Constant.AppPreferences.KEY_CHANNELNAME,null); }

    public void setChannelMhz(String channelMhz) {editor.putString(Constant.AppPreferences.KEY_CHANNELMHZ,channelMhz).commit();}

    public String getChannelMhz(){ return prefs.getString(Constant.AppPreferences.KEY_CHANNELMHZ,null); }

    public void setChannelGenre(String channelGenre){ editor.putString(Constant.AppPreferences.KEY_CHANNELGENRE,channelGenre).commit();}

    public String getChannelGenre(){ return prefs.getString(Constant.AppPreferences.KEY_CHANNELGENRE, null); }

    public void setChannelImg(String channelImg) { editor.putString(Constant.AppPreferences.KEY_CHANNELIMG,channelImg).commit(); }

    public String getChannelImg(){ return prefs.getString(Constant.AppPreferences.KEY_CHANNELIMG,null); }

    public void setChannelLink(String channelLink) { editor.putString(Constant.AppPreferences.KEY_CHANNELLINK,channelLink).commit(); }

    public String getChannelLink(){ return prefs.getString(Constant.AppPreferences.KEY_CHANNELLINK,null); }

    public void setSleepTime(String sleepTime) { editor.putString(Constant.AppPreferences.KEY_SLEEPTIME,sleepTime).commit(); }

    public String getSleepTime(){ return prefs.getString(Constant.AppPreferences.KEY_SLEEPTIME,null); }

    /**
     * The status string is used directly as the preference key, so it shares one key space with
     * every other entry in this file. getNotificationStatus reads it back with a default of false.
     */
    public void setNotificationStatus(String status, boolean flag) {editor.putBoolean(status, flag).commit();}

    public void setTabIndicatorsHeight(int height) {
        editor.putInt("KEY_TAB_INDICATORS_HEIGHT",height).commit();
    }

    public int getTabIndicatorsHeight(){
        return prefs.getInt("KEY_TAB_INDICATORS_HEIGHT",0);
    }

    public boolean getNotificationStatus(String status) { return prefs.getBoolean(status,false);}

    public void setFacebookShareFormat(String jsonShareFormat){
        editor.putString(Constant.AppPreferences.KEY_FACEBOOK_SHARE_FORMAT,jsonShareFormat).commit();
    }

    /**
     * Reads Constant.JSON.UPDATEAT from the stored share-format JSON. Failures are swallowed
     * without logging, so null means the record is absent, the JSON is bad or the field is
     * missing.
     */
    public String getFacebookShareUpdateAt(){
        try {
            JSONObject json = new JSONObject(prefs.getString(Constant.AppPreferences.KEY_FACEBOOK_SHARE_FORMAT, null));
            String result = json.getString(Constant.JSON.UPDATEAT);
            if(result != null) {
                return result;
            }
        } catch (Exception ex) {

        }
        return null;
    }

    public String getFacebookShareFormat(){
      return prefs.getString(Constant.AppPreferences.KEY_FACEBOOK_SHARE_FORMAT,null);
    }

    /**
     * The key is the station id in decimal, so id 42 is stored under "42". getRadioStationRating
     * returns -1 for a station with no saved rating.
     */
    public void setRadioStationRating(int radioId, float rating) { editor.putFloat(String.valueOf(radioId), rating).commit(); }

    public float getRadioStationRating(int radioId) {
        return prefs.getFloat(String.valueOf(radioId), -1);
    }

}
