/*
 * Declares the personal-center manager: profile getters, a typed profile read and a setter, and
 * navigation to the account and cancel pages. It also covers account cancellation and third-party
 * binding, with checks and senders for their events.
 */
package net.kd.serviceperson.listener;

import android.content.Context;

import net.kd.baseevent.IEvent;
import net.kd.modelperson.listener.IPersonInfo;

/**
 * 个人中心管理者：用户信息、账号管理与注销、绑定第三方账号
 */
public interface IPersonManager {

    String getPersonId();

    String getAvatar();

    String getNickName();

    String getPhone();

    String getEmail();

    /**
     * The class argument picks the concrete IPersonInfo type to return.
     */
    IPersonInfo getPersonInfo(Class<? extends IPersonInfo> clazz);

    /**
     * Returns the manager so calls can be chained, as do the two send methods.
     */
    IPersonManager setPersonInfo(IPersonInfo info);

    void goCancelAccountPage(Context context);

    void goAccountManagerPage(Context context);

    void cancelAccount(Context context);

    /**
     * The platform type is a String here.
     */
    void bindingThirdPlatformAccount(String platformType, Context context);

    boolean isCancelAccountEvent(IEvent event);

    boolean isBindingThirdPlatformAccountEvent(IEvent event);

    IPersonManager sendCancelAccountEvent(Object info);

    IPersonManager sendBindingThirdPartyAccountEvent(Object info);
}
