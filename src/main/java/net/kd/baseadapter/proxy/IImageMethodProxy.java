package net.kd.baseadapter.proxy;

import android.view.View;

import net.kd.baseadapter.holder.ViewHolder;

/**
 * holder设置图片的方法代理(如用图片加载库加载网络图片)
 */
public interface IImageMethodProxy {

    /**
     * @param holder       holder
     * @param isGif        是否动图
     * @param defaultImage 默认(出错时)的图片
     * @param view         显示图片的View
     * @param image        图片
     * @return 是否已处理
     */
    boolean onImage(ViewHolder<?, ?> holder, boolean isGif, Object defaultImage, View view, Object image);

    /**
     * @param useFirst 使用第一个图片还是第二个图片
     * @param images   图片
     * @return 是否已处理
     */
    boolean onImage(ViewHolder<?, ?> holder, boolean isGif, Object defaultImage, View view, boolean useFirst, Object... images);
}
