package com.telneno.thaitvplus.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telneno.thaitvplus.activity.MainActivity;
import com.telneno.thaitvplus.fragment.ContentGridListFragment;
import com.telneno.thaitvplus.fragment.MainFragment;
import com.telneno.thaitvplus.fragment.RadioGridListFragment;
import com.telneno.thaitvplus.fragment.SearchResultGridListFragment;
import com.telneno.thaitvplus.fragment.SelectChapterListFragment;
import com.telneno.thaitvplus.fragment.TVGridListFragment;

public class PushPopManager {

	MainActivity activity;
	FragmentManager fragmentManager;

	public static PushPopManager INSTANCE = null;
	/**
	 * Static, so one navigation lock is shared by all instances.
	 */
	static boolean navigating = false;
	boolean readyToPush = true;

	// directions
	public static final int DIRECTION_LEFT = 4;
	public static final int DIRECTION_RIGHT = 5;
	
	// transitions
	public static final int TRANSITION_OPEN = 0;
	public static final int TRANSITION_SLIDE_NEXT = 1;
	public static final int TRANSITION_SLIDE_DOWN = 2;
	public static final int TRANSITION_FADE = 3;
	public static final int TRANSITION_SLIDE_UP = 6;
	public static final int TRANSITION_NONE = -1;
	
	
	/**
	 * The activity passed in must be a MainActivity, or the cast throws.
	 */
	public PushPopManager(Activity activityParent) {
		activity = (MainActivity) activityParent;
		fragmentManager = activity.getSupportFragmentManager();
	}
	

	/**
	 * Only the first activity passed in is kept.
	 */
	public static PushPopManager getINSTANCE(Activity activity) {
		if(INSTANCE == null) {
			INSTANCE = new PushPopManager(activity);
		}
		
		return INSTANCE;
	}
	
	
	/**
	 * We are using this when the user pressed on the main menu
	 * to e able to handle the main Fragment container 
	 * immediately before the pushing the next Fragment 
	 * 
	 * @param tag
	 */
	public void onMainSelected(String tag) {
		// Waits 280 ms before touching the main container.
		new Handler().postDelayed(new PushPopMainFragmentTask(this, tag), 280);
	}
	
	
	/**
	 * As part of the reliability of our transaction we lock our navigation
	 * initially and release it after applying the transaction
	 */
	private void beginNavigation() {
		navigating = true;
		// The lock is released 600 ms after it is set.
		new Handler().postDelayed(new PushPopResetTask(this), 600);
	}
	
	
	/**
	 * 
	 * @param tag
	 * @param param
	 * @param direction refers to the direction of transition
	 */
	public void nextTo(String tag, Bundle param, int direction) {
		// An unknown tag leaves next as null. Then nothing is pushed, but the stop-ads broadcast
		// is still sent.
		Fragment next = null;
		readyToPush = true;
		
		if(tag.equalsIgnoreCase(Constant.FragmentTag.TAG_CONTENT_LIST))
			next = new ContentGridListFragment();
		else if(tag.equalsIgnoreCase(Constant.FragmentTag.TAG_SELECT_CHAPTER_LIST))
			next = new SelectChapterListFragment();
		else if(tag.equalsIgnoreCase(Constant.FragmentTag.TAG_SEARCH))
			next = new SearchResultGridListFragment();
		else if(tag.equalsIgnoreCase(Constant.FragmentTag.TAG_TV))
			next = new TVGridListFragment();
		else if(tag.equalsIgnoreCase(Constant.FragmentTag.TAG_RADIO))
			next = new RadioGridListFragment();

		//stop video main page
		activity.sendBroadcast(new Intent(MainFragment.STOP_ADS_MAIN));
		
		if(next != null)
			next.setArguments(param != null ? param : new Bundle());
		
		// Requests made while a navigation is under way are dropped.
		if(next != null && !navigating) {
			beginNavigation();
			new Handler().post(new PushPopTransactionTask(this, direction, tag, next));
		}
	}
	
	
	final void popBackStackSafely() {
		try {
			// Pops the whole back stack. A state-loss error is only logged.
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
