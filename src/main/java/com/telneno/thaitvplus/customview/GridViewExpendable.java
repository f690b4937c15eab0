/*
 * Lays out a list of content items as a grid and turns a tap on an item into navigation. The
 * constructor inflates the layout, sizes the columns and binds the items through an adapter,
 * passing itself as the adapter's item callback. When onItemClickListener is called with no
 * network, it shows a sorry dialog. Otherwise it packs the item's season id, thumbnail and
 * getNameTh value into a bundle, then either opens the player or pushes the chapter-list screen,
 * depending on the flag given at construction.
 */
package com.telneno.thaitvplus.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.Interface.ItemButtonCallback;
import com.telneno.thaitvplus.adapter.RelateContentAdapter;
import com.telneno.thaitvplus.dao.ContentTopicElement;
import com.telneno.thaitvplus.manager.ActivityManager;
import com.telneno.thaitvplus.manager.Constant.CONTENT_PARAM;
import com.telneno.thaitvplus.manager.Constant.FragmentTag;
import com.telneno.thaitvplus.manager.PushPopManager;
import com.telneno.thaitvplus.util.NetworkUtil;
import com.telneno.thaitvplus.util.ViewUtil;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.telneno.thaitvplus.view.ExpandableHeightGridView;

import java.util.ArrayList;

public class GridViewExpendable extends RelativeLayout implements
		ItemButtonCallback {
	RelateContentAdapter adapter;
	ExpandableHeightGridView gridView;
	Activity activity;
	ArrayList<ContentTopicElement> items;
	int gridIndex = 0;
	boolean playDirectly = false;

	public GridViewExpendable(Activity ctx,
			ArrayList<ContentTopicElement> items, boolean playDirectly) {
		super(ctx);
		this.activity = ctx;
		this.items = items;
		this.playDirectly = playDirectly;
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.gridview_full_screen, this, true);
		gridView = (ExpandableHeightGridView) findViewById(R.id.gridView);
		// Initialize adapter
		int itemWidth = ViewUtil.getCalculatedGridSeemoreCoverItemWidth(ctx);
		gridView.setColumnWidth(itemWidth);
		gridView.setNumColumns(ExpandableHeightGridView.AUTO_FIT);
		gridView.setExpanded(true);
		gridView.setFocusable(false);
		adapter = new RelateContentAdapter(ctx, this);
		adapter.setItems(items);
		gridView.setAdapter(adapter);
	}

	@Override
	public void onItemClickListener(View v, int gridIndex) {
		// Here gridIndex is the position passed to this handler, not the field of the same name,
		// and it indexes the items list given at construction.
		if (!NetworkUtil.isNetworkAvailable(activity)) {
			showSorryDialog(getResources().getString(R.string.networknotavailable));
		} else {
			Bundle args = new Bundle();
			args.putString(CONTENT_PARAM.CONTENT_SEASON_ID,
					items.get(gridIndex).getContentSeasonId());
			args.putString(CONTENT_PARAM.THUMBNAIL, items.get(gridIndex).getThumbnail());
			args.putString(CONTENT_PARAM.TITLE, items.get(gridIndex).getNameTh());
			// With playDirectly set, the player activity opens with an upward transition.
			// Otherwise the chapter list is pushed with a slide, and this activity is finished so
			// it is removed from the back stack.
			if (playDirectly) {
				ActivityManager.getInstance().intentWithBundle(activity,
						ThaiTvPlusPlayerActivity.class, ActivityManager.DIRECTION_UP, true, args);
			} else {
				PushPopManager.getINSTANCE(activity).nextTo(
						FragmentTag.TAG_SELECT_CHAPTER_LIST, args, PushPopManager.TRANSITION_SLIDE_NEXT);
				activity.finish();
			}
		}
	}

	public void showSorryDialog(String messageError) {

		// The title and button text are fixed strings, so only the message varies between calls.
		ExpendableGridDialog dialog = new ExpendableGridDialog(this, activity,
				true, true, "ขออภัย", messageError, "ตกลง", null);
		dialog.show();
	}
}
