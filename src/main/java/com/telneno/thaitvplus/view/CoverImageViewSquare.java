/*
 * Forces a square image by measuring normally and then setting the height equal to the measured
 * width.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CoverImageViewSquare extends ImageView {

    public static String TAG = "MovieCoverImageView";
    /**
     * A ratio of 1 makes the height equal the width, so a width of 250 px gives 250 px; it is
     * static and writable, so changing it affects all instances.
     */
    public static double heightRatio = 1;

    public CoverImageViewSquare(Context context) {
        super(context);
    }

    public CoverImageViewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageViewSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure supplies the width the height is derived from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height follows the measured width by heightRatio
        int width = getMeasuredWidth();
        int height = (int) (width * heightRatio);
        setMeasuredDimension(width, height);
    }
}
