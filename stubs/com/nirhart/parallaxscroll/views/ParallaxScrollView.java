/*
 * Stand-in for the ParallaxScroll library (com.nirhart.parallaxscroll.views): the ScrollView that
 * the app's CustomScrollView extends, with the constructors it calls. It scrolls as a plain
 * ScrollView; the parallax effect on the child views is left out.
 */
package com.nirhart.parallaxscroll.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ParallaxScrollView extends ScrollView {

	public ParallaxScrollView(Context context) {
		super(context);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
