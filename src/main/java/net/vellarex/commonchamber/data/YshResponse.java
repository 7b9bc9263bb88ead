/*
 * A Response whose code comes from state: 1 reports as 200, any other value unchanged.
 */
package net.vellarex.commonchamber.data;

import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> {
    public int state;

    @Override
    public int getCode() {
        return state == 1 ? 200 : state;
    }

}
