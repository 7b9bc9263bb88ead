package net.kd.basebind;

/**
 * 绑定到对象上
 *
 * @param <T> 绑定的对象
 */
public interface IBind<T> {

    void onAttach(T t);

    void onDetach();
}
