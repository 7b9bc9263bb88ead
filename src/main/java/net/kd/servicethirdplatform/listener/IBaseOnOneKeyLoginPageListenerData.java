/*
 * Lets a view hold the listener for one-key login page actions.
 */
package net.kd.servicethirdplatform.listener;

/**
 * 持有一键登录页面监听的View
 */
public interface IBaseOnOneKeyLoginPageListenerData {

    OnOneKeyLoginPageListener getOnOneKeyLoginPageListener();

    /**
     * Returns itself so a set can be chained.
     */
    IBaseOnOneKeyLoginPageListenerData setOnOneKeyLoginPageListener(OnOneKeyLoginPageListener listener);
}
