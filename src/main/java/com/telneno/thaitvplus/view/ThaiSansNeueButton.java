/*
 * Makes buttons use the bundled fonts by overriding the two-argument setTypeface to load a font
 * asset chosen from the style argument. Each constructor passes on to the three-argument form,
 * which ends in the superclass with a default style of 0.
 */
package com.telneno.thaitvplus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ThaiSansNeueButton extends Button {

    public ThaiSansNeueButton(Context context) {
        this(context, null);
    }

    public ThaiSansNeueButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThaiSansNeueButton(Context context, AttributeSet attrs,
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
