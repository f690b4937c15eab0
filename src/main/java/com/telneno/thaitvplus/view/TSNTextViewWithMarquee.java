/*
 * Combines the bundled font choice with a text view that scrolls long text as a marquee. The text
 * is marked selected and focusable as the view is constructed, and the two-argument setTypeface
 * picks a font asset from the style.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TSNTextViewWithMarquee extends TextView {

    public TSNTextViewWithMarquee(Context context) {
        this(context, null);
    }

    public TSNTextViewWithMarquee(Context context, AttributeSet attrs) {
        // The three-argument constructor has already called setupMarquee, so this runs it a second
        // time; both setters only set the same flags again.
        this(context, attrs, 0);
        setupMarquee();
    }

    public TSNTextViewWithMarquee(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        setupMarquee();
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

    /**
     * A TextView set to marquee ellipsizing scrolls only while it is selected or focused, so
     * selecting it here starts the scroll without needing focus.
     */
    private void setupMarquee() {
        setSelected(true);
        setFocusable(true);
    }
}
