/*
 * Intent extra keys for an area code and an account, each built by IntentKeyFactory from this
 * interface and a name.
 */
package net.kd.servicenvwaverify.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface VerifyIntent {
    /** 区号 */
    String Area_Code = IntentKeyFactory.create(VerifyIntent.class, "Area_Code");
    /** 手机号或邮箱 */
    String Account = IntentKeyFactory.create(VerifyIntent.class, "Account");
}
