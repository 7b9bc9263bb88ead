/*
 * Event contract: an action and a payload, plus checks for a matching action and sender.
 */
package net.kd.baseevent;

/**
 * 事件：动作、数据、发送者
 */
public interface IEvent {

    String getAction();

    Object getData();

    /**
     * 是否是该动作的事件
     */
    boolean isIt(String action);

    /**
     * 是否由该对象发送
     */
    boolean isSender(Object sender);
}
