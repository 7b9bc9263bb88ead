// Stand-in for Aliyun short video (com.aliyun.svideosdk), recording that cannot be had here: recording quality.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    SSD, HD, SD, LD, PD, EPD
}
