/*
 * Holds the string keys that name each card-related network request, one public static final field
 * per operation, grouped loosely by feature: WeChat info, impression labels, card templates and
 * submission, inbox and favorites, addresses, identities, chambers, phone numbers, contacts,
 * visitor analysis and skins. Callers pass these values when they start a request. For most fields
 * the value is a literal equal to the field name. Six fields are instead built by
 * NetWorkApiFactory.create from this interface's class and a name. The value, not the field name,
 * is the key, and Delete_Card_Label holds "Delete_Save_Card_Label" while Edit_Card_Show_State
 * holds "Edit_Card_Set_Skin", so searching for either by field name will not find its key.
 */
package net.vellarex.club.commoncard.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * Interface fields are implicitly public, static and final. The literal fields are compile-time
 * constants, so Java copies their text into each caller, and changing one means recompiling every
 * caller that uses it. The six factory-built fields (Get_Card_Wechat_Info, Post_Add_Contacts,
 * Get_Save_Each_Other_Contacts, Post_Update_Card_Info, Get_Card_Number, Update_Card_Info) are not
 * compile-time constants. Their values are computed in declaration order when the interface is
 * initialized, which happens on the first read of any one of them, and that single initialization
 * runs all six create calls.
 */
public interface CardApis {
    //获取微信信息
    String Get_Card_Wechat_Info = NetWorkApiFactory.create(CardApis.class, "Get_Card_Wechat_Info");
    //名片微信信息保存
    String Save_Wechat_Info = "Save_Wechat_Info";
    //获取个人主页名片
    String Get_Personal_Homepage_Card = "Get_Personal_Homepage_Card";
    //查询名片印象标签列表
    String Get_Card_Impression_Label_List = "Get_Card_Impression_Label_List";
    //查询名片标签库列表
    String Get_Card_Label_Library_List = "Get_Card_Label_Library_List";
    //保存标签列表
    String Put_Save_Label_List = "Put_Save_Label_List";
    //删除自定义标签
    String Delete_Custom_Label = "Delete_Custom_Label";
    //采纳标签
    String Post_Accept_Card_Label = "Post_Accept_Card_Label";
    //保存名片标签
    String Post_Save_Card_Label = "Post_Save_Card_Label";
    //删除名片标签
    String Delete_Card_Label = "Delete_Save_Card_Label";
    //获取采纳标签数量
    String Get_Accept_Label_Info = "Get_Accept_Label_Info";
    //获取采纳标签用户列表
    String Get_Accept_Label_User_List = "Get_Accept_Label_User_List";

    //查询名片印象标签列表
    String Get_Card_Impression_Tag_List = "Get_Card_Impression_Tag_List";
    //获取名片模板
    String Get_Card_Template = "Get_Card_Template";
    //提交名片
    String Post_Submit_Business_Card = "Post_Submit_Business_Card";
    //更新名片信息
    String Update_Card_Base_Info = "Update_Card_Base_Info";
    //回递名片
    String Post_Return_Card = "Post_Return_Card";
    //删除名片
    String Delete_Business_Card = "Delete_Business_Card";
    //保存名片
    String Save_Card = "Save_Card";
    //查询名片收件箱列表
    String Get_Receive_List = "Get_Receive_List";
    //查询名片收藏列表
    String Get_Card_Collect_List = "Get_Card_Collect_List";
    //查询收藏夹列表
    String Get_Favorites_List = "Get_Favorites_List";
    //查询收藏夹列表（政府模板）
    String Get_Favorites_List_Government = "Get_Favorites_List_Government";
    //查询名片列表
    String Get_Card_List = "Get_Card_List";
    //查询名片详情
    String Get_Card_Detail = "Get_Card_Detail";
    //获取访客数据信息
    String Get_VisitorData_Info = "Get_VisitorData_Info";
    //查询名片展示标签列表
    String Get_Card_Show_Label = "Get_Card_Show_Label";
    /**
     * 新增用户名片的地址
     */
    String Post_User_Address = "Post_User_Address";
    /**
     * 修改用户名片的默认地址
     */
    String Put_User_Default_Address = "Put_User_Default_Address";
    /**
     * 修改用户名片的地址
     */
    String Put_User_Address = "Put_User_Address";
    /**
     * 删除名片的地址
     */
    String Delete_Card_Address = "Delete_Card_Address";
    /**
     * 删除用户名片的地址
     */
    String Delete_User_Address = "Delete_User_Address";
    /**
     * 查询名片联系地址列表
     */
    String Get_Card_Contact_Address_List = "Get_Card_Contact_Address_List";
    /**
     * 查询通讯录中联系地址列表
     */
    String Get_Contact_Address_List = "Get_Contact_Address_List";
    /**
     * 查询身份标签列表
     */
    String Get_Identity_Sort_List = "Get_Identity_Sort_List";
    /**
     * 修改名片身份
     */
    String Put_Modify_Identity = "Put_Modify_Identity";
    /**
     * 查询名片身份列表
     */
    String Get_Card_Identity_List = "Get_Card_Identity_List";
    /**
     * 查询名片所在商会列表
     */
    String Get_Card_Chamber_List = "Get_Card_Chamber_List";
    /**
     * 保存名片所在商会列表
     */
    String Save_Chamber_Show_List = "Save_Chamber_Show_List";
    /**
     * 修改商会显示状态
     */
    String Edit_Card_Chamber_List = "Edit_Card_Chamber_List";
    /**
     * 设置名片列表排序
     */
    String Set_Card_List_Sort = "Set_Card_List_Sort";
    /**
     * 查询排序名片身份列表
     */
    String Get_Sort_Card_Identity_List = "Get_Sort_Card_Identity_List";
    /**
     * 修改名片展示身份
     */
    String Put_Show_Card_Identity = "Put_Show_Card_Identity";
    /**
     * 修改名片展示状态
     */
    String Edit_Card_Show_State = "Edit_Card_Set_Skin";
    /**
     * 设置该名片为默认名片
     */
    String Set_Card_Default = "Set_Card_Default";
    /**
     * 删除名片
     */
    String Delete_Business_Cards = "Delete_Business_Cards";
    /**
     * 获取名片分享图片
     */
    String Get_Card_Share_Image = "Get_Card_Share_Image";
    /**
     * 获取用户手机号列表
     */
    String Get_Card_Phone_Number_For_User_Info = "Get_Card_Phone_Number_For_User_Info";
    /**
     * 获取名片用户信息
     */
    String Get_Card_User_Identity = "Get_Card_User_Identity";
    /**
     * 获取编辑名片绑定的手机号列表
     */
    String Get_Card_Phone_Number_For_Edit_Card = "Get_Card_Phone_Number_For_Edit_Card";
    /**
     * 删除用户手机号
     */
    String Delete_Phone_Number_For_User = "Delete_Phone_Number_For_User";
    /**
     * 保存用户手机号
     */
    String Save_Phone_Number_For_User = "Save_Phone_Number_For_User";
    /**
     * 修改用户手机号
     */
    String Modify_Phone_Number_For_User = "Modify_Phone_Number_For_User";
    /**
     * 保存卡片手机号
     */
    String Save_Phone_Number_For_Card = "Save_Phone_Number_For_Card";
    /**
     * 删除卡片手机号
     */
    String Delete_Phone_Number_For_Card = "Delete_Phone_Number_For_Card";
    /**
     * 排序卡片手机号
     */
    String Sort_Card_Phone_Number_List = "Sort_Card_Phone_Number_List";
    /**
     * 添加联系人
     */
    String Post_Add_Contacts = NetWorkApiFactory.create(CardApis.class, "Post_Add_Contacts");
    /**
     * 当前用户是否和userId互存为联系人
     */
    String Get_Save_Each_Other_Contacts = NetWorkApiFactory.create(CardApis.class, "Get_Save_Each_Other_Contacts");
    /**
     * 修改名片信息
     */
    String Post_Update_Card_Info = NetWorkApiFactory.create(CardApis.class, "Post_Update_Card_Info");
    /**
     * 显示手机号
     */
    String Card_Show_Phone_Number = "Card_Show_Phone_Number";
    /**
     * 修改联系地址显示状态
     */
    String Put_Card_Address_Display_State = "Put_Card_Address_Display_State";
    /**
     * 修改联系地址排序
     */
    String Put_Card_Address_Sort = "Put_Card_Address_Sort";

    /**
     * 查询名片数量
     */
    String Get_Card_Number = NetWorkApiFactory.create(CardApis.class, "Get_Card_Number");
    /**
     * 修改名片信息
     */
    String Update_Card_Info = NetWorkApiFactory.create(CardApis.class, "Update_Card_Info");
    /**
     * 查询名片访客列表
     */
    String Get_Card_Visitor_List = "Get_Card_Visitor_List";

    /**
     * 查询名片访客分析所有数据
     */
    String Get_All_Card_Visitor_Analysis_List = "Get_All_Card_Visitor_Analysis_List";
    /**
     * 查询名片访客分析列表
     */
    String Get_Card_Visitor_Analysis_List = "Get_Card_Visitor_Analysis_List";
    /**
     * 获取名片供需列表
     */
    String Get_Card_Supply_Demand_List = "Get_Card_Supply_Demand_List";
    /**
     * 获取名片访客用户信息
     */
    String Get_Visitor_User_Info = "Get_Visitor_User_Info";
    /**
     * 获取名片访客详情
     */
    String Get_Single_VisitorData_Info = "Get_VisitorData_Info";
    /**
     * 获取名片动态
     */
    String Get_Card_Dynamic_List = "Get_Card_Dynamic_List";
    /**
     * 获取名片领取量
     */
    String Get_Card_Receive_Count = "Get_Card_Receive_Count";
    /**
     * 获取名片用户地址
     */
    String Get_Card_User_Address = "Get_Card_User_Address";
    /**
     * 获取名片投资列表
     */
    String Get_Card_Investment_List = "Get_Card_Investment_List";
    /**
     * 获取名片皮肤列表
     */
    String Get_Card_Skin_List = "Get_Card_Skin_List";
    /**
     * 获取人脉名片列表
     */
    String Get_InterPersonal_Business_Card_List = "Get_InterPersonal_Business_Card_List";


}
