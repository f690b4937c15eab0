/*
 * Keeps a cover image at a fixed shape by letting the normal ImageView measure run first and then
 * replacing the height with the measured width times a shared ratio.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CoverImageView extends ImageView {

    public static String TAG = "CoverImageView";
    /**
     * Public, static and not final, so a change here reshapes every instance on its next measure;
     * with 0.75 a width of 400 px gives a height of 300 px.
     */
    public static double heightRatio = 0.75;

    public CoverImageView(Context context) {
        super(context);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass has to measure first, because getMeasuredWidth is only valid after that
        // pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height follows the measured width by heightRatio
        int width = getMeasuredWidth();
        int height = (int) (width * heightRatio);
        setMeasuredDimension(width, height);
    }
}
