/*
 * Two-button dialog bound to MainActivity, where the pendingAction tag given at construction
 * decides what submit does. The offline tag broadcasts OFFLINE_MODE, and the network tag calls
 * retryConnection, each matched ignoring case; any other tag makes submit do nothing. Cancel
 * finishes the activity, and dismissing the dialog does nothing.
 */
package com.telneno.thaitvplus.activity;

import android.content.Context;
import android.content.Intent;

import com.telneno.thaitvplus.dialog.CustomTwoWaysDialog;

class ConfirmDialog extends CustomTwoWaysDialog
{
	final MainActivity activity;
	
    final String pendingAction;
	
	ConfirmDialog(MainActivity activity, Context context, boolean isTouchOut, boolean isDarkTheme, String title, String message, String submitLabel, String cancelLabel, String pendingAction)
	{
		super(context, isTouchOut, isDarkTheme, title, message, submitLabel, cancelLabel);
		
		this.activity = activity;
		this.pendingAction = pendingAction;
	}

	@Override
	public void onClickSubmit() 
	{
		if(pendingAction.equalsIgnoreCase(activity.offlineDialogTag))
			activity.sendBroadcast(new Intent(MainActivity.OFFLINE_MODE));
		else if(pendingAction.equalsIgnoreCase(activity.networkDialogTag))
			activity.retryConnection();
	}

	@Override
	public void onClickCancel() 
	{
		activity.finish();
	}

	@Override
	public void onCancelDialog() 
	{
		
	}
	
}
