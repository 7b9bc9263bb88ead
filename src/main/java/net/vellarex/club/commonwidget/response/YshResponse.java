/*
 * Response whose getCode reports a state of 1 as the success code 200 and passes any other state
 * through unchanged, so 0 stays 0.
 */
package net.vellarex.club.commonwidget.response;

import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> {
    public int state;
    @Override
    public int getCode() {
        int code;
        code = state == 1 ? 200 : state;
        return code;
    }
}
