package com.telneno.thaitvplus.videoplayerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.VideoView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.dao.ChapterItemWithAdsElement;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.dao.TVContentLinkElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.stub.ApiServer;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Opens the player with the extras its callers put, through ActivityManager.intentWithBundle;
 * VideoView is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static final String PART_1 = Link.URL_MAIN + "media/101112.mp4";
    private static final String AD = Link.URL_MAIN + "vast/preroll.xml";

    private static ChapterItemElement item(String url) {
        ChapterItemElement item = new ChapterItemElement();
        item.setNameTh("ช่วงที่ 1");
        item.setStreamUrl(url);
        return item;
    }

    /** The extras SelectChapterListFragment puts for a chapter's part. */
    private static Bundle chapterExtras() {
        ArrayList<ChapterItemElement> parts = new ArrayList<>();
        parts.add(item(PART_1));
        ArrayList<ChapterItemElement> ads = new ArrayList<>();
        ads.add(item(AD));
        ChapterItemWithAdsElement withAds = new ChapterItemWithAdsElement();
        withAds.setContentList(parts);
        withAds.setAdsList(ads);
        ChapterListElement chapter = new ChapterListElement();
        chapter.setNameTh("ตอนที่ 1");
        chapter.setChapterItemWithAdsElement(withAds);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONTENT_PARAM.CHAPTER_LIST, chapter);
        bundle.putSerializable(CONTENT_PARAM.RELATE_CONTENT, new ArrayList<ContentTopicElement>());
        bundle.putInt(CONTENT_PARAM.CHAPTER_SUB_POSITION, 0);
        bundle.putString(CONTENT_PARAM.TITLE, "บ้านริมน้ำ");
        bundle.putBundle(CONTENT_PARAM.MORE_INFO, new Bundle());
        return bundle;
    }

    private static BasePlayerActivity open(Bundle extras) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().intentWithBundle(caller, ThaiTvPlusPlayerActivity.class, 2, false, extras);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ThaiTvPlusPlayerActivityForKitkat.class.getName(), started.getComponent().getClassName());
        BasePlayerActivity player = Robolectric.buildActivity(ThaiTvPlusPlayerActivityForKitkat.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return player;
    }

    private static ShadowVideoView video(BasePlayerActivity player) {
        return shadowOf((VideoView) player.videoView.videoPlayer);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void assertPlays(BasePlayerActivity player, String url) {
        assertEquals(url, video(player).getVideoPath());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        assertFalse(player.videoView.isAdDisplayed);
    }

    @Test
    public void chapterPlaysItsPartAfterTheAdBreak() {
        BasePlayerActivity player = open(chapterExtras());
        assertEquals(AD, player.adsUrl);
        assertNotNull(player.mVideoPlayerController);
        assertPlays(player, PART_1);
    }

    @Test
    public void tvChannelLinkIsDecodedAndPlayed() throws Exception {
        String live = Link.URL_MAIN + "media/tv1.m3u8";
        TVContentLinkElement link = new TVContentLinkElement();
        link.setQuality("hd");
        link.setLink(Base64.encodeToString(new AES256JNCryptor().encryptData(live.getBytes("UTF-8"),
                "I23FOSKCI3xiO".toCharArray()), Base64.DEFAULT));
        ArrayList<TVContentLinkElement> links = new ArrayList<>();
        links.add(link);
        Bundle bundle = new Bundle();
        bundle.putString(CONTENT_PARAM.TITLE, "ช่อง 1");
        bundle.putSerializable(CONTENT_PARAM.TV_LINK, links);
        bundle.putString(CONTENT_PARAM.THUMBNAIL, Link.URL_MAIN + "img/tv1.png");
        BasePlayerActivity player = open(bundle);
        waitFor(() -> live.equals(video(player).getVideoPath()));
        assertPlays(player, live);
        assertTrue(player.isTv);
    }

    @Test
    public void seasonIsResolvedToItsFirstChapterThroughTheApi() throws Exception {
        ApiServer.start(URI.create(Link.URL_MAIN).getPort());
        try {
            Bundle bundle = new Bundle();
            bundle.putString(CONTENT_PARAM.CONTENT_SEASON_ID, "1011");
            bundle.putString(CONTENT_PARAM.TITLE, "บ้านริมน้ำ");
            BasePlayerActivity player = open(bundle);
            waitFor(() -> PART_1.equals(video(player).getVideoPath()));
            assertPlays(player, PART_1);
            assertEquals("1011", player.contentSeasonId);
        } finally {
            ApiServer.stop();
        }
    }

    @Test
    public void backAsksToExitAndExits() {
        BasePlayerActivity player = open(chapterExtras());
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(player.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void noNetworkWhilePlayingShowsTheSorryDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BasePlayerActivity player = open(chapterExtras());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(player.getString(R.string.message_no_connection),
                ((TextView) dialog.findViewById(R.id.content_two_ways_message)).getText().toString());
    }

    @Test
    public void plainPlayerStartedDirectlyPlaysTheChapter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThaiTvPlusPlayerActivity.class)
                .putExtras(chapterExtras());
        BasePlayerActivity player = Robolectric.buildActivity(ThaiTvPlusPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertPlays(player, PART_1);
    }
}
