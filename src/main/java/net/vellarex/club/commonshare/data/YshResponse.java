/*
 * Maps the server's state field onto the Response code: 1 becomes 200, and any other value passes
 * through unchanged.
 */
package net.vellarex.club.commonshare.data;

import net.kd.basenetwork.bean.Response;

public class YshResponse<T> extends Response<T> {
    public int state;

    @Override
    public int getCode() {
        //服务器用1表示成功，转换为200以统一处理
        if (state == 1) {
            return 200;
        }
        return state;
    }
}
