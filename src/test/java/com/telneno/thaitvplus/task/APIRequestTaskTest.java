/*
 * Runs APIRequestTask against the local stub ApiServer and records which callbacks fire, in order,
 * as strings. The server starts before each test on the port of Constant.Link.URL_MAIN and stops
 * after, so request URLs built on that base reach it. The tests poll by sleeping and idling the
 * main looper until enough callbacks have arrived. The task's work and its callbacks are split
 * between threads, so results only show up once the looper runs.
 */
package com.telneno.thaitvplus.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telneno.thaitvplus.manager.Constant;
import com.telneno.thaitvplus.stub.ApiServer;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APIRequestTaskTest {

    @Before
    public void startServer() throws Exception {
        // The port is parsed out of URL_MAIN so the stub and the app's base URL agree without a
        // separate setting.
        ApiServer.start(URI.create(Constant.Link.URL_MAIN).getPort());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void categoryRequestCallsBackWithTheHomeCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        // A one-element array lets the anonymous callback hand the parsed object out to the test
        // method.
        final JSONObject[] reply = new JSONObject[1];
        new APIRequestTask(Constant.APICODE.CATEGORY, app, new APIRequestTask.APIRequestCallbacks() {
            public void onAPIRequestResultArray(int requestId, JSONArray jsonArray) { calls.add("array"); }
            public void onAPIRequestResultObject(int requestId, JSONObject jsonObject) { calls.add("object " + requestId); reply[0] = jsonObject; }
            public void onAPIRequestStart(int requestId) { calls.add("start " + requestId); }
            public void onAPIRequestError(int requestId) { calls.add("error"); }
        }, Constant.Link.URL_GET_API_CATEGORY.replace("%app_version", "1.0"), null, false).execute();

        // At most 100 rounds of a 50 ms sleep plus 250 ms of looper time; the loop ends as soon as
        // two callbacks are recorded.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        // Only start and the object result fire, both with id 1 for the CATEGORY request; neither
        // the array callback nor the error callback is reached.
        assertEquals("[start 1, object 1]", calls.toString());
        // The reply holds three categories. The first category's name and its first content's name
        // must match what the stub server serves.
        JSONArray categories = reply[0].getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_ITEMS);
        assertEquals(3, categories.length());
        assertEquals("ละครใหม่", categories.getJSONObject(0).getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
        assertEquals("บ้านริมน้ำ", categories.getJSONObject(0).getJSONArray(Constant.JSON_KEY.TAG_KEY_API.JSON_CONTENTS)
                .getJSONObject(0).getString(Constant.JSON_KEY.DEFAULT_API.JSON_NAME_TH));
    }

    @Test
    public void aBodyThatIsNoJsonAndASearchReplyThatIsNoObjectReportAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        new APIRequestTask(Constant.APICODE.BANNERHOME, app, new APIRequestTask.APIRequestCallbacks() {
            public void onAPIRequestResultArray(int requestId, JSONArray jsonArray) { calls.add("array"); }
            public void onAPIRequestResultObject(int requestId, JSONObject jsonObject) { calls.add("object"); }
            public void onAPIRequestStart(int requestId) { calls.add("start " + requestId); }
            public void onAPIRequestError(int requestId) { calls.add("error " + requestId); }
        }, Constant.Link.URL_MAIN + "img/banner.png", null, false).execute();
        // The search variant takes APIRequestSearchCallbacks, whose result callback also receives
        // the query.
        new APIRequestTask(Constant.APICODE.SEARCH, app, new APIRequestTask.APIRequestSearchCallbacks() {
            public void onAPIRequestResultObject(int requestId, JSONObject jsonObject, String searchQuery) { calls.add("object"); }
            public void onAPIRequestStart(int requestId) { calls.add("start " + requestId); }
            public void onAPIRequestError(int requestId) { calls.add("error " + requestId); }
        }, Constant.Link.URL_MAIN + "img/banner.png", null, false, "x").execute();

        // Four callbacks are awaited: a start and an error for each of the two tasks.
        for (int i = 0; i < 100 && calls.size() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        // Both starts come before either error. BANNERHOME reports id 9 and SEARCH reports id 4,
        // and no result callback fires.
        assertEquals("[start 9, start 4, error 9, error 4]", calls.toString());
    }
}
