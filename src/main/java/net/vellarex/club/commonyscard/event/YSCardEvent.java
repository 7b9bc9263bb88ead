/*
 * Names the notify actions for card upgrade, card payment, a benefit-list reload and an old-card
 * data update. Each one comes from EventActionFactory.createNotify with this interface's class and
 * a name.
 */
package net.vellarex.club.commonyscard.event;

import net.kd.baseevent.util.EventActionFactory;

public interface YSCardEvent {

    //升级成功
    String Upgrade_Success = EventActionFactory.createNotify(YSCardEvent.class, "Upgrade_Success");
    //支付成功
    String Card_Pay_Success = EventActionFactory.createNotify(YSCardEvent.class, "Card_Pay_Success");
    // 重新请求等级权益列表数据 如权益领取成功
    String Reset_Level_Benefit_List = EventActionFactory.createNotify(YSCardEvent.class, "Reset_Level_Benefit_List");
    // 升级成功需要更新原会员卡的数据
    String Update_Old_YSCard_Data = EventActionFactory.createNotify(YSCardEvent.class, "Update_Old_YSCard_Data");
}
