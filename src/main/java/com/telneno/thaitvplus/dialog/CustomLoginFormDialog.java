/*
 * Shows a form dialog with five spinners and keeps each spinner's current choice in
 * package-visible fields. The selection listeners write these fields and the submit listener reads
 * them. show() builds the Dialog and binds the spinners to the supplied option lists. It then
 * hides the title and either button when their text is empty, and wires a button only when it is
 * shown. Subclasses receive onClickSubmit with the five chosen strings, onClickCancel from the
 * cancel button, and onCancelDialog when the dialog itself is cancelled.
 */
package com.telneno.thaitvplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.util.LogicUtil;
import com.telneno.thaitvplus.view.TSNTextView;

import java.util.ArrayList;

/**
 * This class is Login Form dialog
 */
public abstract class CustomLoginFormDialog {

	private String tag = "CustomLoginFormDialog";
	
	/**
	 * Created in show(); the button listeners dismiss through this field, so they rely on show()
	 * having run.
	 */
	Dialog dialog;
	
	Context context;
	
	private boolean cancelable;
	
	private boolean darkTheme;
	
	private String title;
	private String submitText;
	private String cancelText;
	
	/**
	 * The adapter and the matching selection listener read the same list object, so the position a
	 * spinner reports maps straight to an entry here.
	 */
	ArrayList<String> educationOptions;
	ArrayList<String> salaryOptions;
	ArrayList<String> hobbyOptions;
	ArrayList<String> provinceOptions;
	ArrayList<String> countryOptions;
	
	/**
	 * These default to 0 and are overwritten on every selection; the submit listener treats 0 in
	 * any of them as unanswered, so the entry at index 0 of each list is never accepted.
	 */
	int educationPosition;
	int salaryPosition;
	int hobbyPosition;
	int provincePosition;
	int countryPosition;
	
	/**
	 * The option strings at the positions above; each stays null until its spinner reports a
	 * selection.
	 */
	String education;
	String salary;
	String hobby;
	String province;
	String country;
	
	private Spinner educationSpinner;
	private Spinner salarySpinner;
	private Spinner hobbySpinner;
	private Spinner provinceSpinner;
	private Spinner countrySpinner;
	
	/**
	 * The option lists are kept by reference, not copied, so the caller and this dialog share
	 * them.
	 */
	public CustomLoginFormDialog(Context context, boolean cancelable, boolean darkTheme, String title, String submitText, String cancelText, ArrayList<String> educationOptions, ArrayList<String> salaryOptions, ArrayList<String> hobbyOptions, ArrayList<String> provinceOptions, ArrayList<String> countryOptions) {
		
		this.context = context;
		this.title = title;
		this.submitText = submitText;
		this.cancelText = cancelText;
		this.cancelable = cancelable;
		this.darkTheme = darkTheme;
		
		this.educationOptions = educationOptions;
		this.salaryOptions = salaryOptions;
		this.hobbyOptions = hobbyOptions;
		this.provinceOptions = provinceOptions;
		this.countryOptions = countryOptions;
		
	}
	
	public void show() {
		
		if (darkTheme) {
			dialog = new Dialog(context, R.style.Theme_TransparentDialog);
		} else {
			dialog = new Dialog(context, R.style.Theme_TransparentDialog_No_Diming);
		}
		
		dialog.setContentView(R.layout.dialog_login_form);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(new LoginFormCancelListener(this));
		dialog.setTitle("");
		
		TextView titleTextView = (TSNTextView) dialog.findViewById(R.id.content_login_form_title);
		Button submitBtn = (Button) dialog.findViewById(R.id.submit);
		Button cancelBtn = (Button) dialog.findViewById(R.id.cancel);
		
		educationSpinner = (Spinner) dialog.findViewById(R.id.education);
		salarySpinner = (Spinner) dialog.findViewById(R.id.salary);
		hobbySpinner = (Spinner) dialog.findViewById(R.id.hobby);
		provinceSpinner = (Spinner) dialog.findViewById(R.id.province);
		countrySpinner = (Spinner) dialog.findViewById(R.id.country);
		
		this.setupSpinners();
		
		if (LogicUtil.isValuedString(title)) {
			titleTextView.setText(title);
		} else {
			titleTextView.setVisibility(View.GONE);
		}
		
		// Only a shown submit button gets a listener, so with an empty submitText the form has no
		// submit path and onClickSubmit is never reached.
		if (LogicUtil.isValuedString(submitText)) {
			submitBtn.setText(submitText);
			submitBtn.setOnClickListener(new LoginFormSubmitListener(this));
		} else {
			submitBtn.setVisibility(View.GONE);
		}
		
		// The same rule applies to cancel: with an empty cancelText the form closes only through a
		// dialog cancel, and only when cancelable is true.
		if (LogicUtil.isValuedString(cancelText)) {
			cancelBtn.setText(cancelText);
			cancelBtn.setOnClickListener(new LoginFormCancelClickListener(this));
		} else {
			cancelBtn.setVisibility(View.GONE);
		}

		dialog.show();
		
	}
	
	private void setupSpinners() {
		
		// Listeners go on before the adapters, so any selection a spinner reports once it has
		// items reaches this dialog's fields.
		educationSpinner.setOnItemSelectedListener(new OnEducationSelected(this));
		salarySpinner.setOnItemSelectedListener(new OnSalarySelected(this));
		hobbySpinner.setOnItemSelectedListener(new OnHobbySelected(this));
		provinceSpinner.setOnItemSelectedListener(new OnProvinceSelected(this));
		countrySpinner.setOnItemSelectedListener(new OnCountrySelected(this));
		
	    // The collapsed spinner uses simple_spinner_item and the open list uses
	    // simple_spinner_dropdown_item; the four blocks below repeat this setup for the other
	    // lists.
	    ArrayAdapter<String> educationAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, educationOptions);
	    educationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    educationSpinner.setEnabled(true);
	    educationSpinner.setAdapter(educationAdapter);
	    
	    ArrayAdapter<String> salaryAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, salaryOptions);
	    salaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    salarySpinner.setEnabled(true);
	    salarySpinner.setAdapter(salaryAdapter);
	    
	    ArrayAdapter<String> hobbyAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, hobbyOptions);
	    hobbyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    hobbySpinner.setEnabled(true);
	    hobbySpinner.setAdapter(hobbyAdapter);
	    
	    ArrayAdapter<String> provinceAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, provinceOptions);
	    provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    provinceSpinner.setEnabled(true);
	    provinceSpinner.setAdapter(provinceAdapter);
	    
	    ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, countryOptions);
	    countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    countrySpinner.setEnabled(true);
	    countrySpinner.setAdapter(countryAdapter);
		
	}
	
	public abstract void onClickCancel();
	public abstract void onClickSubmit(String education, String salary, String hobby, String province, String country);
	public abstract void onCancelDialog();

}
