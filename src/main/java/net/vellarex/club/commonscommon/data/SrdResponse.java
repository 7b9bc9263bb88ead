/*
 * getCode returns the public state field, which stays 0 until it is set.
 */
package net.vellarex.club.commonscommon.data;

import net.kd.basenetwork.bean.Response;

public class SrdResponse<T> extends Response<T> {
    public int state;
    @Override
    public int getCode() {
        return state;
    }
}
