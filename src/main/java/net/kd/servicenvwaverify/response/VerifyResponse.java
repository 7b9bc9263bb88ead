package net.kd.servicenvwaverify.response;

import net.kd.basenetwork.bean.Response;

/**
 * Verify-code response whose code can come from the state field.
 */
public class VerifyResponse<T> extends Response<T> {

    int state;

    /**
     * A base code of 0 falls back to state.
     */
    @Override
    public int getCode() {
        return super.getCode() == 0 ? state : super.getCode();
    }
}
