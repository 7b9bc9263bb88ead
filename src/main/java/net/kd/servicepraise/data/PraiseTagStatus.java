/*
 * Holds the string flags for liked ("1") and not-liked ("0") states.
 */
package net.kd.servicepraise.data;

/**
 *状态常量
 */
public class PraiseTagStatus {

    public static final String LIKED = "1";//已点赞
    public static final String UNLIKE = "0";//未点赞

}
