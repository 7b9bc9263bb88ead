// Stand-in for Sketch (me.panpf.sketch): builds one display request; commit() starts it.
package me.panpf.sketch.request;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class DisplayHelper {

    private final Sketch sketch;
    private final String uri;
    private final SketchImageView view;
    private int loadingImage;
    private int errorImage;

    public DisplayHelper(Sketch sketch, String uri, SketchImageView view) {
        this.sketch = sketch;
        this.uri = uri;
        this.view = view;
    }

    public DisplayHelper loadingImage(int drawableResId) {
        this.loadingImage = drawableResId;
        return this;
    }

    public DisplayHelper errorImage(int drawableResId) {
        this.errorImage = drawableResId;
        return this;
    }

    public DisplayRequest commit() {
        DisplayRequest old = view.getDisplayRequest();
        if (old != null) {
            old.cancel(CancelCause.BE_REPLACED);
        }
        DisplayRequest request = new DisplayRequest(sketch, uri, view, loadingImage, errorImage);
        view.setDisplayRequest(request);
        request.start();
        return request;
    }
}
