package net.vellarex.club.commonsls.request;

/**
 * One behaviour log entry as the log service takes it; LogManager fills it.
 */
public class LogRequest {
    /** 事件 {@link net.vellarex.club.commonsls.event.LogEvent} */
    public String event;
    /** 日志唯一编码 {@link net.vellarex.club.commonsls.data.LogUniqueCodes} */
    public String uniqueCode;
    /** 来源页面 */
    public String fromPage;
    /** 当前页面 */
    public String toPage;
    /** 点击控件，如 T001 */
    public String clickId;
    /** 点击参数 */
    public String clickParams;
    /** 扩展参数 JSON */
    public String extend;
    /** 页面参数 JSON */
    public String params;
    /** 内容id */
    public String id;
    /** 商会key */
    public String cKey;
    /** 停留时长(毫秒) */
    public long duration;
    public String userId;
    public String apdId;
    public String deviceId;
    /** 正式环境 */
    public boolean release;
    /** 发生时间(毫秒) */
    public long time;
}
