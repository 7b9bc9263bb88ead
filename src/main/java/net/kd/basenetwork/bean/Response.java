/*
 * Server reply in which code, msg and data are the payload. The transient fields record request
 * bookkeeping and are skipped by Java serialization. getError and isNoMore fall back to the
 * attached $bindInfo when their own state is missing, and equals/hashCode compare only the
 * payload.
 */
package net.kd.basenetwork.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

import net.kd.basebinddata.bean.BindInfo;
import net.kd.basedata.IPageData;

/**
 * 服务器返回值：code、msg、data由服务器返回，其余为请求过程中记录的信息
 */
public class Response<T> implements Serializable {
    // 结果码
    private int code;
    // 结果描述
    private String msg;
    // 结果数据
    private T data;
    // 请求的api
    private transient String api;
    // 开始请求的时间
    private transient long startTime;
    // 响应的时间
    private transient long endTime;
    // 请求耗时(毫秒)
    private transient long duration;
    // 请求的绑定信息
    public transient NetWorkBindInfo $bindInfo;
    // 设置的错误信息
    private transient String error;

    public Response() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 请求失败时服务器返回的错误信息(记录在请求的绑定信息中)，设置过时为设置的错误信息
     */
    public String getError() {
        // An explicitly set error wins; otherwise the bind info's error is used. The result is
        // null when neither exists.
        if (error != null) {
            return error;
        }
        return $bindInfo == null ? null : $bindInfo.getError();
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * 是否没有更多数据：分页数据(或列表)的条数少于请求的每页条数
     */
    public boolean isNoMore() {
        // The item list comes from paged data or from data that is itself a Collection. Any other
        // data type, including null data, leaves list null and reports no more.
        Collection<?> list = null;
        if (data instanceof IPageData) {
            list = ((IPageData<?>) data).getData();
        } else if (data instanceof Collection) {
            list = (Collection<?>) data;
        }
        if (list == null) {
            return true;
        }
        // Without bind info the shared default page size applies. With a page size of 20, 15 items
        // give true and 20 items give false, so a full page always allows one more request.
        int pageSize = $bindInfo == null ? BindInfo.Default_Page_Size : $bindInfo.pageSize();
        return list.size() < pageSize;
    }

    /**
     * 结果码、结果描述、结果数据都相同时相等(单元测试中校验返回值)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Response)) {
            return false;
        }
        Response<?> response = (Response<?>) o;
        // Only code, msg and data take part; api, timing, error and bind info are ignored, so an
        // expected Response in a test need not match request metadata. hashCode uses the same
        // three fields to stay consistent.
        return getCode() == response.getCode() && Objects.equals(getMsg(), response.getMsg())
                && Objects.equals(getData(), response.getData());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getCode(), getMsg(), getData());
    }

    @Override
    public String toString() {
        return "Response{code=" + getCode() + ", msg='" + getMsg() + "', data=" + getData() + ", api='" + api + "'}";
    }
}
