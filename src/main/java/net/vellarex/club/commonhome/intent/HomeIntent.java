/*
 * Defines keys for extras passed between home screens, each produced by IntentKeyFactory.create
 * with this interface's class and a name, so the sender and the receiver must use the same
 * constant.
 */
package net.vellarex.club.commonhome.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface HomeIntent {
    /**
     * id
     */
    String Id = IntentKeyFactory.create(HomeIntent.class, "Id");
    /**
     * 标题，目前用于社会组织详情
     */
    String Title = IntentKeyFactory.create(HomeIntent.class, "Title");
    /**
     * 跳转
     */
    String Position = IntentKeyFactory.create(HomeIntent.class, "Position");
    /**
     * KingKongData 金刚位数据
     */
    String KingKongData = IntentKeyFactory.create(HomeIntent.class, "KingKongData");

    String Label_Id = IntentKeyFactory.create(HomeIntent.class, "Label_Id");
    /**
     * 是否为tab
     */
    String Is_Tab = IntentKeyFactory.create(HomeIntent.class, "Is_Tab");
    /**
     * 跳转分享后编辑页面别名
     */
    String Type = IntentKeyFactory.create(HomeIntent.class, "Type");
    /**
     * 仅仅显示搜索历史
     */
    String Only_Show_Search_History = IntentKeyFactory.create(HomeIntent.class, "Only_Show_Search_History");
    /**
     * 搜索类型 0=默认，1 = 搜商会，2 = 搜名片，3 = 搜朋友，4 = 搜活动类型，5 = 搜供需信息 6 = 直播回放
     */
    String SourceType = IntentKeyFactory.create(HomeIntent.class, "SourceType");
    String Video_Id = IntentKeyFactory.create(HomeIntent.class, "Video_Id");
    String Video_List_Is_Scroll = IntentKeyFactory.create(HomeIntent.class, "Video_List_Is_Scroll");
    String Video_Detail_Info = IntentKeyFactory.create(HomeIntent.class, "Video_Detail_Info");

    String Tar_Type = IntentKeyFactory.create(HomeIntent.class, "Tar_Type");

    String Extend = IntentKeyFactory.create(HomeIntent.class, "Extend");


    String Tab_Name = IntentKeyFactory.create(HomeIntent.class, "Tab_Name");
    /**
     * 直接搜索的搜索类型,请见TabType
     */
    String Limit_Search_Type = IntentKeyFactory.create(HomeIntent.class, "Limit_Search_Type");
    /**
     * This is one of three search extras alongside Limit_Search_Type and SourceType. SourceType
     * takes Homes.SearchType digits, while Limit_Search_Type takes TabType codes, so a value meant
     * for one should not be put under the other.
     */
    String Search_Keyword = IntentKeyFactory.create(HomeIntent.class, "Search_Keyword");
}
