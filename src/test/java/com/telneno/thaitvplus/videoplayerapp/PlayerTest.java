/*
 * Drives the player activities under Robolectric: by tapping home-page rows against the local API
 * server, and by starting a player with hand-built intents like the chapters page sends. Helpers
 * walk the view tree to find HorizontalListView rows by the text they show and replay the next
 * started intent into a real activity. A playback check waits until the VideoView shadow holds the
 * expected path in START state with no ad on screen. Further tests cover seeking by touch, the
 * exit dialog, the offline dialog, a TV link that fails to decrypt, rotation and the home ad
 * controller giving up after repeated errors.
 */
package com.telneno.thaitvplus.videoplayerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.customview.HorizontalListView;
import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.dao.ChapterItemWithAdsElement;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.dao.TVContentLinkElement;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.manager.SharedPrefManager;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opens the player as a person does, from the home page and the chapters page, against the local
 * API server; VideoView is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppTestBase {

    /**
     * Preroll VAST address on the stub server; the player's adsUrl is expected to equal it.
     */
    private static final String AD = Link.URL_MAIN + "vast/preroll.xml";

    /** Hides AppTestBase's: this class keeps its longer bound of 300 rounds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Delegates to the two-argument waitFor with a bound of 300 rounds.
        waitFor(300, condition);
    }

    /**
     * Depth-first walk that collects every HorizontalListView and the text of every TextView at or
     * below view.
     */
    private static void collect(View view, List<HorizontalListView> rows, List<String> texts) {
        if (view instanceof HorizontalListView) rows.add((HorizontalListView) view);
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), rows, texts);
    }

    private static List<HorizontalListView> rows(Activity activity) {
        List<HorizontalListView> rows = new ArrayList<>();
        // The texts gathered here are thrown away; only the rows matter.
        collect(activity.getWindow().getDecorView(), rows, new ArrayList<>());
        return rows;
    }

    /** The home page's row that shows the given name. */
    private static HorizontalListView row(Activity activity, String name) {
        // Returns the first row whose subtree has a TextView showing exactly that name.
        for (HorizontalListView row : rows(activity)) {
            List<String> texts = new ArrayList<>();
            collect(row, new ArrayList<>(), texts);
            if (texts.contains(name)) return row;
        }
        throw new AssertionError("no row shows " + name);
    }

    private static MainActivity home() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFacebookId("1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Taps only make sense once more than five rows are laid out.
        waitFor(() -> rows(home).size() > 5); // genres, three categories, TV and radio
        return home;
    }

    /** The player that a tap asked for; API 19 and later get the Kitkat one. */
    private static BasePlayerActivity playerStartedBy(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call would see the next one, not
        // this one.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThaiTvPlusPlayerActivityForKitkat.class.getName(), started.getComponent().getClassName());
        // The recorded intent is replayed into a real build of the activity, since Robolectric
        // does not start it on its own.
        return Robolectric.buildActivity(ThaiTvPlusPlayerActivityForKitkat.class, started).setup().get();
    }

    private static ShadowVideoView video(BasePlayerActivity player) {
        // videoPlayer is cast to VideoView so Robolectric's shadow of it can be read.
        return shadowOf((VideoView) player.videoView.videoPlayer);
    }

    private static void waitForPlaying(BasePlayerActivity player, String url) {
        waitFor(() -> url.equals(video(player).getVideoPath()));
        // The path alone is not enough: the shadow must be in START state, and the ad flag must be
        // clear so content rather than an ad is playing.
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        assertFalse(player.videoView.isAdDisplayed);
    }

    @Test
    public void chapterTappedOnTheChaptersPagePlaysAfterTheAdBreak() {
        MainActivity home = home();
        int homeRows = rows(home).size();
        // Tapping the first item of that row opens the chapters page, which adds rows below the
        // home ones.
        row(home, "บ้านริมน้ำ").onItemClickListener(null, 0);
        waitFor(() -> rows(home).size() > homeRows);
        // The first row past the home rows is the chapter list; tapping its first item starts the
        // player.
        rows(home).get(homeRows).onItemClickListener(null, 0);
        BasePlayerActivity player = playerStartedBy(home);
        ChapterListElement chapter = (ChapterListElement) player.getIntent().getSerializableExtra(CONTENT_PARAM.CHAPTER_LIST);
        // The expected URL is taken from the first content part of the chapter the intent carries.
        waitForPlaying(player, chapter.getChapterItemWithAdsElement().getContentList().get(0).getStreamUrl());
        // adsUrl must hold the preroll address once the ad break has passed.
        assertEquals(AD, player.adsUrl);
        assertNotNull(player.mVideoPlayerController);
    }

    @Test
    public void singleItemOnTheHomePageIsResolvedThroughItsSeason() {
        MainActivity home = home();
        row(home, "ตัวอย่าง เงาในสายหมอก").onItemClickListener(null, 0);
        BasePlayerActivity player = playerStartedBy(home);
        // The player receives the season id rather than a chapter list and looks up the stream
        // itself, ending at the season's media file.
        assertEquals("3011", player.getIntent().getStringExtra(CONTENT_PARAM.CONTENT_SEASON_ID));
        waitForPlaying(player, Link.URL_MAIN + "media/301111.mp4");
    }

    @Test
    public void tvCellPlaysItsDecodedLink() {
        MainActivity home = home();
        row(home, "ช่องข่าวเช้า").onItemClickListener(null, 0);
        BasePlayerActivity player = playerStartedBy(home);
        waitForPlaying(player, Link.URL_MAIN + "media/tv1.m3u8");
        // A TV cell sets the player's TV mode as well as the decoded stream.
        assertTrue(player.isTv);
    }

    /** The extras SelectChapterListFragment puts for the first part of a chapter. */
    private static Intent chapterIntent(Class<? extends Activity> player) {
        // One part with a stream URL, an empty ad list, and sub-position 0 pointing at that part.
        ChapterItemElement part = new ChapterItemElement();
        part.setNameTh("ช่วงที่ 1");
        part.setStreamUrl(Link.URL_MAIN + "media/101112.mp4");
        ArrayList<ChapterItemElement> parts = new ArrayList<>();
        parts.add(part);
        ChapterItemWithAdsElement withAds = new ChapterItemWithAdsElement();
        withAds.setContentList(parts);
        withAds.setAdsList(new ArrayList<ChapterItemElement>());
        ChapterListElement chapter = new ChapterListElement();
        chapter.setChapterItemWithAdsElement(withAds);
        return new Intent(RuntimeEnvironment.getApplication(), player)
                .putExtra(CONTENT_PARAM.CHAPTER_LIST, chapter)
                .putExtra(CONTENT_PARAM.RELATE_CONTENT, new ArrayList<ContentTopicElement>())
                .putExtra(CONTENT_PARAM.CHAPTER_SUB_POSITION, 0)
                .putExtra(CONTENT_PARAM.TITLE, "บ้านริมน้ำ");
    }

    private static BasePlayerActivity start(Class<? extends BasePlayerActivity> player, Intent intent) {
        BasePlayerActivity started = Robolectric.buildActivity(player, intent).setup().get();
        // 200 ms of looper time lets work posted during setup run before the test continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return started;
    }

    @Test
    public void plainPlayerStartedDirectlyPlaysTheChapter() {
        BasePlayerActivity player = start(ThaiTvPlusPlayerActivity.class, chapterIntent(ThaiTvPlusPlayerActivity.class));
        waitForPlaying(player, Link.URL_MAIN + "media/101112.mp4");
    }

    @Test
    public void draggingThePositionBarSeeksTheVideoAndShowsTheNewTime() {
        BasePlayerActivity player = start(ThaiTvPlusPlayerActivityForKitkat.class, chapterIntent(ThaiTvPlusPlayerActivityForKitkat.class));
        waitForPlaying(player, Link.URL_MAIN + "media/101112.mp4");
        // 40 minutes is 2,400,000 ms, which becomes the seek bar's max.
        video(player).setDuration(40 * 60 * 1000);
        // Clicking the video layout brings up the media controller so its seek bar can be read and
        // touched.
        player.videoLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SeekBar bar = player.mediaController.positionSeekBar;
        assertEquals(40 * 60 * 1000, bar.getMax());
        // left is position 0 on the track, and middle is halfway between the paddings. Halfway on
        // a 2,400,000 max gives 1,200,000 ms, shown as 20:00.
        float left = bar.getPaddingLeft(), middle = left + (bar.getWidth() - left - bar.getPaddingRight()) / 2f, y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down at the start, a move to the middle and an up there form one drag the bar handles
        // as a seek.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, middle, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, middle, y, 0));
        assertEquals(20 * 60 * 1000, player.videoView.videoPlayer.getCurrentPosition());
        assertEquals("20:00", player.mediaController.currentTimeText.getText().toString());
    }

    @Test
    public void backAsksToExitAndExits() {
        BasePlayerActivity player = start(ThaiTvPlusPlayerActivityForKitkat.class, chapterIntent(ThaiTvPlusPlayerActivityForKitkat.class));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full key press is sent; the player shows a confirmation dialog instead of finishing.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(player.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming in the dialog is what finishes the activity.
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void noNetworkWhilePlayingShowsTheSorryDialog() {
        // The offline state is set before the player starts, so its connection check sees no
        // network.
        setOnline(false);
        BasePlayerActivity player = start(ThaiTvPlusPlayerActivityForKitkat.class, chapterIntent(ThaiTvPlusPlayerActivityForKitkat.class));
        // One second of looper time lets the connection check run and the dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(player.getString(R.string.message_no_connection),
                ((TextView) dialog.findViewById(R.id.content_two_ways_message)).getText().toString());
    }

    @Test
    public void tvLinkThatDoesNotDecodeIsRefused() throws Exception {
        TVContentLinkElement link = new TVContentLinkElement();
        link.setQuality("hd");
        // The link is encrypted with a different password from the one that opens TV payloads in
        // JNDecryptTVTest, so decrypting it yields null.
        link.setLink(Base64.encodeToString(new AES256JNCryptor().encryptData(
                (Link.URL_MAIN + "media/tv1.m3u8").getBytes("UTF-8"), "ataiton".toCharArray()), Base64.DEFAULT));
        ArrayList<TVContentLinkElement> links = new ArrayList<>();
        links.add(link);
        Bundle extras = new Bundle();
        extras.putString(CONTENT_PARAM.TITLE, "ช่องข่าวเช้า");
        extras.putSerializable(CONTENT_PARAM.TV_LINK, links);
        BasePlayerActivity player = start(ThaiTvPlusPlayerActivityForKitkat.class, new Intent(RuntimeEnvironment.getApplication(),
                ThaiTvPlusPlayerActivityForKitkat.class).putExtras(extras));
        // The player shows a toast and never hands a path to the VideoView.
        waitFor(() -> "Cannot play this channel.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(video(player).getVideoPath());
    }

    @Test
    public void landscapePlayerHandsRotationBackToTheSensorOnEitherSide() {
        // The landscape qualifier is set before the activity starts, so it is created in
        // landscape.
        RuntimeEnvironment.setQualifiers("+land");
        ThaiTvPlusPlayerActivityForKitkat player = (ThaiTvPlusPlayerActivityForKitkat) start(
                ThaiTvPlusPlayerActivityForKitkat.class, chapterIntent(ThaiTvPlusPlayerActivityForKitkat.class));
        // For each landscape angle, a fixed landscape request followed by a listener callback must
        // hand rotation back to the sensor.
        for (int angle : new int[] {90, 270}) {
            player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            player.orientationListener.onOrientationChanged(angle);
            assertEquals("at " + angle, ActivityInfo.SCREEN_ORIENTATION_SENSOR, player.getRequestedOrientation());
        }
    }

    @Test
    public void homeAdThatKeepsFailingGivesUpAndHandsBackTheBanner() {
        ProgressBar progress = new ProgressBar(RuntimeEnvironment.getApplication());
        List<String> completed = new ArrayList<>();
        // completed::add records what the controller hands back when it is done. The last
        // constructor argument is the value expected back.
        VideoPlayerController home = new VideoPlayerController(RuntimeEnvironment.getApplication(), completed::add,
                new VideoPlayerWithAdPlayback(RuntimeEnvironment.getApplication()), progress, AD, "");
        AdErrorEvent offline = () -> new Exception("offline");
        // Up to ten errors are fed in; the loop stops as soon as the controller gives up.
        for (int i = 0; i < 10 && completed.isEmpty(); i++) home.onAdError(offline); // each request fails
        assertEquals(View.GONE, progress.getVisibility());
        // The controller gives up by hiding the progress bar and handing back its last constructor
        // argument exactly once.
        assertEquals(Collections.singletonList(""), completed);
    }
}
