/* Stand-in for GPUImage's saturation filter (see GPUImage.java): ColorMatrix.setSaturation. */
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSaturationFilter extends GPUImageFilter {
    public GPUImageSaturationFilter(float saturation) {
        colorMatrix.setSaturation(saturation);
    }
}
