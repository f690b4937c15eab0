/*
 * Sets up ThaiTvPlusPlayerActivity from its launch intent: it shows the video layout, then picks
 * one of three paths by which extra is present, checked in order: chapter sub-position, season id,
 * or TV link list. Each path records a screen-name stat, copies its extras into activity fields,
 * sets up media or links, and sets the cast and mute menu items. A final step switches to a
 * full-screen look when the current configuration is landscape. Any exception ends the run
 * quietly, skipping the later steps.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;

import java.util.ArrayList;

class PlayerInitRunnable implements Runnable {

	final ThaiTvPlusPlayerActivity activity;
	
	PlayerInitRunnable(
			ThaiTvPlusPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			activity.progressBar.setVisibility(View.INVISIBLE);
			activity.videoLayout.setVisibility(View.VISIBLE);
			// Set before the paths, so it applies even when the intent has none of the three
			// extras.
			activity.playerLayout.setBackgroundColor(Color.parseColor("#000000"));
			
			// A chapter sub-position takes priority over a season id when both are present.
			if (activity.getIntent().hasExtra(CONTENT_PARAM.CHAPTER_SUB_POSITION)) {
	
				activity.statManager.sendStatScrennName("Player");
	
				activity.title = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.TITLE);
	
				activity.chapterPosition = activity.getIntent().getExtras()
						.getInt(CONTENT_PARAM.CHAPTER_POSITION);
				activity.chapterSubPosition = activity.getIntent().getExtras()
						.getInt(CONTENT_PARAM.CHAPTER_SUB_POSITION);
				activity.chapterList = (ChapterListElement) activity.getIntent()
						.getExtras().getSerializable(CONTENT_PARAM.CHAPTER_LIST);
	
				activity.relatedContents = (ArrayList) activity
						.getIntent().getExtras()
						.getSerializable(CONTENT_PARAM.RELATE_CONTENT);
	
				activity.moreInfo = activity.getIntent().getBundleExtra(
						CONTENT_PARAM.MORE_INFO);
	
				// false marks chapter mode; the season path sets true.
				activity.isSeason = false;
	
				activity.setMediaUrlFromChapter(true);
				activity.initChapterList();
				activity.castMenuItem.setVisible(true);
				activity.muteMenuItem.setVisible(true);
	
			} else if (activity.getIntent().hasExtra(CONTENT_PARAM.CONTENT_SEASON_ID)) {
	
				activity.statManager.sendStatScrennName("Player");
				activity.title = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.TITLE);
	
				activity.contentSeasonId = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.CONTENT_SEASON_ID);
				activity.moreInfo = activity.getIntent().getBundleExtra(
						CONTENT_PARAM.MORE_INFO);
				activity.isSeason = true;
				// The season id is the only input this path uses to find the media URL.
				activity.setMediaUrlFromSeason(activity.contentSeasonId);
	
				activity.castMenuItem.setVisible(true);
				activity.muteMenuItem.setVisible(true);
	
			} else if (activity.getIntent().hasExtra(CONTENT_PARAM.TV_LINK)) {
				activity.statManager.sendStatScrennName("PlayerTV");
				// Marks TV mode; the info layout is hidden so that only the TV panes remain.
				activity.isTv = true;
				activity.infoLayout.setVisibility(View.GONE);
				// Uses the saved screenOrientation field, while the landscape step below reads the
				// live configuration.
				if (activity.screenOrientation != Configuration.ORIENTATION_LANDSCAPE) {
					activity.tvInfoLayout.setVisibility(View.VISIBLE);
					activity.tvChannelLayout.setVisibility(View.VISIBLE);
				}
				activity.title = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.TITLE);
				activity.thumbnail = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.THUMBNAIL);
				activity.tvLinks = (ArrayList) activity.getIntent()
						.getExtras().getSerializable(CONTENT_PARAM.TV_LINK);
	
				activity.initTvLinks();
				activity.castMenuItem.setVisible(true);
				// The mute item is hidden only on the TV path.
				activity.muteMenuItem.setVisible(false);
			}
	
			// Runs for every intent, including one with none of the extras.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
	
				// If there is no action bar this throws, and the remaining landscape steps are
				// skipped.
				activity.getActionBar().hide();
				activity.infoLayout.setVisibility(View.GONE);
	
				activity.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// Low profile dims the system bars while keeping them on screen.
				activity.getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LOW_PROFILE);
			}
		} catch (Exception e) {
		}

	}

}
