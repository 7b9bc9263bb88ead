package net.kd.servicenvwalogin.response;

import net.kd.basenetwork.bean.Response;

/**
 * Login response whose code can come from the state field.
 */
public class LoginResponse<T> extends Response<T> {

    int state;

    /**
     * A base code of 0 falls back to state.
     */
    @Override
    public int getCode() {
        return super.getCode() == 0 ? state : super.getCode();
    }
}
