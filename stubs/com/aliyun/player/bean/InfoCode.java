// Stand-in for Aliyun Player (com.aliyun.player): kinds of player information.
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown,
    LoopingStart,
    BufferedPosition,
    CurrentPosition,
    AutoPlayStart
}
