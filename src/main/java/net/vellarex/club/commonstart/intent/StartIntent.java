/*
 * Intent extra keys for the start flow, each built by IntentKeyFactory from this interface and a
 * label.
 */
package net.vellarex.club.commonstart.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface StartIntent {
    String Position = IntentKeyFactory.create(StartIntent.class, "Position");

    //跳转的参数
    String Awaken_Params = IntentKeyFactory.create(StartIntent.class, "Awaken_Params");

    //唤醒来自哪里
    String Awaken_FROM = IntentKeyFactory.create(StartIntent.class, "Awaken_FROM");
}
