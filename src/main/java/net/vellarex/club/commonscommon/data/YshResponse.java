package net.vellarex.club.commonscommon.data;

import net.kd.appjetpack.listener.IResponse2;
import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> implements IResponse2 {
    /**
     * Raw server status; getCode maps 1 to 200.
     */
    public int state;
    // Set by the repositories that read the response (code and data checked there).
    private transient boolean success;

    @Override
    public int getCode() {
        return state == 1 ? 200 : state;
    }

    @Override
    public boolean getSuccess() {
        return success;
    }

    @Override
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
