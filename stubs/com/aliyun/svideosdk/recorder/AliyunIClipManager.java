// Stand-in for Aliyun short video (com.aliyun.svideosdk): the recorded parts of a video and their length limits.
package com.aliyun.svideosdk.recorder;

public interface AliyunIClipManager {

    void setMaxDuration(int maxDurationMs);

    void setMinDuration(int minDurationMs);

    int getMinDuration();

    int getDuration();

    void deleteAllPart();
}
