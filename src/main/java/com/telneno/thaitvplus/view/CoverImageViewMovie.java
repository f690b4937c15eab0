/*
 * Sizes a movie cover taller than it is wide by measuring as a plain ImageView and then overriding
 * the height with the width times a shared ratio.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CoverImageViewMovie extends ImageView {

    public static String TAG = "CoverImageViewMovie";
    /**
     * The float literal is widened to double, so the ratio is slightly above four thirds; a width
     * of 300 px gives about 400.00001, which the int cast truncates to 400.
     */
    public static double heightRatio = 1.333333333333333f;

    public CoverImageViewMovie(Context context) {
        super(context);
    }

    public CoverImageViewMovie(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageViewMovie(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This has to run first so the width read below is the freshly measured one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height follows the measured width by heightRatio
        int width = getMeasuredWidth();
        int height = (int) (width * heightRatio);
        setMeasuredDimension(width, height);
    }

}
