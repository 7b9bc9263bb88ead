/*
 * Response whose code comes from the string state field and whose message comes from msg.
 */
package net.kd.servicepraise.response;

import net.kd.basenetwork.bean.Response;
import net.kd.modelpraise.bean.PraiseYshInfo;

public class PraiseResponse<T> extends Response<PraiseYshInfo> {

    public String state;
    public String msg;
    public String systemTime;
    public String token;

    public String data;

    @Override
    public int getCode() {
        // Parses state as a base-10 int, so "200" gives 200. A null or non-numeric state throws
        // NumberFormatException.
        return Integer.parseInt(state);
    }

    @Override
    public String getMsg() {
        return msg;
    }


}
