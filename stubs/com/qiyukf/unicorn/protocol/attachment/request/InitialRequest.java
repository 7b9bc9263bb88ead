// Stand-in for Qiyu customer service (com.qiyukf): the first request of a session, with the device's details.
package com.qiyukf.unicorn.protocol.attachment.request;

import android.os.Build;

public class InitialRequest {

    private String device;
    private String osVersion;

    public void init() {
        device = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
    }
}
