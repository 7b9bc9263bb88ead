// Stand-in for GlideWebpDecoder (com.bumptech.glide.integration.webp): Glide's resource for a WebpDrawable.
package com.bumptech.glide.integration.webp.decoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public class WebpDrawableResource implements Resource<WebpDrawable> {

    private final WebpDrawable drawable;

    public WebpDrawableResource(WebpDrawable drawable) {
        this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<WebpDrawable> getResourceClass() {
        return WebpDrawable.class;
    }

    @NonNull
    @Override
    public WebpDrawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    /**
     * Only the first frame is recycled; the library also stops the animation.
     */
    @Override
    public void recycle() {
        drawable.getFirstFrame().recycle();
    }
}
