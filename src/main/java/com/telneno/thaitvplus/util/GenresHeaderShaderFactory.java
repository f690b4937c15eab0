/*
 * Builds a corner-to-corner genres header gradient from five opaque stops. The stops at 0.45 and
 * 0.55 sit close together, so the shift from the third to the fourth color is tighter than the
 * others, and the two ends differ.
 */
package com.telneno.thaitvplus.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class GenresHeaderShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                new int[] {
                	 0xFF77909C,
                	 0xFF556F7C,
                    0xFF365363, 
                    0xFF304957, 
                    0xFF28353F}, 
                new float[] { 0, 0.25f, 0.45f, 0.55f, 1 },
                Shader.TileMode.REPEAT);
        return linearGradient;
    }
}
