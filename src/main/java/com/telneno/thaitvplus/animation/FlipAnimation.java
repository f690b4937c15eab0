package com.telneno.thaitvplus.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates the transformed view about its vertical centre line, showing fromView for the first half
 * and toView for the second half.
 */
public class FlipAnimation extends Animation {
	private Camera camera;

	private View fromView;
	private View toView;
	private float pivotX;
	private float pivotY;

	private boolean forward = true;

	public FlipAnimation(View fromView, View toView) {
		this.fromView = fromView;
		this.toView = toView;
		
		setDuration(700);
		setFillAfter(false);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * Swaps the two views and makes the rotation run the other way; calling it twice swaps them
	 * back, but forward stays false.
	 */
	public void reverse() {
		forward = false;
		View switchView = toView;
		toView = fromView;
		fromView = switchView;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Integer division, so an odd size drops the half pixel: a width of 101 gives a pivot of
		// 50.
		pivotX = width / 2;
		pivotY = height / 2;
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {
		// Angle around the y-axis of the rotation at the given time. It is
		// calculated both in radians and in the equivalent degrees.
		final double radians = Math.PI * interpolatedTime;
		// Always equals 180 times interpolatedTime, so the angle runs from 0 to 180 degrees.
		float degrees = (float) (180.0 * radians / Math.PI);

		// Once we reach the midpoint in the animation, we need to hide the
		// source view and show the destination view. We also need to change
		// the angle by 180 degrees so that the destination does not come in
		// flipped around.
		if (interpolatedTime >= 0.5f) {
			// Past the midpoint the angle runs from -90 back to 0, so toView turns in facing
			// forward instead of mirrored.
			degrees -= 180.f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);

		}

		if (forward)
			degrees = -degrees; // determines direction of rotation when
								// flipping

		final Matrix matrix = transformation.getMatrix();

		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// The camera rotates about the origin, so shifting to the pivot and back makes the turn
		// happen about the view centre.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}
}
