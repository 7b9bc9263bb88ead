// Stand-in for Aliyun short video (com.aliyun.svideosdk): the flash mode.
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType {
    ON, OFF, AUTO, TORCH
}
