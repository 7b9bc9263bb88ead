/*
 * Five notification actions built by EventActionFactory.createNotify with this interface's class.
 * Four mark a successful login by password, verification code, third-party platform or one-key
 * login, and one marks a successful logout.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 登录的事件
 */
public interface CommonLoginEvent {

    String Password_Login_Success = EventActionFactory.createNotify(CommonLoginEvent.class, "Password_Login_Success");

    String Verify_Code_Login_Success = EventActionFactory.createNotify(CommonLoginEvent.class, "Verify_Code_Login_Success");

    String Third_Platform_Login_Success = EventActionFactory.createNotify(CommonLoginEvent.class, "Third_Platform_Login_Success");

    String One_Key_Login_Success = EventActionFactory.createNotify(CommonLoginEvent.class, "One_Key_Login_Success");

    String Logout_Success = EventActionFactory.createNotify(CommonLoginEvent.class, "Logout_Success");
}
