package net.kd.libraryglide.listener;

/**
 * 图片加载结果监听
 */
public interface IImageLoaderListener {
    /**
     * 加载成功
     */
    void onLoadingComplete(Object resource);

    /**
     * 加载失败
     */
    void onLoadingFailed(Exception e);
}
