package net.kd.baseview;

/**
 * 带holder的自定义控件
 *
 * @param <V> 控件的holder
 */
public interface IWidget<V> extends IView<V>, IBaseWidget {
}
