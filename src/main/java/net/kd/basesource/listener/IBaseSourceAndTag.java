package net.kd.basesource.listener;

import java.io.Serializable;

/**
 * 设置来源信息和标记
 */
public interface IBaseSourceAndTag {

    /**
     * @param key   来源的键
     * @param value 来源的值
     * @param tags  标记
     */
    IBaseSourceAndTag setSourceInfo(String key, Object value, Serializable... tags);
}
