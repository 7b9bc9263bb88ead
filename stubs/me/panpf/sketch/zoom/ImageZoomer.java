// Stand-in for Sketch (me.panpf.sketch): scales the image of a SketchImageView about its centre.
package me.panpf.sketch.zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

public class ImageZoomer {

    private final ImageView view;
    private final ImageView.ScaleType originScaleType;
    private float zoomScale = 1f;

    public ImageZoomer(ImageView view) {
        this.view = view;
        this.originScaleType = view.getScaleType();
    }

    public float getZoomScale() {
        return zoomScale;
    }

    /** Scales to the given factor; without an animator here, animate changes nothing. */
    public boolean zoom(float scale, boolean animate) {
        if (scale <= 0) {
            return false;
        }
        zoomScale = scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, view.getWidth() / 2f, view.getHeight() / 2f);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
        return true;
    }

    public void reset() {
        zoomScale = 1f;
        view.setScaleType(originScaleType);
    }
}
