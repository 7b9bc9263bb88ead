// Stand-in for Aliyun Player (com.aliyun.player), video playback that cannot be had here: error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN,
    ERROR_DEMUXER_OPENSTREAM,
    ERROR_CODEC_UNSUPPORTED
}
