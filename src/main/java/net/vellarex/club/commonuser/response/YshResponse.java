/*
 * Maps a numeric state field onto the base response code, treating state 1 as 200.
 */
package net.vellarex.club.commonuser.response;

import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> {

    public int state;

    @Override
    public int getCode() {
        // State 1 means success, so it is reported as HTTP-style 200; any other state, including
        // 0, passes through unchanged.
        if (state == 1) {
            return 200;
        } else {
            return state;
        }
    }

}
