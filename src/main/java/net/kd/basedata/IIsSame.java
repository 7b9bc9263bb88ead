package net.kd.basedata;

/**
 * 判断两个对象是否相同(用于列表中查找、更新)
 */
public interface IIsSame<T> {

    /**
     * @param t        比较的对象
     * @param position 位置，-1表示无位置
     */
    boolean isSame(T t, int position);
}
