/*
 * Wraps the platform VideoView under the same simple name and forces its height to a fixed share
 * of the measured width, replacing the height the platform measure would give.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {

    public static String TAG = "VideoView";
    /**
     * A ratio of 0.75 turns a width of 640 px into a height of 480 px; the field is static and
     * writable, so a change applies to every instance.
     */
    public static double heightRatio = 0.75;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,  defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The platform measure runs first only to fix the width; the height it chose is then
        // overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height follows the measured width by heightRatio
        int width = getMeasuredWidth();
        int height = (int) (width * heightRatio);
        setMeasuredDimension(width, height);
    }

}
