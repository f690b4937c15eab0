/*
 * Produces a solid opaque black shader. Both gradient stops are 0xFF000000, so every point between
 * the two corners gets the same color at whatever size resize receives.
 */
package com.telneno.thaitvplus.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class ActionBarBlackShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                new int[] {
                	 0xFF000000, 
                	 0xFF000000}, 
                new float[] { 0, 1 },
                Shader.TileMode.REPEAT);
        return linearGradient;
    }
}
