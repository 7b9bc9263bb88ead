/*
 * Defines the keys under which card screens put extras and read them back, such as card id, edit
 * or guest flags, address data, edit-select type and list, avatar, and WeChat id. Every field is
 * built by IntentKeyFactory.create with CardIntent.class as owner and a name string equal to the
 * field's own name. None is a compile-time constant, so all are computed once when the interface
 * is first initialized. A sender and a receiver stay in step only by reading the same field.
 */
package net.vellarex.club.commoncard.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

/**
 * CardEvent also passes CardIntent.class as the owner for several of its keys, using names not
 * declared here, so this class is the owner for keys beyond this file.
 */
public interface CardIntent {
    /**
     * Keys are stable for the whole run, because initialization computes each one a single time. A
     * screen that writes an extra under this key and another that reads it therefore get an
     * identical string without sharing any other state.
     */
    String Card_ID = IntentKeyFactory.create(CardIntent.class, "Card_ID");
    String Card_Name = IntentKeyFactory.create(CardIntent.class, "Card_Name");
    String Card_List = IntentKeyFactory.create(CardIntent.class, "Card_List");
    /**
     * 是否是编辑
     */
    String Card_Is_Edit = IntentKeyFactory.create(CardIntent.class, "Card_Is_Edit");
    /**
     * 是否是访客模式
     */
    String Is_Guest = IntentKeyFactory.create(CardIntent.class, "Is_Guest");
    /**
     * 标签库分类
     */
    String Label_Library_Type = IntentKeyFactory.create(CardIntent.class, "Label_Library_Type");
    /**
     * 标签ID
     */
    String Label_Id = IntentKeyFactory.create(CardIntent.class, "Label_Id");
    /**
     * 创建地址数据（名片地址）
     */
    String Create_Address_Data = IntentKeyFactory.create(CardIntent.class, "Create_Address_Data");
    /**
     * 选择地址数据（名片地址）
     */
    String Select_Address_Data = IntentKeyFactory.create(CardIntent.class, "Select_Address_Data");
    /**
     * 编辑地址数据（名片地址）
     */
    String Edit_Address_Data = IntentKeyFactory.create(CardIntent.class, "Edit_Address_Data");
    /**
     * 选项
     */
    String Item = IntentKeyFactory.create(CardIntent.class, "Item");
    /**
     * 用户Id
     */
    String User_Id = IntentKeyFactory.create(CardIntent.class, "User_Id");
    /**
     * 访客数据
     */
    String Visitor_Data = IntentKeyFactory.create(CardIntent.class, "Visitor_Data");
    /**
     * 是否创建
     */
    String Is_Create = IntentKeyFactory.create(CardIntent.class, "Is_Create");
    /**
     * 是名片
     */
    String Is_Card = IntentKeyFactory.create(CardIntent.class, "Is_Card");
    /**
     * 是否删除
     */
    String Is_Delete = IntentKeyFactory.create(CardIntent.class, "Is_Delete");
    /**
     * 今日访客
     */
    String Today_Visitor = IntentKeyFactory.create(CardIntent.class, "Today_Visitor");
    /**
     * 本次提交者
     */
    String Submitter = IntentKeyFactory.create(CardIntent.class, "Submitter");
    /**
     * 是否编辑地址
     */
    String Edit_Is_Location = IntentKeyFactory.create(CardIntent.class, "Edit_Is_Location");
    /**
     * 名片类型
     */
    String Card_Type = IntentKeyFactory.create(CardIntent.class, "Card_Type");
    /**
     * 编辑 类型
     */
    String Edit_Select_Type = IntentKeyFactory.create(CardIntent.class, "Edit_Select_Type");
    /**
     * 选项列表
     */
    String Edit_Select_List = IntentKeyFactory.create(CardIntent.class, "Edit_Select_List");
    /**
     * 是否多选
     */
    String Edit_Select_Is_More = IntentKeyFactory.create(CardIntent.class, "Edit_Select_Is_More");
    /**
     * 编辑名称
     */
    String Edit_Name = IntentKeyFactory.create(CardIntent.class, "Edit_Name");
    /**
     * 头像
     */
    String Edit_Avatar = IntentKeyFactory.create(CardIntent.class, "Edit_Avatar");
    /**
     * 其他复杂选择
     */
    String Edit_More_Select_Ids = IntentKeyFactory.create(CardIntent.class, "Edit_More_Select_Ids");
    /**
     * 其他基础选择
     */
    String Edit_Base_Select_Id = IntentKeyFactory.create(CardIntent.class, "Edit_Base_Select_Id");
    /**
     * 微信ID
     */
    String Wx_Id = IntentKeyFactory.create(CardIntent.class, "Wx_Id");
    /**
     * 名片复杂信息是否为保存
     */
    String Is_Edit_More_Save = IntentKeyFactory.create(CardIntent.class, "Is_Edit_More_Save");
}
