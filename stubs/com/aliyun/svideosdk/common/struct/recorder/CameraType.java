// Stand-in for Aliyun short video (com.aliyun.svideosdk): which camera records.
package com.aliyun.svideosdk.common.struct.recorder;

public enum CameraType {
    BACK(0), FRONT(1);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
