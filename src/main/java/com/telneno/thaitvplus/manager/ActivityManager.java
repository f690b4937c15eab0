/*
 * Starts activities with a chosen enter and exit animation and optionally finishes the caller. All
 * three launch methods share one static lock: the first call sets it and posts a reset task 150 ms
 * later, and calls arriving while it is set are dropped without effect, so a quick second tap
 * cannot open a second screen. Each launch starts the activity, then applies the transition, then
 * finishes the caller if asked.
 */
package com.telneno.thaitvplus.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.RadioService;
import com.telneno.thaitvplus.fragment.MainFragment;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivity;
import com.telneno.thaitvplus.videoplayerapp.ThaiTvPlusPlayerActivityForKitkat;

/**
 * Helper Class for Activity navigation
 */
@SuppressWarnings("rawtypes")
public class ActivityManager {

	/**
	 * Direction codes for applyTransition; DIRECTION_NONE and any unlisted value match no case, so
	 * the system default animation is kept, while DIRECTION_NONE_ANY turns animation off.
	 */
	public final static int DIRECTION_NONE_ANY = -5;
	public final static int DIRECTION_LEFT = 0;
	public final static int DIRECTION_RIGHT = 1;
	public final static int DIRECTION_NONE = -1;
	public final static int DIRECTION_UP = 2;
	public final static int DIRECTION_DOWN = 3;
	public final static int FADE = 4;
	
	/**
	 * Static, so it is shared by every launch method; each launch sets it and checks it before
	 * doing anything.
	 */
	static boolean lock = false;
	
	public static ActivityManager INSTANCE = null;
	
	
	/**
	 * Created lazily on the first call; later calls return the same object.
	 */
	public static ActivityManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new ActivityManager();
		}
		return INSTANCE;
	}
	
	
	/**
	 * launching an intent, but this function should not be used
	 * if Activity truly needs to pass some Params
	 * 
	 * @param activity
	 * @param classNext
	 * @param direction DIRECTION_NONE_ANY, DIRECTION_LEFT, DIRECTION_RIGHT, FADE
	 */
	public void intent(Activity activity, Class classNext, int direction, boolean finish) {
		if(!lock) {
			lock = true;
			
			// initializing the unlock task
			new Handler().postDelayed(new ActivityManagerResetTask(this), 150);

			Intent intent = new Intent(activity, classNext);
			activity.startActivity(intent);
			applyTransition(activity, direction);
			
			if(finish)
				activity.finish();
		}
	}


	/**
	 * launching an intent with the option of passing
	 * a Bundle param
	 * 
	 * @param activity
	 * @param classNext
	 * @param direction
	 * @param param
	 */
	public void intentWithBundle(Activity activity, Class classNext, int direction, boolean finish, Bundle param) {
		if(!lock) {
			lock = true;
			
			// initializing the unlock task
			new Handler().postDelayed(new ActivityManagerResetTask(this), 150);
			
			// Video playback is redirected: on API 19 and above the Kitkat player class is
			// launched instead, below it the radio service is sent its close action, and in both
			// cases the main page ads are told to stop.
			if(classNext == ThaiTvPlusPlayerActivity.class) {
				if(Build.VERSION.SDK_INT >= 19) 
					classNext = ThaiTvPlusPlayerActivityForKitkat.class;
				else
					activity.startService(new Intent(activity, RadioService.class).setAction(RadioService.CLOSE_ACTION));
				//stop video main page
				activity.sendBroadcast(new Intent(MainFragment.STOP_ADS_MAIN));
			}
				
			Intent intent = new Intent(activity, classNext);
			intent.putExtras(param);
			activity.startActivity(intent);

			applyTransition(activity, direction);

			if(finish)
				activity.finish();
		}
	}
	
	public void intentForYoutube(Activity activity, Class classNext,String youtube, int direction, boolean finish) {
		if(!lock) {
			lock = true;
			
			// initializing the unlock task
			new Handler().postDelayed(new ActivityManagerResetTask(this), 150);
			
			// A pause broadcast is sent before the video activity starts, and the video id travels
			// as the youtubeId extra.
			activity.sendBroadcast(new Intent("com.example.app.ACTION_PAUSE"));
				
			Intent intent = new Intent(activity, classNext);
			intent.putExtra("youtubeId", youtube);
			activity.startActivity(intent);

			applyTransition(activity, direction);

			if(finish) {
				activity.finish();
			}
		}
	}
	
	
	/**
	 * overridePendingTransition applies to the startActivity call just made, which is why every
	 * launch calls this right after starting and before finishing.
	 */
	private void applyTransition(Activity activity, int direction) {
		switch(direction) {
		case DIRECTION_NONE_ANY: activity.overridePendingTransition(0, 0);
			break;
		case DIRECTION_LEFT: activity.overridePendingTransition(R.anim.transition_left_next, R.anim.transition_left_prev);
			break;
		case DIRECTION_RIGHT: activity.overridePendingTransition(R.anim.transition_right_next, R.anim.transition_right_prev);
			break;
		case DIRECTION_UP: activity.overridePendingTransition(R.anim.transition_up_next, R.anim.transition_up_prev);
			break;
		case DIRECTION_DOWN: activity.overridePendingTransition(R.anim.transition_down_next, R.anim.transition_down_prev);
			break;
		case FADE: activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
			break;
		}
	}
}
