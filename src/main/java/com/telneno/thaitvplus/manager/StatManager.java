/*
 * Sends Google Analytics screen views and events through the app tracker supplied by the
 * application object. getINSTANCE builds one instance from the first activity passed in and reuses
 * it afterwards, and both send methods go through its tracker.
 */
package com.telneno.thaitvplus.manager;

import android.app.Activity;

import com.telneno.thaitvplus.application.ThaiTvPlusApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class StatManager {

    public static StatManager INSTANCE = null;
    private Tracker tracker;
    /**
     * The singleton keeps this first activity reference for as long as INSTANCE holds it.
     */
    private Activity activity;

    public StatManager(Activity activity){
        this.activity = activity;
        // Obtain the shared Tracker instance.
        ThaiTvPlusApplication application = (ThaiTvPlusApplication) activity.getApplication();
        tracker = application.getTracker(
                ThaiTvPlusApplication.TrackerName.APP_TRACKER);
    }

    public static StatManager getINSTANCE(Activity activity){
        if(INSTANCE == null){
            INSTANCE = new StatManager(activity);
        }
        return INSTANCE;
    }

    public void sendStatScrennName(String screenName){
        // The screen name stays set on the tracker, so later hits, including events from
        // sendStatAction, also carry it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public void sendStatAction(String category, String action, String label){

        // Every event is sent with a fixed value of 1.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(1)
                .build());
    }

}
