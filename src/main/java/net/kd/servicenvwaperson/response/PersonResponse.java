/*
 * Response whose getCode falls back to the state field when the base code is 0; for example, base
 * 0 with state 5 gives 5.
 */
package net.kd.servicenvwaperson.response;

import net.kd.basenetwork.bean.Response;

public class PersonResponse<T> extends Response<T> {

    int state;

    @Override
    public int getCode() {
        return super.getCode() == 0 ? state : super.getCode();
    }
}
