/*
 * Checks that StatManager passes a screen view and an event to the application's app tracker, then
 * reads the tracker's recorded hits back in the order they were sent.
 */
package com.telneno.thaitvplus.manager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;
import com.telneno.thaitvplus.application.ThaiTvPlusApplication;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

    @Test
    public void screenViewAndEventReachTheAppTracker() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        StatManager stats = new StatManager(activity);
        stats.sendStatScrennName("Home");
        stats.sendStatAction("HomeContent", "Click", "News");

        // The tracker is fetched from the application, so the hits must land on the instance the
        // application hands out for APP_TRACKER.
        Tracker tracker = ((ThaiTvPlusApplication) activity.getApplication())
                .getTracker(ThaiTvPlusApplication.TrackerName.APP_TRACKER);
        List<Map<String, String>> hits = tracker.getHits();
        // Exactly two hits: one for each call above, with nothing else recorded.
        assertEquals(2, hits.size());
        assertEquals("screenview", hits.get(0).get("hitType"));
        assertEquals("Home", hits.get(0).get("screenName"));
        assertEquals("event", hits.get(1).get("hitType"));
        assertEquals("HomeContent", hits.get(1).get("category"));
        assertEquals("Click", hits.get(1).get("action"));
        assertEquals("News", hits.get(1).get("label"));
        // sendStatAction is given no value, yet the event carries "1", so StatManager supplies
        // that value itself.
        assertEquals("1", hits.get(1).get("value"));
    }
}
