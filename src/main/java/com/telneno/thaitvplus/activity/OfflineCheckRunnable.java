/*
 * If appState holds a cached content JSON, this runnable broadcasts OFFLINE_MODE to switch
 * MainActivity into offline mode. Otherwise it shows the sorry dialog tagged with
 * networkDialogTag.
 */
package com.telneno.thaitvplus.activity;

import android.content.Intent;
import android.text.TextUtils;

class OfflineCheckRunnable implements Runnable
{
	final MainActivity activity;

    OfflineCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() 
    {
    	// check if an offline copy of content exists
        if(!TextUtils.isEmpty(activity.appState.getTempOTVJson()))
        {
        	// switch to offline mode
        	activity.sendBroadcast(new Intent(MainActivity.OFFLINE_MODE));
        }else
        	activity.showSorryDialog("ขออภัย", "กรุณาเชื่อมอต่ออินเตอร์เน็ตเพื่อเข้าสู่แอพพลิเคชั่น", activity.networkDialogTag, "ออกจากแอป");
	}
    
}
