/*
 * Shows a title line and a detail line inside the player. The constructor inflates the layout and
 * sets both lines, and updateDetail later rewrites only the detail line. The detail is the
 * sub-chapter name, a space, then the current chapter name, and string concatenation turns a null
 * part into "null".
 */
package com.telneno.thaitvplus.customview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telneno.thaitvplus.R;

public class TitleInPlayerView extends RelativeLayout {
    String tag = "TitleInPlayerView";
    TextView detailView;

    public TitleInPlayerView(Activity activity, String thaiName, String currentChapterName, String subChapterName) {
        super(activity);
        LayoutInflater layoutInflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_title_in_player, this, true);
        TextView titleView = (TextView) findViewById(R.id.tv_chapter_title);
        detailView = (TextView) findViewById(R.id.tv_chapter_description);
        titleView.setText(thaiName);
        detailView.setText(subChapterName + " " + currentChapterName);
    }

    /**
     * Only the detail line changes; the title set at construction stays.
     */
    public void updateDetail(String currentChapterName, String subChapterName) {
        detailView.setText(subChapterName + " " + currentChapterName);
    }
}
