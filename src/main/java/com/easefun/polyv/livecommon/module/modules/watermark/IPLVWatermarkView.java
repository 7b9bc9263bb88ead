package com.easefun.polyv.livecommon.module.modules.watermark;

/**
 * 播放器上的水印视图
 */
public interface IPLVWatermarkView {
}
