package net.kd.basetheme.listener;

/**
 * Theme 控制接口
 *
 * @param <T> 数据类型
 *
 */
public interface ITheme<T> {
    /**
     * 主题设置更新
     *
     * @param theme theme 类型
     */
    ITheme<T> updateTheme(T theme);
}
