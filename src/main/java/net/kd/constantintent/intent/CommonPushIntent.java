/*
 * Three intent extra keys for push content, event and ID, each built by IntentKeyFactory.create
 * from this class and a name.
 */
package net.kd.constantintent.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * 推送的意图键
 */
public interface CommonPushIntent {

    String Push_Content = IntentKeyFactory.create(CommonPushIntent.class, "Push_Content");

    String Push_Event = IntentKeyFactory.create(CommonPushIntent.class, "Push_Event");

    String Push_Id = IntentKeyFactory.create(CommonPushIntent.class, "Push_Id");
}
