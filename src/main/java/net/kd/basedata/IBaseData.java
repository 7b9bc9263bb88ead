package net.kd.basedata;

import java.util.HashMap;

/**
 * 数据仓库：按类型(和参数)保存、获取实例
 */
public interface IBaseData {

    /**
     * 数据
     */
    HashMap<String, Object> getData();

    /**
     * 是否已有该类型(和参数)的实例
     */
    <P> boolean contain(Class<P> clazz, Object... args);

    /**
     * 保存实例
     */
    <P> boolean save(Class<P> clazz, Object value, Object... args);

    /**
     * 获取实例，没有时创建
     */
    <P> P $(Class<P> clazz);

    /**
     * 获取实例，没有时用参数创建
     */
    <P> P $(Class<P> clazz, Object... args);
}
