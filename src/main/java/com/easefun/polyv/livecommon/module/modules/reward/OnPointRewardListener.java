/*
 * Reports, as one boolean, whether point rewards are turned on.
 */
package com.easefun.polyv.livecommon.module.modules.reward;

/**
 * 积分打赏是否开启的回调
 */
public interface OnPointRewardListener {
    void pointRewardEnable(boolean enable);
}
