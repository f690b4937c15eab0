/*
 * Builds a corner-to-corner action bar gradient whose seven opaque stops mirror around 0.5, so the
 * top-left and bottom-right corners share a color. ShapeDrawable passes its own width and height
 * to resize, so the gradient is rebuilt whenever the bounds change.
 */
package com.telneno.thaitvplus.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ActionBarGradientFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                new int[] {
                	0xFFC89E3F,
                	0xFFD4B458,
                    0xFFECE08A, 
                    0xFFFAF8A8, 
                    0xFFECE08A, 
                    0xFFD4B458,
                    0xFFC89E3F},
                new float[] { 0, 0.15f, 0.35f, 0.5f, 0.65f, 0.85f, 1 },
                Shader.TileMode.REPEAT);
        return linearGradient;
    }
}
