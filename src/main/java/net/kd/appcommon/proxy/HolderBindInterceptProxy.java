/*
 * Chooses which placeholder page a holder shows once a bound request finishes, and shows it.
 * bindIntercept hands the request info, response and success flag to getShowType. On success,
 * getShowType checks whether the data is empty. On failure, it first uses a holder type that a
 * CommonBindInfo binds to the error code, then falls back to the network-error or generic-error
 * page.
 */
package net.kd.appcommon.proxy;

import java.util.Collection;
import java.util.Map;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.baseholder.listener.IHolder;
import net.kd.baseholder.listener.IHolderBindInterceptProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;

/**
 * des:缺省页绑定拦截代理，按请求结果自动显示内容或缺省页
 * 成功且有数据：隐藏缺省页(3)；成功但无数据：空页面(2)；
 * 失败：请求绑定了该错误码的缺省页时显示它，网络异常为网络错误页(5)，其它为错误页(6)
 */
public class HolderBindInterceptProxy implements IHolderBindInterceptProxy {
    public static final int Type_Loading = 1;
    public static final int Type_Empty = 2;
    public static final int Type_Default = 3;
    public static final int Type_Net_Error = 5;
    public static final int Type_Error = 6;

    @Override
    public boolean bindIntercept(int currentType, IHolder holder, NetWorkBindInfo<?> info, Object response, boolean success) {
        if (holder == null) {
            return false;
        }
        holder.show(getShowType(info, response, success));
        return false;
    }

    /**
     * 要显示的缺省页类型
     */
    protected int getShowType(NetWorkBindInfo<?> info, Object response, boolean success) {
        if (success) {
            // Data is taken from the Response when the response is one, otherwise from the bind
            // info; with neither, data is null and the result is Type_Empty.
            Object data = response instanceof Response ? ((Response<?>) response).getData() : info == null ? null : info.getData();
            return isEmpty(data) ? Type_Empty : Type_Default;
        }
        // -1 stands in when there is neither a Response nor bind info; it matches neither network
        // code, so that case ends as Type_Error. For example, code 20003 with no mapping gives
        // Type_Net_Error.
        int code = response instanceof Response ? ((Response<?>) response).getCode() : info == null ? -1 : info.getCode();
        if (info instanceof CommonBindInfo) {
            int type = ((CommonBindInfo) info).getHolderTypeByCode(code);
            // -1 from getHolderTypeByCode means no holder page is bound to this code.
            if (type != -1) {
                return type;
            }
        }
        //超时(20001)、无网络(20003)
        return code == 20001 || code == 20003 ? Type_Net_Error : Type_Error;
    }

    /**
     * Only null, zero-length text, and empty collections, maps or arrays count as empty; any other
     * object, such as an Integer 0, counts as content.
     */
    protected boolean isEmpty(Object data) {
        if (data == null) return true;
        if (data instanceof CharSequence) return ((CharSequence) data).length() == 0;
        if (data instanceof Collection) return ((Collection<?>) data).isEmpty();
        if (data instanceof Map) return ((Map<?, ?>) data).isEmpty();
        if (data.getClass().isArray()) return java.lang.reflect.Array.getLength(data) == 0;
        return false;
    }
}
