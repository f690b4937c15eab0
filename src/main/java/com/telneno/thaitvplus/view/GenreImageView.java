/*
 * Shapes genre images as wide banners by measuring normally and then setting the height to half
 * the measured width.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GenreImageView extends ImageView {

    public static String TAG = "GenreImageView";
    /**
     * With 0.5 a width of 360 px gives a height of 180 px; the field is static and writable, so
     * all instances share it.
     */
    public static double heightRatio = 0.5;

    public GenreImageView(Context context) {
        super(context);
    }

    public GenreImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenreImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width used below comes from this superclass measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // height follows the measured width by heightRatio
        int width = getMeasuredWidth();
        int height = (int) (width * heightRatio);
        setMeasuredDimension(width, height);
    }
}
