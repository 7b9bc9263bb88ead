package net.kd.basepresenter;

/**
 * Presenter：绑定视图，处理请求
 *
 * @param <T> 视图
 */
public interface IPresenter<T> {

    T getView();

    void setView(T view);

    /**
     * 绑定视图
     */
    void onAttach(T view);

    /**
     * 解除绑定
     */
    void onDetach();
}
