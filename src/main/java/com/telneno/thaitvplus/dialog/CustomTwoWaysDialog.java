/*
 * Shows a dialog with an optional title, message, submit button and cancel button, each hidden
 * when its text is empty. Each call to show() builds a new Dialog and stores it in the
 * package-visible field that the click listeners dismiss. Submit, cancel-button and dialog-cancel
 * events go to the three abstract callbacks a subclass supplies.
 */
package com.telneno.thaitvplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.util.LogicUtil;

/**
 * This class is a dialog with a title, a message and submit / cancel buttons
 */
public abstract class CustomTwoWaysDialog {

	/**
	 * Null until show() runs; the click listeners dismiss through it.
	 */
	Dialog dialog;
	
	private Context context;
	
	private boolean cancelable;
	
	private boolean darkTheme;
	
	private String title;
	private String message;
	private String submitText;
	private String cancelText;
	
	public CustomTwoWaysDialog(Context context, boolean cancelable, boolean darkTheme, String title, String message, String submitText, String cancelText) {
		
		this.context = context;
		this.title = title;
		this.message = message;
		this.submitText = submitText;
		this.cancelText = cancelText;
		this.cancelable = cancelable;
		this.darkTheme = darkTheme;
		
	}
	
	public void show() {
		
		if (darkTheme) {
			dialog = new Dialog(context, R.style.Theme_TransparentDialog);
		} else {
			dialog = new Dialog(context, R.style.Theme_TransparentDialog_No_Diming);
		}
		
		// The views looked up below must exist in this layout.
		dialog.setContentView(R.layout.dialog_two_ways);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(new TwoWaysCancelListener(this));
		dialog.setTitle("");
		
		TextView messageTextView = (TextView) dialog.findViewById(R.id.content_two_ways_message);
		TextView titleTextView = (TextView) dialog.findViewById(R.id.content_login_form_title);
		Button submitBtn = (Button) dialog.findViewById(R.id.submit);
		Button cancelBtn = (Button) dialog.findViewById(R.id.cancel);
		
		// When isValuedString rejects the title, the view is hidden instead of showing empty text.
		if (LogicUtil.isValuedString(title)) {
			titleTextView.setText(title);
		} else {
			titleTextView.setVisibility(View.GONE);
		}
		
		if (LogicUtil.isValuedString(message)) {
			messageTextView.setText(message);
		} else {
			messageTextView.setVisibility(View.GONE);
		}
		
		// A button gets a click listener only when its text passes isValuedString; otherwise it is
		// hidden. With both texts empty, the dialog closes only through a cancel, and only when
		// cancelable is true.
		if (LogicUtil.isValuedString(submitText)) {
			submitBtn.setText(submitText);
			submitBtn.setOnClickListener(new TwoWaysSubmitListener(this));
		} else {
			submitBtn.setVisibility(View.GONE);
		}
		
		if (LogicUtil.isValuedString(cancelText)) {
			cancelBtn.setText(cancelText);
			cancelBtn.setOnClickListener(new TwoWaysCancelClickListener(this));
		} else {
			cancelBtn.setVisibility(View.GONE);
		}

		dialog.show();
		
	}
	
	public abstract void onClickCancel();
	public abstract void onClickSubmit();
	public abstract void onCancelDialog();

}
