/* Stand-in for GPUImage's contrast filter (see GPUImage.java): scales each channel around mid grey. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    public GPUImageContrastFilter(float contrast) {
        float shift = 127.5f * (1 - contrast);
        colorMatrix.set(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0});
    }
}
