package net.vellarex.club.commonscommon.data;

import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> {
    /**
     * Raw server status; getCode maps 1 to 200.
     */
    public int state;

    @Override
    public int getCode() {
        return state == 1 ? 200 : state;
    }
}
