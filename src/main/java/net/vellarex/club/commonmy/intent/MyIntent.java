/*
 * Declares intent extra keys, each created by IntentKeyFactory.create from this interface's class
 * and a short name, so the screen that puts an extra and the one that reads it agree on the key
 * string.
 */
package net.vellarex.club.commonmy.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * The name passed for Is_Visitor is "Visitor", not the field name, so any code that builds this
 * key by hand must use "Visitor".
 */
public interface MyIntent {
    /**
     * 从哪个标签开始
     */
    String FriendAndFansTab = IntentKeyFactory.create(MyIntent.class, "FriendAndFansTab");
    String UserId = IntentKeyFactory.create(MyIntent.class, "UserId");
    /**
     * 是游客
     */
    String Is_Visitor = IntentKeyFactory.create(MyIntent.class, "Visitor");
    /**
     * 是标签
     */
    String Is_Tab = IntentKeyFactory.create(MyIntent.class, "Is_Tab");

    String Index = IntentKeyFactory.create(MyIntent.class, "Index");

    /**
     * 是否是供需信息
     */
    String Is_Supply_Demand = IntentKeyFactory.create(MyIntent.class, "Is_Supply_Demand");
    /**
     * 服务商家id
     */
    String Service_Num = IntentKeyFactory.create(MyIntent.class, "Service_Num");
    /**
     * 是否是后置拦截
     */
    String Is_Postposition_Intercept = IntentKeyFactory.create(MyIntent.class, "Is_Postposition_Intercept");
    /**
     * 是否是老的云商卡
     */
    String Is_Old_YSCard = IntentKeyFactory.create(MyIntent.class, "Is_Old_YSCard");

    /**
     * 达人详细信息
     */
    String Expert_Detail_Info = IntentKeyFactory.create(MyIntent.class, "Expert_Detail_Info");

    /**
     * 达人编辑类型
     */
    String Expert_Edit_Type = IntentKeyFactory.create(MyIntent.class, "Expert_Edit_Type");
}
