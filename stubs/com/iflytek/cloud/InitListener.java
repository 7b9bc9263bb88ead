// Stand-in for iFlytek speech (com.iflytek.cloud), a service that cannot be had here: result of creating an engine.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
