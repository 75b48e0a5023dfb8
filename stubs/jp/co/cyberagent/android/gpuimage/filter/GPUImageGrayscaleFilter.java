/* Stand-in for GPUImage's grayscale filter (see GPUImage.java): a ColorMatrix with no saturation. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
    public GPUImageGrayscaleFilter() {
        colorMatrix.setSaturation(0f);
    }
}
