/*
 * A width and height pair, set once in the constructor and read only through getters.
 */
package net.kd.libraryglide.listener;

/**
 * 指定加载图片的尺寸
 */
public class ImageSize {
    private int width;
    private int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
