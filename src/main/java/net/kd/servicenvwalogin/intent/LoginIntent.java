/*
 * Defines one intent extra key, built by IntentKeyFactory from this interface and a name.
 */
package net.kd.servicenvwalogin.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface LoginIntent {
    /** 登录页面的提交方式（见 LoginPageViewInfo） */
    String Submit_Type = IntentKeyFactory.create(LoginIntent.class, "Submit_Type");
}
