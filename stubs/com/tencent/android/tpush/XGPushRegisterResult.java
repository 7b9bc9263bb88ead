// Stand-in for Tencent push (com.tencent.android.tpush): the result of registering the device.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private String token;

    public String getToken() {
        return token;
    }
}
