package net.kd.basetheme.listener;

/**
 * Theme 接口控制接口
 *
 * @param <T> 数据类型
 *
 */
public interface ThemeListener<T> {
    /**
     * 主题设置
     *
     * @param type theme 类型
     */
    void onTheme(T type);
}
