/*
 * Names the card events that screens post and listen for. One field is built by
 * EventActionFactory.createNotify, and every other field comes from IntentKeyFactory.create, given
 * an owner class and a name string. Most pass CardEvent.class as the owner, while the
 * impression-label, address-update, label, follow and WeChat-save keys pass CardIntent.class.
 * Because no field here is a compile-time constant, all values are computed once, in declaration
 * order, when the interface is first initialized. Poster and listener must read the same field to
 * get the same key.
 */
package net.vellarex.club.commoncard.event;

import net.kd.baseevent.util.EventActionFactory;
import net.kd.baseintent.utils.IntentKeyFactory;
import net.vellarex.club.commoncard.intent.CardIntent;

/**
 * Naming CardIntent.class only as a class literal does not initialize CardIntent, so building
 * these keys does not run CardIntent's own factory calls.
 */
public interface CardEvent {
    /**
     * This is the only key made through EventActionFactory.createNotify rather than
     * IntentKeyFactory, so it is built by a different factory than every other event in this
     * interface.
     */
    String Card_Has_Business_Card = EventActionFactory.createNotify(CardEvent.class, "Card_Has_Business_Card");

    /**
     * 更新名片印象标签
     */
    String Card_Impression_Label_Library = IntentKeyFactory.create(CardIntent.class, "Card_Impression_Label_Library");
    /**
     * As with the key above, the owner passed is CardIntent.class, not CardEvent.class. The string
     * argument, not the field name, is what reaches the factory, so renaming the field leaves the
     * key's value unchanged.
     */
    String Card_Impression_Label = IntentKeyFactory.create(CardIntent.class, "Card_Impression_Label");
    /**
     * 更新默认地址
     */
    String Card_Defualt_Address = IntentKeyFactory.create(CardEvent.class, "Card_Defualt_Address");
    /**
     * 更新默认电话
     */
    String Card_Defualt_Phone_Number = IntentKeyFactory.create(CardEvent.class, "Card_Defualt_Phone_Number");
    /**
     * 更新默认身份
     */
    String Card_Defualt_Identity = IntentKeyFactory.create(CardEvent.class, "Card_Defualt_Identity");
    /**
     * 更新默认皮肤风格
     */
    String Card_Card_Skin = IntentKeyFactory.create(CardEvent.class, "Card_Card_Skin");
    /**
     * 更新名片地址
     */
    String Card_Update_Address = IntentKeyFactory.create(CardIntent.class, "Card_Update_Address");
    /**
     * 更新名片抬头
     */
    String Card_Title = IntentKeyFactory.create(CardEvent.class, "Card_Title");
    /**
     * 更新名片需求
     */
    String Card_Show_Demand = IntentKeyFactory.create(CardEvent.class, "Card_Show_Demand");
    /**
     * 更新名片标签
     */
    String Card_Update_Label = IntentKeyFactory.create(CardIntent.class, "Card_Update_Label");
    /**
     * 添加名片标签
     */
    String Card_ADD_Label = IntentKeyFactory.create(CardIntent.class, "Card_ADD_Label");
    /**
     * 标签分类排序
     */
    String Card_Label_Sort = IntentKeyFactory.create(CardIntent.class, "Card_Label_Sort");
    /**
     * 关注或取消关注
     */
    String Card_Follow = IntentKeyFactory.create(CardIntent.class, "Card_Follow");
    /**
     * 设置展示需求
     */
    String Card_Set_Show_Demand = IntentKeyFactory.create(CardEvent.class, "Card_Set_Show_Demand");
    /**
     * 更新主页设置自己的名片皮肤
     */
    String Card_Card_Skin_Type = IntentKeyFactory.create(CardEvent.class, "Card_Card_Skin_Type");
    /**
     * 选择名片
     */
    String Card_Choose_Business_Card = IntentKeyFactory.create(CardEvent.class, "Card_Choose_Business_Card");
    /**
     * 选择名片
     */
    String Card_Choose_Business_Card_Register = IntentKeyFactory.create(CardEvent.class, "Card_Choose_Business_Card_Register");
    /**
     * 删除
     */
    String Card_Delete = IntentKeyFactory.create(CardEvent.class, "Card_Delete");
    /**
     * 保存
     */
    String Card_Save = IntentKeyFactory.create(CardEvent.class, "Card_Save");
    /**
     * 更新
     */
    String Card_Update = IntentKeyFactory.create(CardEvent.class, "Card_Update");
    /**
     * 名片信息
     */
    String Card_Card_Info = IntentKeyFactory.create(CardEvent.class, "Card_Card_Info");
    /**
     * 提交成功
     */
    String Card_Submit_Success = IntentKeyFactory.create(CardEvent.class, "Card_Submit_Success");
    /**
     * 保存其他基础信息编辑
     */
    String Card_Save_Base_Edit_Select_Dialog_List = IntentKeyFactory.create(CardEvent.class, "Card_Save_Base_Edit_Select_Dialog_List");
    /**
     * 保存其他复杂信息编辑
     */
    String Card_Save_More_Edit_Select_Dialog_List = IntentKeyFactory.create(CardEvent.class, "Card_Save_More_Edit_Select_Dialog_List");
    /**
     * 更新编辑头像
     */
    String Card_Update_Edit_Avatar = IntentKeyFactory.create(CardEvent.class, "Card_Update_Edit_Avatar");
    /**
     * 更新编辑身份名称
     */
    String Card_Update_Edit_Identity_Name = IntentKeyFactory.create(CardEvent.class, "Card_Update_Edit_Identity_Name");
    /**
     * 更新编辑邮箱
     */
    String Card_Update_Edit_Email = IntentKeyFactory.create(CardEvent.class, "Card_Update_Edit_Email");
    /**
     * 微信信息保存
     */
    String Card_Wechat_Info_Save = IntentKeyFactory.create(CardIntent.class, "Card_Wechat_Info_Save");
}
