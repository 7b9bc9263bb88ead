/*
 * Serializable because UpdateInfo, itself Serializable, holds it as a field.
 */
package net.kd.modelyunxiupdate;

import java.io.Serializable;

/**
 * 更新提示语：是否显示及其内容
 */
public class MarkedWordsInfo implements Serializable {
    public boolean show;
    public String content;
}
