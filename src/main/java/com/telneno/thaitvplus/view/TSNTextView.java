/*
 * Gives a text view the app's bundled fonts by replacing the two-argument setTypeface with a
 * choice among three font assets based only on the requested style. The constructors chain down to
 * the three-argument one with a default style of 0.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TSNTextView extends TextView {


    public TSNTextView(Context context) {
        this(context, null);
    }

    public TSNTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TSNTextView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {

        Typeface typeMedium = Typeface.createFromAsset(getContext().getAssets(), "fonts/SKV-Medium.ttf");
        Typeface typeBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/SKV-Bold.ttf");
        Typeface typeLight = Typeface.createFromAsset(getContext().getAssets(), "fonts/SKV-Light.ttf");


        if (style == Typeface.BOLD) {
            super.setTypeface(typeBold);
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(typeLight);
        } else {
            super.setTypeface(typeMedium);
        }
    }
}
