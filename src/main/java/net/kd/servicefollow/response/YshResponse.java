/*
 * Adapts a response made of state, msg, token and systemTime to the shared Response type. getCode
 * returns state and getMsg returns msg, so common code that checks those methods reads these
 * fields.
 */
package net.kd.servicefollow.response;

import net.kd.basenetwork.bean.Response;
import net.kd.modelfollow.bean.FollowYshInfo;

public class YshResponse<T> extends Response<FollowYshInfo> {
    /**
     * state : 0
     * msg : success
     * token : null
     * systemTime : 1588834660307
     */

    public int state;
    public String msg;
    public String token;
    public long systemTime;

    @Override
    public int getCode() {
        return state;
    }

    @Override
    public String getMsg() {
        return msg;
    }

}
