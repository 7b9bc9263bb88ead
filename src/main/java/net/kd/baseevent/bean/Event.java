/*
 * Mutable event whose fluent setters return the same object for chaining. Matching is strict: isIt
 * compares text with equals, while isSender requires the very same object. toString prints every
 * field, including the sender and source.
 */
package net.kd.baseevent.bean;

import android.text.TextUtils;

import net.kd.baseevent.IEvent;
import net.kd.basesource.bean.SourceInfo;

/**
 * 事件
 */
public class Event implements IEvent {
    // 动作
    private String action;
    // 数据
    private Object data;
    // 发送者
    private Object sender;
    // 来源
    private SourceInfo sourceInfo;
    // 是否粘性事件
    private boolean isSticky;

    @Override
    public String getAction() {
        return action;
    }

    public Event setAction(String action) {
        this.action = action;
        return this;
    }

    @Override
    public Object getData() {
        return data;
    }

    public Event setData(Object data) {
        this.data = data;
        return this;
    }

    public Event setSender(Object sender) {
        this.sender = sender;
        return this;
    }

    public Event setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
        return this;
    }

    public Event setSticky(boolean sticky) {
        isSticky = sticky;
        return this;
    }

    @Override
    public boolean isIt(String action) {
        // A null or empty query never matches, even when this event's own action is empty too.
        return !TextUtils.isEmpty(action) && action.equals(this.action);
    }

    @Override
    public boolean isSender(Object sender) {
        // This is an identity check, so an equal but distinct sender object does not match.
        return sender != null && sender == this.sender;
    }

    @Override
    public String toString() {
        return "Event{action='" + action + "', data=" + data + ", sender=" + sender + ", sourceInfo=" + sourceInfo + ", isSticky=" + isSticky + "}";
    }
}
