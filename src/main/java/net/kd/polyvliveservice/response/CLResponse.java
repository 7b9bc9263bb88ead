/*
 * Response body for the CL endpoints, whose numeric state is mapped onto the base class code.
 */
package net.kd.polyvliveservice.response;

import net.kd.basenetwork.bean.Response;

public class CLResponse<T> extends Response<T> {
    public int state;
    public String traceId;
    public boolean success;

    public CLResponse() {
    }

    public CLResponse(T data) {
        setData(data);
        state = 1;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int getCode() {
        // State 1 is reported as 200, and any other state, such as 0, is returned unchanged.
        return state == 1 ? 200 : state;
    }
}
