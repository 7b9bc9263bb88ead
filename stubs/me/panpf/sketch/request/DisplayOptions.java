// Stand-in for Sketch (me.panpf.sketch): a view's display options.
package me.panpf.sketch.request;

public class DisplayOptions {

    private boolean decodeGifImage;

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }

    /** With no GIF decoder here, a GIF shows its first frame either way. */
    public void setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
    }
}
