/*
 * Records the country spinner's choice in the login form dialog: it stores the position and the
 * string at that position in countryOptions, which the submit listener later checks and passes on.
 */
package com.telneno.thaitvplus.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class OnCountrySelected implements AdapterView.OnItemSelectedListener {
	
	public OnCountrySelected(CustomLoginFormDialog dialog) {
		this.dialog = dialog;
	}
	
	@SuppressWarnings("rawtypes")
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
		
		// the first child view may be null
        final TextView tv = (TextView) parent.getChildAt(0);
        
        if (null != tv) {
            // Recolours the item the spinner currently shows to black on every selection.
            tv.setTextColor(Color.BLACK);
        }
		
		this.dialog.countryPosition = pos;
		this.dialog.country = this.dialog.countryOptions.get(pos);
		
	}

	public void onNothingSelected(AdapterView parent) {
		// Just ignore
	}
	
	final CustomLoginFormDialog dialog;
	
}
