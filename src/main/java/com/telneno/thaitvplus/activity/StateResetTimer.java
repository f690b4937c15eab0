/*
 * Runs for the duration and tick interval the caller passes; nothing happens until the full
 * duration elapses, after which MainActivity is unlocked for loading.
 */
package com.telneno.thaitvplus.activity;

import android.os.CountDownTimer;

/**
 * A countdown that only clears loadLocked when it finishes.
 */
class StateResetTimer extends CountDownTimer
{
	final MainActivity activity;
	
	StateResetTimer(MainActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) 
	{
		
	}

	@Override
	public void onFinish() 
	{
		activity.loadLocked = false;
	}
	
}
