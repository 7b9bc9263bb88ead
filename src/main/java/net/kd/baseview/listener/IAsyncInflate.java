/*
 * Lets a component report whether it inflates its layout asynchronously.
 */
package net.kd.baseview.listener;

public interface IAsyncInflate {
    /**是否是异步加载*/
    public boolean isAsyncInflate();
}
