/*
 * Image loading parameters built through the nested Builder, which starts with no Bitmap decode
 * and a thumbnail scale of 0.
 */
package net.kd.functionalivideo.player.image;

/**
 * 图片加载的参数
 */
public class ImageLoaderOptions {
    //以Bitmap加载
    public boolean isAsBitmap;
    //缩略图比例，0为不加载缩略图
    public float thumbnail;

    /**
     * Copies the builder's values once, so changing the builder afterwards does not affect a built
     * object.
     */
    private ImageLoaderOptions(Builder builder) {
        this.isAsBitmap = builder.isAsBitmap;
        this.thumbnail = builder.thumbnail;
    }

    public static class Builder {
        private boolean isAsBitmap;
        private float thumbnail;

        public Builder asBitmap() {
            this.isAsBitmap = true;
            return this;
        }

        /**
         * The value is stored as given; ImageLoaderImpl ignores anything not above 0.
         */
        public Builder thumbnail(float thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
