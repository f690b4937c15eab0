/*
 * Checks that cells reused by the chapter row and the chapter grid show, and report, the item they
 * are bound to now. The chapter-row test starts the player activity with a two-part chapter and
 * waits until the first cell shows the server's cover. It then asks the adapter for the second
 * part's cell, handing in the first cell as the view to reuse. The grid tests build a
 * ContentItemAdapter on a bare activity, with one chapter per thumbnail and a click callback that
 * records tapped positions. showsServerImage tells a loaded server image from a placeholder by its
 * 16:9 shape.
 */
package com.telneno.thaitvplus.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneno.thaitvplus.AppTestBase;
import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ChapterItemElement;
import com.telneno.thaitvplus.dao.ChapterItemWithAdsElement;
import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;

import it.sephiroth.android.library.widget.HListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Cells that a list hands back to an adapter for another item, as list views recycle them: they
 * show and report the item they are bound to now.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest extends AppTestBase {

	/** The server's images are 160 x 90; the placeholders have other proportions. */
	private static boolean showsServerImage(ImageView image) {
		// No drawable, or one that is not a bitmap, counts as not showing the server image.
		Drawable drawable = image.getDrawable();
		if (!(drawable instanceof BitmapDrawable))
			return false;
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		// Compares cross products instead of dividing. 160 x 90 gives 1440 - 1440 = 0, and a
		// scaled 320 x 180 also gives 0. The slack of 16 is one pixel of height, so 160 x 91 (1440
		// - 1456) still passes, while a square 100 x 100 (900 - 1600) does not.
		return Math.abs(bitmap.getWidth() * 9 - bitmap.getHeight() * 16) <= 16;
	}

	private static HListView chapterRow(Activity player) {
		return (HListView) player.findViewById(R.id.hlistview);
	}

	@Test
	public void aChapterRowCellReboundToAPartWithNoThumbnailDropsThePreviousCover() {
		ChapterItemElement first = new ChapterItemElement(), second = new ChapterItemElement();
		first.setNameTh("ช่วงที่ 1");
		first.setThumbnail(Link.URL_MAIN + "img/10111t.png");
		first.setStreamUrl(Link.URL_MAIN + "media/101112.mp4");
		second.setNameTh("ช่วงที่ 2");
		// An empty thumbnail is the case under test: this part has no cover to load.
		second.setThumbnail("");
		second.setStreamUrl(Link.URL_MAIN + "media/101114.mp4");
		ArrayList<ChapterItemElement> parts = new ArrayList<>();
		parts.add(first);
		parts.add(second);
		ChapterItemWithAdsElement withAds = new ChapterItemWithAdsElement();
		withAds.setContentList(parts);
		withAds.setAdsList(new ArrayList<ChapterItemElement>());
		ChapterListElement chapter = new ChapterListElement();
		chapter.setChapterItemWithAdsElement(withAds);
		Activity player = Robolectric.buildActivity(ThaiTvPlusPlayerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ThaiTvPlusPlayerActivity.class)
						.putExtra(CONTENT_PARAM.CHAPTER_LIST, chapter)
						.putExtra(CONTENT_PARAM.RELATE_CONTENT, new ArrayList<ContentTopicElement>())
						.putExtra(CONTENT_PARAM.CHAPTER_SUB_POSITION, 0)
						.putExtra(CONTENT_PARAM.TITLE, "บ้านริมน้ำ")).setup().get();
		// Waits for the row to exist, to hold a cell and to show the first part's cover, so that
		// the cell reused below really carries a loaded image.
		waitFor(() -> chapterRow(player) != null && chapterRow(player).getChildCount() > 0
				&& showsServerImage((ImageView) chapterRow(player).getChildAt(0).findViewById(R.id.cover_image)));

		// the list hands the first part's cell back for the second part
		HListView row = chapterRow(player);
		// Asking for position 1 with child 0 as the view to reuse is what the list does when it
		// recycles a cell.
		View cell = row.getAdapter().getView(1, row.getChildAt(0), row);
		// One second lets any image load still running for the first part finish, so a late load
		// onto the reused cell would show up in the asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ImageView cover = (ImageView) cell.findViewById(R.id.cover_image);
		// The cell must still show some drawable, just not a 16:9 server image.
		assertNotNull(cover.getDrawable());
		assertFalse("the first part's cover stays", showsServerImage(cover));
		assertEquals("", ((TextView) cell.findViewById(R.id.cover_title)).getText().toString());
	}

	private static ContentItemAdapter chapterGrid(List<Integer> tapped, String... thumbnails) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The click callback records the position the adapter reports, which the last test
		// compares.
		ContentItemAdapter adapter = new ContentItemAdapter(activity, (view, position) -> tapped.add(position));
		ArrayList<ChapterListElement> chapters = new ArrayList<>();
		for (String thumbnail : thumbnails) {
			ChapterListElement chapter = new ChapterListElement();
			chapter.setThumbnail(thumbnail);
			chapters.add(chapter);
		}
		adapter.setItems(chapters);
		return adapter;
	}

	@Test
	public void aChapterGridCellShowsItsCover() {
		ContentItemAdapter adapter = chapterGrid(new ArrayList<Integer>(), Link.URL_MAIN + "img/10111t.png");
		View cell = adapter.getView(0, null, new GridView(RuntimeEnvironment.getApplication()));
		waitFor(50, () -> showsServerImage((ImageView) cell.findViewById(R.id.item_cover_image)));
	}

	@Test
	public void aChapterGridCellReboundToAChapterWithTheSameCoverReportsTheNewPosition() {
		List<Integer> tapped = new ArrayList<>();
		String cover = Link.URL_MAIN + "img/1011t.png";
		ContentItemAdapter adapter = chapterGrid(tapped, cover, cover);
		GridView grid = new GridView(RuntimeEnvironment.getApplication());
		// Binds position 0 first and reuses that cell for position 1. Both chapters share a cover,
		// so the cover alone cannot show which item the cell holds.
		View cell = adapter.getView(1, adapter.getView(0, null, grid), grid);
		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at (1, 1) inside the cell make a tap; the recorded position
		// must be the one bound last, 1.
		cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		cell.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("[1]", tapped.toString());
	}
}
