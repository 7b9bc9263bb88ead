// Stand-in for Sketch (me.panpf.sketch): an ImageView that displays images through Sketch and can zoom.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.request.DisplayRequest;
import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends ImageView {

    private final DisplayOptions options = new DisplayOptions();
    private DisplayListener displayListener;
    private DisplayRequest displayRequest;
    private ImageZoomer zoomer;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public DisplayListener getDisplayListener() {
        return displayListener;
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public DisplayRequest displayImage(String uri) {
        return Sketch.with(getContext()).display(uri, this).commit();
    }

    public DisplayRequest displayResourceImage(int drawableResId) {
        return Sketch.with(getContext()).displayFromResource(drawableResId, this).commit();
    }

    public DisplayRequest displayAssetImage(String assetFileName) {
        return Sketch.with(getContext()).displayFromAsset(assetFileName, this).commit();
    }

    public DisplayRequest displayContentImage(String uri) {
        return Sketch.with(getContext()).displayFromContent(uri, this).commit();
    }

    /** The request now loading into this view; a new one cancels it. */
    public DisplayRequest getDisplayRequest() {
        return displayRequest;
    }

    public void setDisplayRequest(DisplayRequest displayRequest) {
        this.displayRequest = displayRequest;
    }

    public void setZoomEnabled(boolean enabled) {
        if (enabled && zoomer == null) {
            zoomer = new ImageZoomer(this);
        } else if (!enabled && zoomer != null) {
            zoomer.reset();
            zoomer = null;
        }
    }

    public ImageZoomer getZoomer() {
        return zoomer;
    }
}
