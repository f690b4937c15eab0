package com.telneno.thaitvplus.activity;

import android.os.CountDownTimer;

/**
 * A countdown that only clears exitPending when it finishes; ticks do nothing.
 */
class FlagResetTimer extends CountDownTimer
{
	final MainActivity activity;
	
	FlagResetTimer(MainActivity activity, long millisInFuture, long countDownInterval)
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
		activity.exitPending = false;
	}
	
}
