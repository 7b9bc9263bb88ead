/*
 * Collects the intent extra keys for live screens so that sender and receiver use the same string.
 * Every key except Search_Type is built by IntentKeyFactory from this interface and a name;
 * Search_Type is the bare string.
 */
package net.vellarex.club.commonlive.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface LiveIntents {

    //所有的intent都放在这里，主要便于看，还有方便其他页面拿到intent数据
    String Search_Type = "Search_Type";
    String Live_Info = IntentKeyFactory.create(LiveIntents.class, "Live_Info");
    String Live_Info_List = IntentKeyFactory.create(LiveIntents.class, "Live_Info_List");
    String Search_Keyword = IntentKeyFactory.create(LiveIntents.class, "Search_Keyword");
    String Is_Follow_Tab = IntentKeyFactory.create(LiveIntents.class, "Is_Follow_Tab");
    String Is_Single_Video = IntentKeyFactory.create(LiveIntents.class, "Is_Single_Video");
    /**
     * The name passed here starts with a lower-case l, so it differs in case from the constant's
     * name.
     */
    String Live_Slice_Id = IntentKeyFactory.create(LiveIntents.class, "live_Slice_Id");
    String Id = IntentKeyFactory.create(LiveIntents.class, "id");
    /** 直播回放进入tab页面类型，判断是从直播列表进入，还是关注列表进入 */
    String Enter_Tab_Type = IntentKeyFactory.create(LiveIntents.class, "Enter_Tab_Type");
}
