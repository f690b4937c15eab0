/*
 * Detail sheet for one content item. onCreate slides the panel up and reads the serialized item
 * from the "justDetail" extra. It then fills the title, update date, detail, director and writer,
 * and shows a fixed placeholder wherever a value is empty or the literal "null". The close button,
 * dismiss button and backdrop all route to onBackPressed, which slides the panel down and lets the
 * animation listener finish the activity.
 */
package com.telneno.thaitvplus.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telneno.thaitvplus.R;
import com.telneno.thaitvplus.dao.ContentItemPageElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoreInfoActivity extends Activity
{
	private ContentItemPageElement contentItem;
	
	FrameLayout detailPanel;
	
	private View closeButton;
	private View dismissButton;
	private View backdropView;
	private TextView titleText;
	private TextView updateText;
	private TextView detailText;
	private TextView directorText;
	private TextView writerText;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_more_info);
        
        closeButton = findViewById(R.id.close_button);
        dismissButton = findViewById(R.id.dismiss_button);
        backdropView = findViewById(R.id.move_info_backdrop);
        
        titleText = (TextView) findViewById(R.id.info_title);
        updateText = (TextView) findViewById(R.id.info_update);
        detailText = (TextView) findViewById(R.id.info_detail);
        directorText = (TextView) findViewById(R.id.info_director);
        writerText = (TextView) findViewById(R.id.info_writer);
        
        detailPanel = (FrameLayout) findViewById(R.id.info_panel);
        
        // play the intro animation
        Animation moveUpAnimation = AnimationUtils.loadAnimation(MoreInfoActivity.this, R.anim.slide_up_info_panel);
        detailPanel.setAnimation(moveUpAnimation);
        detailPanel.setVisibility(View.VISIBLE);
        
        // retrieve the content item page element
		contentItem = (ContentItemPageElement) getIntent().getExtras().getSerializable("justDetail");
		
		// check if the detail argument is present
		boolean isExistDetail = (getIntent().hasExtra("detail")) ? true:false;
		
		titleText.setText(contentItem.getNameTh());
		// The date is formatted only when present and not "null"; if formatDate cannot parse it,
		// an empty string follows the label.
		updateText.setText("อัพเดทล่าสุด : " + ((!TextUtils.isEmpty(contentItem.getUpdate()) && !contentItem.getUpdate().equalsIgnoreCase("null")) ? formatDate(contentItem.getUpdate()) : "ไม่มีข้อมูล"));
		if (isExistDetail)
		{
			// With a "detail" extra, the extra text comes first, and the item's own detail is
			// appended after a space when it is usable; otherwise only the extra is shown.
			detailText.setText((!TextUtils.isEmpty(contentItem.getDetail()) && !contentItem.getDetail().equalsIgnoreCase("null")) ? (getIntent().getExtras().getString("detail") + " " + contentItem.getDetail()) : getIntent().getExtras().getString("detail"));
		} else
		{
			detailText.setText((!TextUtils.isEmpty(contentItem.getDetail()) && !contentItem.getDetail().equalsIgnoreCase("null")) ? contentItem.getDetail() : "ไม่มีข้อมูล");
		}
		directorText.setText((!TextUtils.isEmpty(contentItem.getDirector()) && !contentItem.getDirector().equalsIgnoreCase("null")) ? contentItem.getDirector() : "ไม่มีข้อมูล");
		writerText.setText((!TextUtils.isEmpty(contentItem.getWriter()) && !contentItem.getWriter().equalsIgnoreCase("null")) ? contentItem.getWriter() : "ไม่มีข้อมูล");
		
        closeButton.setOnClickListener(new MoreInfoClickListener(this));
        dismissButton.setOnClickListener(new MoreInfoClickListener(this));
        backdropView.setOnClickListener(new MoreInfoClickListener(this));
    }
	
	@Override
	public void onBackPressed()
	{
		// Back acts only while the panel is visible; once the panel is GONE, the press is ignored
		// and the activity stays open.
		if(detailPanel.getVisibility() == View.VISIBLE)
		{
			// play the transition out animation
			try
			{
				Animation moveDownAnimation = AnimationUtils.loadAnimation(MoreInfoActivity.this, R.anim.slide_down_info_panel);
				moveDownAnimation.setAnimationListener(new MoreInfoAnimationListener(this));
				detailPanel.startAnimation(moveDownAnimation);
			}catch(Exception e)
			{
				// If the slide-down animation cannot be loaded, the panel is only hidden, and this
				// path does not finish the activity.
				detailPanel.setVisibility(View.GONE); // close the detail panel
            }
        }  
	}
	
	/**
	 * Parses the timestamp with the fixed source pattern and reformats it as day, abbreviated
	 * month in the Thai locale and two-digit year, upper-cased. On a parse error it prints the
	 * stack trace and returns an empty string.
	 */
	private String formatDate(String input)
	{
		String result = "";
		
		SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date myDate;
		
		try
		{
			myDate = fromFormat.parse(input);
	        SimpleDateFormat timeFormat = new SimpleDateFormat("dd MMM yy", new Locale("th", "th"));
	        result = timeFormat.format(myDate).toUpperCase(Locale.ROOT);
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
        
        return result;
    }
}
