// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the chat socket (never connected here).
package com.plv.livescenes.socket;

import com.plv.livescenes.feature.login.model.PLVLoginVO;

public class PLVSocketWrapper {

    private static final PLVSocketWrapper INSTANCE = new PLVSocketWrapper();

    private final PLVLoginVO loginVO = new PLVLoginVO();
    private String loginRoomId;

    public static PLVSocketWrapper getInstance() {
        return INSTANCE;
    }

    /** Who the socket is logged in as (nobody here: the fields stay empty). */
    public PLVLoginVO getLoginVO() {
        return loginVO;
    }

    public String getLoginRoomId() {
        return loginRoomId;
    }
}
