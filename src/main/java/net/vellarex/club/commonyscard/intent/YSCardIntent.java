/*
 * Defines the extra keys that carry values such as an id, grade, level, order id and entry flags
 * into membership-card screens. Each key comes from IntentKeyFactory.create with this interface's
 * class and the key's own name, the same way for every entry.
 */
package net.vellarex.club.commonyscard.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface YSCardIntent {

    //Id 大等级升级提供新的id
    String Id = IntentKeyFactory.create(YSCardIntent.class, "Id");
    /**
     * Built like the other keys here; nothing in this interface fixes the type of value stored
     * under it.
     */
    String Is_Finish = IntentKeyFactory.create(YSCardIntent.class, "Is_Finish");
    //Card_Grade 等级
    String Card_Grade = IntentKeyFactory.create(YSCardIntent.class, "Card_Grade");
    //Is_Renew_Entry 立即续费入口 true 表示是
    String Is_Renew_Entry = IntentKeyFactory.create(YSCardIntent.class, "Is_Renew_Entry");
    //平台订单id
    String Platform_Order_Id = IntentKeyFactory.create(YSCardIntent.class, "Platform_Order_Id");
    //等级 2 3 4 5 6 字符串
    String Card_Level = IntentKeyFactory.create(YSCardIntent.class, "Card_Level");
    //是否为供需招商 true 表示是
    String Is_Supply_Demand = IntentKeyFactory.create(YSCardIntent.class, "Is_Supply_Demand");
    //是否为活动  true 表示是
    String Is_Activity = IntentKeyFactory.create(YSCardIntent.class, "Is_Activity");
    /**
     * Stands separately from Into_Grade_Type, which carries a number from 0 to 4 rather than a
     * flag.
     */
    String Is_Course = IntentKeyFactory.create(YSCardIntent.class, "Is_Course");
    //是否为课程配送：0普通，1课程配送，2活动，3供需/预约，4政策补贴专项
    String Into_Grade_Type = IntentKeyFactory.create(YSCardIntent.class, "Into_Grade_Type");
    //是否显示再来一份dialog  true 表示是
    String Is_Show_Upgrade_Dialog = IntentKeyFactory.create(YSCardIntent.class, "Is_Show_Upgrade_Dialog");
    //查看老会员权益 true 表示是
    String Is_Old_Grade_Detail = IntentKeyFactory.create(YSCardIntent.class, "Is_Old_Grade_Detail");
    //权益详情图片地址  string
    String Equity_Detail_Img = IntentKeyFactory.create(YSCardIntent.class, "Equity_Detail_Img");
}
