/*
 * A Response whose code derives from state: 1 maps to 200, and other values pass through.
 */
package net.vellarex.commonmain.data;

import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> {
    public int state;

    @Override
    public int getCode() {
        return state == 1 ? 200 : state;
    }

}
