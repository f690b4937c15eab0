/*
 * Builds and shows an about dialog whose only text set in code is the app version read from the
 * package manager. Subclasses supply the callbacks. Each call to show() creates a fresh Dialog,
 * wires cancel and submit listeners back to this object, and stores the Dialog in the
 * package-visible field that the submit listener dismisses.
 */
package com.telneno.thaitvplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import com.telneno.thaitvplus.R;

/**
 * This class is the about us dialog showing the app version
 */
public abstract class CustomAboutUsDialog {

	private String tag = "CustomAboutUsDialog";
	
	/**
	 * Null until show() runs; the submit listener dismisses through it, so show() must come before
	 * any click.
	 */
	Dialog dialog;
	
	private Context context;
	
	private boolean cancelable;
	
	private boolean darkTheme;
	
	private TextView versionLabel;
	
	public CustomAboutUsDialog(Context context, boolean cancelable, boolean darkTheme) {
		
		this.context = context;
		this.cancelable = cancelable;
		this.darkTheme = darkTheme;
		
	}
	
	public void show() {
		
		if (darkTheme) {
			// darkTheme picks between the two dialog themes.
			dialog = new Dialog(context, R.style.Theme_TransparentDialogSlideFromDown);
		} else {
			dialog = new Dialog(context, R.style.Theme_TransparentDialog_No_DimingSlideFromDown);
		}
		
		dialog.setContentView(R.layout.dialog_about_us);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(new AboutUsCancelListener(this));
		dialog.setTitle("");
		
		Button submitBtn = (Button) dialog.findViewById(R.id.submit);
		
		submitBtn.setOnClickListener(new AboutUsSubmitListener(this));
		
        versionLabel = (TextView) dialog.findViewById(R.id.content_about_us_version);
        
        try {
            
        	// versionName comes from the installed package info; for example, a versionName of 2.3
        	// shows as "Version 2.3".
        	versionLabel.setText("Version " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			
        } catch (PackageManager.NameNotFoundException e) {
        	
        	// Falls back to a fixed label when the package lookup fails, so the dialog still
        	// opens.
        	versionLabel.setText("Version 1.0.0");
        	
			e.printStackTrace();
			
		}
        
		dialog.show();
		
	}
	
	public abstract void onClickCancel();
	public abstract void onClickSubmit();
	public abstract void onCancelDialog();

}
