/*
 * Feeds hand-written JSON into each generator task and checks the dao objects it builds. Each task
 * gets a Recorder as its callbacks and is driven by run(), which executes it and idles the main
 * looper until the Recorder sees a finish or an error. The JSON literals use unquoted keys and
 * single quotes, which org.json accepts, and are built from the shared CONTENT, PAGE and part()
 * pieces. The tests pin where tasks add extra rows (ad, TV, radio and see-more tiles), how chapter
 * parts are split from ads and numbered, and how modification times become labels.
 */
package com.telneno.thaitvplus.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.telneno.thaitvplus.dao.CategoryElement;
import com.telneno.thaitvplus.dao.ChapterItemWithAdsElement;
import com.telneno.thaitvplus.dao.ContentDetailElement;
import com.telneno.thaitvplus.dao.ContentItemPageElement;
import com.telneno.thaitvplus.dao.ContentListPageElement;
import com.telneno.thaitvplus.dao.MainPageElement;
import com.telneno.thaitvplus.dao.RadioStationElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.dao.TVChannelElement;
import com.telneno.thaitvplus.fragment.MainFragment;
import com.telneno.thaitvplus.manager.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The generator tasks turn the server's JSON (keys as in Constant.JSON_KEY) into the dao classes. */
@RunWith(RobolectricTestRunner.class)
public class GeneratorTasksTest {

    /** Records what a task reports through any of the generator callbacks. */
    static class Recorder implements CustomMainPageViewGeneratorTask.CustomViewGeneratorCallbacks,
            CustomContentListGeneratorTask.CustomViewGeneratorCallbacks, CustomContentItemGeneratorTask.CustomViewGeneratorCallbacks,
            CustomSearchContentGeneratorTask.CustomViewGeneratorCallbacks,
            CustomTVGeneratorTask.CustomViewGeneratorCallbacks, CustomRadioGeneratorTask.CustomViewGeneratorCallbacks {
        /**
         * Each flag is set by its callback and never cleared, so a Recorder serves one task only.
         */
        boolean started, finished, error;
        /**
         * Keeps the last finish payload; callers cast it to the type their task reports.
         */
        Object result;

        public void onCustomViewGeneratorStart() { started = true; }
        public void onCustomViewGeneratorError() { error = true; }
        /**
         * Every finish overload funnels into finish(), so one Recorder can stand in for all six
         * callback interfaces.
         */
        public void onCustomViewGeneratorFinish(ArrayList<MainPageElement> r) { finish(r); }
        public void onCustomViewGeneratorFinish(ContentItemPageElement r) { finish(r); }
        public void onCustomViewGeneratorFinish(ContentListPageElement r) { finish(r); }
        public void onCustomTvGeneratorFinish(ArrayList<TVChannelElement> r) { finish(r); }
        public void onCustomRadioGeneratorFinish(ArrayList<RadioStationElement> r) { finish(r); }
        void finish(Object r) { finished = true; result = r; }
    }

    /**
     * A content entry carrying every key the generators read; season s1 and id c1 are what later
     * assertions look for.
     */
    static final String CONTENT = "{content_id:'c1',content_season_id:'s1',name_th:'เรื่อง',name_en:'Story',content_type:'x',"
            + "detail:'',director:'d',writer:'w',actor:'a',release:'2015',thumbnail:'t.png',cover:'c.png'}";
    /**
     * Page header keys ending in a comma, so a test can splice further keys straight after it
     * inside its own braces.
     */
    static final String PAGE = "status:'ok',status_detail:'',version:'1',update:'u',";

    /**
     * Builds one chapter part. The media code decides whether the season task treats it as a video
     * part or an ad (URL_VAST), and which way the parts are walked.
     */
    static String part(String mediaCode, String thumbnail) {
        return "{id:'i',media_code:'" + mediaCode + "',name_th:'p',name_en:'p',thumbnail:'" + thumbnail
                + "',cover:'c',stream_url:'u',duration:'60',player_code:'1'}";
    }

    /** Runs the task to its end and hands back what it reported. */
    static Recorder run(Recorder recorder, AsyncTask<String, ?, ?> task) throws Exception {
        // execute() runs the background work off the main thread; the finish or error callback
        // reaches the Recorder only when the main looper is idled below.
        task.execute();
        // Up to 500 rounds of 10 ms, about five seconds, ending early on either outcome.
        for (int i = 0; i < 500 && !recorder.finished && !recorder.error; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every task must report its start whatever its outcome, including the error cases in the
        // last test.
        assertTrue(recorder.started);
        return recorder;
    }

    @Test
    public void homePageHasCategoriesAdTvAndRadioRows() throws Exception {
        // Two categories: id 7 with one content entry, and id 8 with an empty contents array.
        JSONObject json = new JSONObject("{items:[{id:'7',name_th:'ละครใหม่',name_en:'New',description:'',icon:'',icon_touch:'',contents:["
                + CONTENT + "]},{id:'8',name_th:'ภาพยนตร์',name_en:'Movie',description:'',icon:'',icon_touch:'',contents:[]}]}");
        ContentDetailElement lead = new ContentDetailElement();
        Recorder r = new Recorder();
        // The lead element is handed to the task and should appear first in the first row.
        ArrayList<MainPageElement> rows = (ArrayList<MainPageElement>)
                run(r, new CustomMainPageViewGeneratorTask(r, json, lead)).result;

        // Two categories yield five rows: the first category, an Ad row, the second category, then
        // a TV row and a radio row.
        assertEquals(5, rows.size());
        assertEquals("Ad", rows.get(1).getCategoryElement().getNameTh());
        assertEquals(Constant.CONTENT_TYPE.CONTENT_TV_ONELINE, rows.get(3).getCategoryElement().getContentType());
        assertEquals(Constant.CONTENT_TYPE.CONTENT_RADIO_ONLINE, rows.get(4).getCategoryElement().getContentType());
        CategoryElement first = rows.get(0).getCategoryElement();
        // The two categories get different content types: series for the one with contents, single
        // chapter for the empty one.
        assertEquals(Constant.CONTENT_TYPE.CONTENT_SERIES, first.getContentType());
        assertEquals(Constant.CONTENT_TYPE.CONTENT_SINGLE_CHAPTER, rows.get(2).getCategoryElement().getContentType());
        // the lead element, the content, then the "see more" tile that carries the category
        assertSame(lead, first.getContentDetailElements().get(0));
        assertEquals("s1", first.getContentDetailElements().get(1).getContentSeasonId());
        // The see-more tile carries the category id 7 as its content id, not the content's c1.
        assertEquals("7", first.getContentDetailElements().get(2).getContentId());
    }

    @Test
    public void categoryPageIsASeriesWithTheAdFirstAndDatedTopics() throws Exception {
        // A time 7,200,000 ms (two hours) before now, in the format the server uses for
        // modified_date, so the item is recent.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 7200000));
        // Adds the extra keys a topic needs, with a %s slot for modified_date that each item fills
        // below.
        String topic = CONTENT.replace("}", ",genre:'',rate:'',rating:3,modified_date:'%s'}");
        JSONObject json = new JSONObject("{" + PAGE + "background_image:'',background_color:'',id:'7',name_th:'ละครใหม่',name_en:'New',"
                + "description:'',icon:'',icon_touch:'',items:[" + String.format(topic, today) + "," + String.format(topic, "2015-03-07 10:00:00")
                + "],recommend:[{name_th:'แนะนำ',name_en:'Pick',contents:[" + String.format(topic, "2015-03-07 10:00:00") + "]}]}");
        // The list task reads the ad element from this static field; it is cleared in finally so
        // other tests do not inherit it.
        MainFragment.contentDetailADs = new ContentDetailElement();
        Recorder r = new Recorder();
        ContentListPageElement page;
        try {
            page = (ContentListPageElement) run(r, new CustomContentListGeneratorTask(r, json, true)).result;
        } finally {
            MainFragment.contentDetailADs = null;
        }

        assertEquals(Constant.CONTENT_TYPE.CONTENT_SERIES, page.getContentType());
        ArrayList<ContentTopicElement> topics = page.getContentTopicElements();
        // Three topics from two items: the ad element is put first, then the two items in order;
        // the recommend entry does not add to this list.
        assertEquals(3, topics.size());
        assertTrue(topics.get(0).isNativeAds());
        // The two-hour-old item gets the relative label rather than a date.
        assertEquals("วันนี้", topics.get(1).getModifieldDate());
        // The older item falls back to a day-first date, hence the leading "07 ".
        assertTrue(topics.get(2).getModifieldDate().startsWith("07 "));
    }

    @Test
    public void seasonPageSplitsPartsFromAdsAndReversesOldEpisodes() throws Exception {
        // Episode e1 interleaves two parts with two VAST ads. Episode e2 has two plain parts with
        // media code 1002.
        JSONObject json = new JSONObject("{" + PAGE + "content_season_id:'s1',name_th:'เรื่อง',name_en:'Story',detail:'d',director:'dr',writer:'w',"
                + "actor:'a',genre:'g',release:'r',rate:'5',thumbnail:'t',cover:'c',category_id:'7',favorite:'0',"
                + "relate_content:[{content_id:'c2',content_season_id:'s2',category_id:'7',name_th:'อื่น',name_en:'Other',content_type:'x',thumbnail:'t',cover:'c',modified_date:'2015-03-08 10:00:00'}],"
                + "content_list:[{episode_id:'e1',episode_detail:'',name_th:'EP1',name_en:'EP1',thumbnail:'t',cover:'c',rating_status:'',rating_point:'',date:'2015-03-07',"
                + "item:[" + part("1001", "a1") + "," + part(Constant.MEDIA_CODE.URL_VAST, "ad") + "," + part("1001", "a2") + "," + part(Constant.MEDIA_CODE.URL_VAST, "ad") + "]},"
                + "{episode_id:'e2',episode_detail:'',name_th:'EP2',name_en:'EP2',thumbnail:'t',cover:'c',rating_status:'',rating_point:'',date:'2015-03-08',"
                + "item:[" + part("1002", "b1") + "," + part("1002", "b2") + "]}]}");
        Recorder r = new Recorder();
        ContentItemPageElement page = (ContentItemPageElement) run(r, new CustomContentItemGeneratorTask(r, json)).result;

        // Related content keeps the raw modified_date string, unlike the list page, which turns it
        // into a label.
        assertEquals("s2", page.getRelateContentElements().get(0).getContentSeasonId());
        assertEquals("2015-03-08 10:00:00", page.getRelateContentElements().get(0).getModifieldDate());
        ChapterItemWithAdsElement forward = page.getChapterListElements().get(0).getChapterItemWithAdsElement();
        // The two ads are split off, leaving only e1's two parts in its content list.
        assertEquals(2, forward.getContentList().size());
        // Each part is renamed with its position over the part count, so the second of two becomes
        // 2/2 and keeps its own thumbnail.
        assertEquals("ตอนที่ 2/2", forward.getContentList().get(1).getNameTh());
        assertEquals("a2", forward.getContentList().get(1).getThumbnail());
        ChapterItemWithAdsElement old = page.getChapterListElements().get(1).getChapterItemWithAdsElement();
        // media code 1002 walks the parts from the last one
        assertEquals("b2", old.getContentList().get(0).getThumbnail());
        // The numbering follows the list position after reversing, so b2, the last part in the
        // JSON, is labelled 1/2.
        assertEquals("ตอนที่ 1/2", old.getContentList().get(0).getNameTh());
    }

    @Test
    public void searchResultsBecomeTopics() throws Exception {
        // A search page needs only the header, the background keys and items; no id or recommend.
        JSONObject json = new JSONObject("{" + PAGE + "background_image:'',background_color:'',items:[" + CONTENT + "]}");
        Recorder r = new Recorder();
        ContentListPageElement page = (ContentListPageElement) run(r, new CustomSearchContentGeneratorTask(r, json)).result;
        // The single item becomes a single topic that keeps the content's Thai name and season id.
        assertEquals(1, page.getContentTopicElements().size());
        assertEquals("เรื่อง", page.getContentTopicElements().get(0).getNameTh());
        assertEquals("s1", page.getContentTopicElements().get(0).getContentSeasonId());
    }

    @Test
    public void tvChannelsEndWithTheSeeMoreTile() throws Exception {
        // One channel with one HD link; ids and sizes are numbers here, as the TV task reads them.
        JSONArray json = new JSONArray("[{id:1,status:1,title:'Ch 1',updated_at:'',created_at:'',priority:1,views:3,logo:'l.png',logo_h:10,logo_w:20,"
                + "description:'',contentlink:[{quality:'hd',id:5,created_at:'',updated_at:'',rating:0,content_id:1,link:'x'}]}]");
        Recorder r = new Recorder();
        ArrayList<TVChannelElement> channels = (ArrayList<TVChannelElement>) run(r, new CustomTVGeneratorTask(r, json)).result;
        // One channel yields two entries: the channel itself plus a trailing see-more tile that
        // has no title.
        assertEquals(2, channels.size());
        assertEquals("Ch 1", channels.get(0).getTitle());
        assertEquals("x", channels.get(0).getTvContentLinkElements().get(0).getLink());
        assertNull(channels.get(1).getTitle());
    }

    @Test
    public void radioStationsEndWithTheSeeMoreTile() throws Exception {
        // genre is a nested object whose title becomes the station's genre title.
        JSONArray json = new JSONArray("[{genre:{title:'Pop'},station_status_dateline:'',status:1,rating_score:4.5,image:'i.png',frequency:'93.0',"
                + "display_order:1,id:9,title:'FM',updated_at:'',online_user:2,rating_count:3,created_at:'',station_status:'',station_type:'',"
                + "radio_station_link:[{quality:'hi',created_at:'',updated_at:'',radiostation_id:9,link:'l'}]}]");
        Recorder r = new Recorder();
        ArrayList<RadioStationElement> stations = (ArrayList<RadioStationElement>) run(r, new CustomRadioGeneratorTask(r, json)).result;
        // One station yields two entries: the station plus a see-more tile without a frequency.
        assertEquals(2, stations.size());
        assertEquals(9, stations.get(0).getId());
        assertEquals("Pop", stations.get(0).getGenreTitle());
        assertNull(stations.get(1).getFrequency());
    }

    @Test
    public void aNoonTimestampIsReadOnTheTwentyFourHourClock() throws Exception {
        // The item's time has an hour of 12. Read on a 24-hour clock it is 24.5 hours before the
        // reference set below. If that 12 were taken as 00 on a 12-hour clock, the gap would be
        // 36.5 hours.
        String topic = CONTENT.replace("}", ",genre:'',rate:'',rating:3,modified_date:'2015-03-08 12:30:00'}");
        JSONObject json = new JSONObject("{" + PAGE + "background_image:'',background_color:'',id:'8',name_th:'ภาพยนตร์',name_en:'Movie',"
                + "description:'',icon:'',icon_touch:'',items:[" + topic + "],recommend:[]}");
        Recorder r = new Recorder();
        // This constructor leaves out the flag the category-page test passes.
        CustomContentListGeneratorTask task = new CustomContentListGeneratorTask(r, json);
        // 24 and a half hours after the item's noon
        task.prettyTime.setReference(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2015-03-09 13:00:00"));
        ContentListPageElement page = (ContentListPageElement) run(r, task).result;
        assertEquals("เมื่อวานนี้", page.getContentTopicElements().get(0).getModifieldDate());
    }

    @Test
    public void homePageBuildsFromACategoryArray() throws Exception {
        // The array constructor takes the categories directly and has no lead element.
        JSONArray items = new JSONArray("[{id:'8',name_th:'ภาพยนตร์',name_en:'Movie',description:'',icon:'',icon_touch:'',contents:[" + CONTENT + "]}]");
        Recorder r = new Recorder();
        ArrayList<MainPageElement> rows = (ArrayList<MainPageElement>) run(r, new CustomMainPageViewGeneratorTask(r, items)).result;
        // One category yields three rows, with no Ad row among them.
        assertEquals(3, rows.size());
        // Without a lead element, the content itself is first in its category's row.
        assertEquals("s1", rows.get(0).getCategoryElement().getContentDetailElements().get(0).getContentSeasonId());
    }

    @Test
    public void emptyInputFinishesWithNothingAndMissingKeysReportAnError() throws Exception {
        Recorder r;
        r = new Recorder();
        // An empty items array finishes with a null result instead of reporting an error; null is
        // passed as the lead.
        assertTrue(run(r, new CustomMainPageViewGeneratorTask(r, new JSONObject("{items:[]}"), null)).finished);
        assertNull(r.result);
        r = new Recorder();
        // An empty object likewise finishes the season task with a null result.
        assertTrue(run(r, new CustomContentItemGeneratorTask(r, new JSONObject())).finished);
        assertNull(r.result);
        r = new Recorder();
        // An empty channel array finishes with null, so no see-more tile is added on its own.
        assertTrue(run(r, new CustomTVGeneratorTask(r, new JSONArray())).finished);
        assertNull(r.result);

        r = new Recorder();
        // A category holding only an id lacks the name and other keys, so the task reports an
        // error.
        assertTrue(run(r, new CustomMainPageViewGeneratorTask(r, new JSONObject("{items:[{id:'1'}]}"), null)).error);
        r = new Recorder();
        assertTrue(run(r, new CustomContentItemGeneratorTask(r, new JSONObject("{status:'ok'}"))).error);
        r = new Recorder();
        assertTrue(run(r, new CustomSearchContentGeneratorTask(r, new JSONObject("{" + PAGE + "background_image:''}"))).error);
        r = new Recorder();
        // A non-numeric id cannot be read as a number, so the TV task reports an error.
        assertTrue(run(r, new CustomTVGeneratorTask(r, new JSONArray("[{id:'not a number'}]"))).error);
        r = new Recorder();
        assertTrue(run(r, new CustomRadioGeneratorTask(r, new JSONArray("[{title:'no genre'}]"))).error);
        // For the radio task an error is not followed by a finish.
        assertTrue(!r.finished);
    }
}
