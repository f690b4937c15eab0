/*
 * Records the hobby spinner's choice in the login form dialog, storing both the position and the
 * matching string for the submit listener to check and pass on.
 */
package com.telneno.thaitvplus.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class OnHobbySelected implements AdapterView.OnItemSelectedListener {
	
	public OnHobbySelected(CustomLoginFormDialog dialog) {
		this.dialog = dialog;
	}
	
	@SuppressWarnings("rawtypes")
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		
		// the first child view may be null
        final TextView tv = (TextView) parent.getChildAt(0);
        
        if (null != tv) {
            tv.setTextColor(Color.BLACK);
        }
		
		// A position of 0 here still counts as unanswered when submit is pressed.
		this.dialog.hobbyPosition = pos;
		this.dialog.hobby = this.dialog.hobbyOptions.get(pos);
		
	}

	public void onNothingSelected(AdapterView parent) {
		// Just ignore
	}
	
	final CustomLoginFormDialog dialog;
	
}
