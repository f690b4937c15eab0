/*
 * Shows a form that asks for education, salary, hobby, province and country, each chosen from a
 * string-array resource. On submit, it joins those answers with the Facebook fields held on
 * MainActivity into one JSON profile saved through appState. Skipping or dismissing the form
 * stores nothing.
 */
package com.telneno.thaitvplus.activity;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dialog.CustomLoginFormDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * After the Facebook sign-in, asks for the profile's further fields and stores them with the
 * Facebook ones as the profile, whose id is the user id the content requests send. It can be
 * skipped.
 */
class ProfileFormDialog extends CustomLoginFormDialog
{
	final MainActivity activity;

	ProfileFormDialog(MainActivity activity)
	{
		super(activity, true, true, activity.getString(R.string.profile_form_title), activity.getString(R.string.profile_form_submit),
				activity.getString(R.string.skip_this_step), options(activity, R.array.profile_education), options(activity, R.array.profile_salary),
				options(activity, R.array.profile_hobby), options(activity, R.array.profile_province), options(activity, R.array.profile_country));
		this.activity = activity;
	}

	private static ArrayList<String> options(MainActivity activity, int arrayId)
	{
		// Copies the resource array into a new, modifiable list.
		return new ArrayList<String>(Arrays.asList(activity.getResources().getStringArray(arrayId)));
	}

	@Override
	public void onClickSubmit(String education, String salary, String hobby, String province, String country)
	{
		try
		{
			// A Facebook field that is still null is left out, because org.json's put with a null
			// value removes the key.
			JSONObject profile = new JSONObject().put("user_id", activity.fbId).put("email", activity.fbEmail)
					.put("first_name", activity.fbFirstName).put("last_name", activity.fbLastName).put("birthday", activity.fbBirthday)
					.put("gender", activity.fbGender).put("locale", activity.fbLocale).put("education", education).put("salary", salary)
					.put("hobby", hobby).put("province", province).put("country", country);
			// The profile is stored before the submitted flag is set, so the flag is never set
			// without a profile.
			activity.appState.setProfile(profile.toString());
			activity.appState.setSubmitAccout(true);
		} catch (JSONException e)
		{
			// If building the JSON fails, neither the profile nor the flag is stored.
			e.printStackTrace();
		}
	}

	@Override
	public void onClickCancel()
	{
	}

	@Override
	public void onCancelDialog()
	{
	}
}
