/*
 * Stand-in for GPUImage's base filter (see GPUImage.java: the real one is an OpenGL shader, which
 * this host cannot run). Here a filter is a ColorMatrix that GPUImage applies on the CPU; this base
 * filter leaves the colours as they are.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorMatrix;

public class GPUImageFilter {
    protected final ColorMatrix colorMatrix = new ColorMatrix();

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }
}
