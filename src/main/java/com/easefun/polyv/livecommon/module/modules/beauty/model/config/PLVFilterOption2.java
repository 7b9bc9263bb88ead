package com.easefun.polyv.livecommon.module.modules.beauty.model.config;

/**
 * 美颜滤镜
 */
public enum PLVFilterOption2 {
}
