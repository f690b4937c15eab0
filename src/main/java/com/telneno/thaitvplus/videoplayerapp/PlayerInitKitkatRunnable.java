/*
 * Reads the launch intent and takes one of three paths, depending on which extra is present,
 * checked in order: chapter sub-position, season id, or TV link list. Each path sends a
 * screen-name stat, copies its extras into activity fields, hands them to the activity to set up
 * the media or links, and sets the cast and mute menu item visibility. castMenuItem and
 * muteMenuItem must already exist; an exception ends the run before the orientation listener is
 * enabled.
 */
package com.telneno.thaitvplus.videoplayerapp;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import com.telneno.thaitvplus.dao.ChapterListElement;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;

import java.util.ArrayList;

/**
 * Kitkat (API 19+) version of player setup: fills fields from the intent, refreshes content views,
 * then starts orientation tracking. Any exception is swallowed.
 */
class PlayerInitKitkatRunnable implements Runnable {

	final ThaiTvPlusPlayerActivityForKitkat activity;

	PlayerInitKitkatRunnable(ThaiTvPlusPlayerActivityForKitkat activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {

			// These two changes happen for every intent, even one that matches no path.
			activity.progressBar.setVisibility(View.INVISIBLE);
			activity.videoLayout.setVisibility(View.VISIBLE);

			// An intent carrying both a chapter sub-position and a season id takes this chapter
			// path.
			if (activity.getIntent().hasExtra(CONTENT_PARAM.CHAPTER_SUB_POSITION)) {

				activity.statManager.sendStatScrennName("Player");
				// The background is set inside each path, so an intent with none of the three
				// extras leaves it unchanged.
				activity.playerLayout.setBackgroundColor(Color.parseColor("#000000"));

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
				activity.refreshContentViews();

				activity.castMenuItem.setVisible(true);

				activity.muteMenuItem.setVisible(true);

			} else if (activity.getIntent().hasExtra(CONTENT_PARAM.CONTENT_SEASON_ID)) {

				activity.statManager.sendStatScrennName("Player");
				activity.title = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.TITLE);
				activity.playerLayout.setBackgroundColor(Color.parseColor("#000000"));

				activity.contentSeasonId = activity.getIntent().getExtras()
						.getString(CONTENT_PARAM.CONTENT_SEASON_ID);
				activity.moreInfo = activity.getIntent().getBundleExtra(
						CONTENT_PARAM.MORE_INFO);
				// Season mode uses the season id alone to pick the media URL and does not refresh
				// the content views.
				activity.isSeason = true;
				activity.setMediaUrlFromSeason(activity.contentSeasonId);

				activity.castMenuItem.setVisible(true);

				activity.muteMenuItem.setVisible(true);

			} else if (activity.getIntent().hasExtra(CONTENT_PARAM.TV_LINK)) {
				activity.statManager.sendStatScrennName("PlayerTV");
				activity.playerLayout.setBackgroundColor(Color.parseColor("#000000"));
				// Marks TV mode before the TV links are set up.
				activity.isTv = true;
				activity.infoLayout.setVisibility(View.GONE);

				// The TV info and channel panes are shown only when the saved orientation is not
				// landscape.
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
				activity.refreshContentViews();

				activity.castMenuItem.setVisible(true);

				// The mute item is hidden only on the TV path.
				activity.muteMenuItem.setVisible(false);
			}

			// Reached after any path, or none, as long as nothing above threw.
			activity.orientationListener.enable();

		} catch (Exception e) {
		}
	}

}
