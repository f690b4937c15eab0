/*
 * Uses the same diagonal, stops and mirrored colors as the action bar gradient, but every color
 * has alpha 0xED. That is 237 of 255, about 93% opaque, so what lies beneath shows faintly.
 */
package com.telneno.thaitvplus.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

final class PlayTabShaderFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        LinearGradient linearGradient = new LinearGradient(0, 0, width, height,
                new int[] {
                	0xEDC89E3F,
                	0xEDD4B458,
                    0xEDECE08A, 
                    0xEDFAF8A8, 
                    0xEDECE08A, 
                    0xEDD4B458,
                    0xEDC89E3F},
                new float[] { 0, 0.15f, 0.35f, 0.5f, 0.65f, 0.85f, 1 },
                Shader.TileMode.REPEAT);
        return linearGradient;
    }
}
