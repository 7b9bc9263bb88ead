/*
 * Wraps card-related server calls for a presenter: each public method takes the caller's
 * arguments, asks the object returned by CardApi.get() for the matching call, and runs it with
 * get(key).api(call).start(getCallback(callbacks)). Control always flows the same way: the
 * caller's key string or CardApis constant goes to get(), the call built from CardApi goes to
 * api(), and the caller's varargs callbacks go through getCallback() into start(). The class
 * declares no fields, so any request state lives in the inherited CommonPresenter. Calls carry no
 * ordering rules here; each method starts its request independently.
 */
package net.vellarex.club.commoncard.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commoncard.bean.CardRequestShowPhoneNumberInfo;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.bean.EditCardShowStatueInfo;
import net.vellarex.club.commoncard.bean.SaveChamberListInfo;
import net.vellarex.club.commoncard.bean.UserPhoneDTOInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.request.CardAcceptLabelRequest;
import net.vellarex.club.commoncard.request.CardAddressDisplayStateRequest;
import net.vellarex.club.commoncard.request.CardAddressRequest;
import net.vellarex.club.commoncard.request.CardBaseInfoRequest;
import net.vellarex.club.commoncard.request.CardDeleteBusinessCardsRequest;
import net.vellarex.club.commoncard.request.CardSaveCardLabelRequest;
import net.vellarex.club.commoncard.request.CardSaveLabelRequest;
import net.vellarex.club.commoncard.request.CardSavePhoneRequest;
import net.vellarex.club.commoncard.request.CardShowIdentityRequest;
import net.vellarex.club.commoncard.request.CardSortInfo;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commoncard.request.CardUpdateInfoRequest;
import net.vellarex.club.commoncard.request.ReturnCardRequest;
import net.vellarex.club.commoncard.request.SaveCardPhone;
import net.vellarex.club.commoncard.utils.CardApi;

/**
 * Every method keeps the same three-step chain, and the key passed to get() is its only
 * distinguishing label besides the call itself. Keys are not unique: getVisitorDataInfo and
 * getSingleVisitorDataInfo share "Get_VisitorData_Info", and the three supply-demand methods share
 * "Get_Card_Supply_Demand_List". So a new method that needs a separate key must not copy one of
 * those. Most methods forward their arguments to CardApi unchanged. The exceptions are the paged
 * getCardSupplyDemandList, which inserts the literal "1" as the second argument;
 * savePhoneNumberListForUserInfo, which wraps the number in a CardSavePhoneRequest; and
 * saveWechatInfo, which builds a CardWechatInfo. Later methods take their keys from CardApis
 * constants instead of string literals.
 */
public class CardPresenter extends CommonPresenter<CommonBindInfo> {
    /**
     * 获取我的名片列表信息
     */
    public void getCardList(OnNetWorkCallback... callbacks) {
        get("Get_Card_List").api(CardApi.get().getCardList()).start(getCallback(callbacks));
    }

    /**
     * 获取访客登记名片信息列表
     *
     * @param callbacks
     */
    public void getVisitorDataInfo(OnNetWorkCallback... callbacks) {
        get("Get_VisitorData_Info").api(CardApi.get().getVisitorDataInfo()).start(getCallback(callbacks));
    }

    /**
     * 获取单个访客信息
     *
     * @param cardId
     * @param callbacks
     */
    public void getSingleVisitorDataInfo(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_VisitorData_Info").api(CardApi.get().getVisitorDataInfo(cardId)).start(getCallback(callbacks));
    }

    /**
     * Sends no arguments of its own, only the callbacks, which may be empty because they are
     * varargs. In that case getCallback receives a zero-length array. Its key
     * "Get_Card_Receive_Count" is used by no other method in this class.
     */
    public void getCardReceiveCount(OnNetWorkCallback... callbacks) {
        get("Get_Card_Receive_Count").api(CardApi.get().getCardReceiveCount()).start(getCallback(callbacks));
    }
    /**
     * 设为默认名片
     */
    public void setCardDefault(String cardId, OnNetWorkCallback... callbacks) {
        get("Set_Card_Default").api(CardApi.get().setCardDefault(cardId)).start(getCallback(callbacks));
    }

    /**
     * Page and pageSize go to CardApi in that order without any range check, so zero or negative
     * values reach the call as given. For example, getCardCollectList(1, 20) yields
     * getCardCollectList(1, 20) on the api object. The other paged methods follow the same order,
     * with one exception: the paged getCardSupplyDemandList, where the fixed "1" sits between
     * cardId and the page arguments.
     */
    public void getCardCollectList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Card_Collect_List").api(CardApi.get().getCardCollectList(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 名片详情-投资人收藏
     *
     * @param page
     * @param pageSize
     * @param callbacks
     */
    public void getCardInvestmentList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Card_Investment_List").api(CardApi.get().getCardInvestmentList(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 访客分析
     *
     * @param cardId
     * @param page
     * @param pageSize
     * @param visitorVal
     * @param ranking
     * @param callbacks
     */
    public void getCardVisitorAnalysisList(String cardId, int page, int pageSize, int visitorVal, int ranking, OnNetWorkCallback... callbacks) {
        get("Get_Card_Visitor_Analysis_List").api(CardApi.get().getCardVisitorAnalysisList(cardId, page, pageSize, visitorVal, ranking)).start(getCallback(callbacks));
    }

    /**
     * 全部访客分析
     * 获取所有名片的访客统计数据
     *
     * @param pageNo
     * @param pageSize
     * @param ranking
     * @param visitorReturn
     * @param callbacks
     */
    public void getAllCardVisitorAnalysisList(int pageNo, int pageSize, int ranking, int visitorReturn, OnNetWorkCallback... callbacks) {
        get("Get_All_Card_Visitor_Analysis_List").api(CardApi.get().getAllCardVisitorAnalysisList(pageNo, pageSize, ranking, visitorReturn)).start(getCallback(callbacks));
    }

    /**
     * 获取我的名片列表详细信息
     */
    public void getCardDetail(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Detail").api(CardApi.get().getCardDetail(cardId)).start(getCallback(callbacks));
    }

    /**
     * 名片印象-标签
     */
    public void getCardShowLabel(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Show_Label").api(CardApi.get().getCardShowLabel(cardId)).start(getCallback(callbacks));
    }

    /**
     * 获取标签库列表
     */
    public void getCardLabelLibraryList(int pageIndex, int pageSize, String labelName, int userId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Label_Library_List").api(CardApi.get().getCardLabelLibraryList(pageIndex, pageSize, labelName, userId)).start(getCallback(callbacks));
    }

    /**
     * 保存名片真实标签
     */
    public void saveCardLabel(CardSaveCardLabelRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Save_Card_Label").api(CardApi.get().saveCardLabel(request)).start(getCallback(callbacks));
    }

    /**
     * 删除用户标签信息
     */
    public void deleteCardLabel(String labelId, OnNetWorkCallback... callbacks) {
        get("Delete_Save_Card_Label").api(CardApi.get().removeCardLabel(labelId)).start(getCallback(callbacks));
    }

    /**
     * 公用名片列表，查看会员展厅
     *
     * @param cardId
     * @param callbacks
     */
    public void getCardChamberList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Chamber_List").api(CardApi.get().getCardChamberList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 查看供需展厅
     *
     * @param cardId
     * @param pageIndex
     * @param pageSize
     * @param callbacks
     */
    public void getCardSupplyDemandList(String cardId, int pageIndex, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Card_Supply_Demand_List").api(CardApi.get().getCardSupplyDemandList(cardId, "1", pageIndex, pageSize)).start(getCallback(callbacks));
    }


    /**
     * 公用查看名片供需详情
     * @param cardId
     * @param callbacks
     */
    public void getCardSupplyDemandList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Supply_Demand_List").api(CardApi.get().getCardSupplyDemandList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 公用查看名片供需详情（V2接口）
     *
     * @param cardId
     * @param callbacks
     */
    public void getCardSupplyDemandListV2(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Supply_Demand_List").api(CardApi.get().getCardSupplyDemandListV2(cardId)).start(getCallback(callbacks));
    }

    /**
     * 名片印象/标签列表查询
     *
     * @param cardId
     * @param callbacks
     */
    public void getCardImpressionTagList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Impression_Tag_List").api(CardApi.get().getCardImpressionTagList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 获取用户电话列表
     *
     * @param callbacks
     */
    public void getPhoneNumberListForUserInfo(OnNetWorkCallback... callbacks) {
        get("Get_Card_Phone_Number_For_User_Info").api(CardApi.get().getPhoneNumberListForUserInfo()).start(getCallback(callbacks));
    }

    /**
     * 获取编辑名片时的电话列表
     */
    public void getPhoneNumberListForCard(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Phone_Number_For_Edit_Card").api(CardApi.get().getPhoneNumberListForCard(cardId)).start(getCallback(callbacks));
    }

    /**
     * 删除用户下的电话信息
     */
    public void deletePhoneNumberListForUserInfo(String cardId, OnNetWorkCallback... callbacks) {
        get("Delete_Phone_Number_For_User").api(CardApi.get().deletePhoneNumberListForUserInfo(cardId)).start(getCallback(callbacks));
    }

    /**
     * 获取名片我的身份列表
     *
     * @param cardId
     * @param callbacks
     */
    public void getCardIdentityList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Identity_List").api(CardApi.get().getCardIdentityList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 添加电话
     *
     * @param callbacks
     */
    public void savePhoneNumberListForUserInfo(String phoneNum, OnNetWorkCallback... callbacks) {
        get("Save_Phone_Number_For_User").api(CardApi.get().savePhoneNumberListForUserInfo(new CardSavePhoneRequest(phoneNum))).start(getCallback(callbacks));
    }

    /**
     * 修改用户电话以及显示隐藏状态
     *
     * @param callbacks
     */
    public void modifyPhoneNumberListForUserInfo(String cardId, UserPhoneDTOInfo request, OnNetWorkCallback... callbacks) {
        get("Modify_Phone_Number_For_User").api(CardApi.get().modifyPhoneNumberListForUserInfo(cardId, request)).start(getCallback(callbacks));
    }

    /**
     * 查询名片个性排序列表
     *
     * @param cardId 名片id
     * @param sortId
     * @param status
     * @param callbacks
     */
    public void getSortCardIdentityList(String cardId, String sortId, String status, OnNetWorkCallback... callbacks) {
        get("Get_Sort_Card_Identity_List").api(CardApi.get().getSortCardIdentityList(cardId, sortId, status)).start(getCallback(callbacks));
    }

    /**
     * 对名片身份进行显示
     *
     * @param callbacks
     */
    public void putModifyIdentity(CardShowIdentityRequest request, OnNetWorkCallback... callbacks) {
        get("Put_Modify_Identity").api(CardApi.get().putModifyIdentity(request)).start(getCallback(callbacks));
    }

    /**
     * 获取用户编辑的地址列表信息
     *
     * @param callbacks
     */
    public void getUserAddressList(OnNetWorkCallback... callbacks) {
        get("Get_Contact_Address_List").api(CardApi.get().getUserAddressList()).start(getCallback(callbacks));
    }

    /**
     * 获取名片/主页公司/实体店信息列表
     *
     * @param callbacks
     */

    public void getCardContactAddressList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Contact_Address_List").api(CardApi.get().getCardContactAddressList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 编辑用户地址信息
     *
     * @param callbacks
     */

    public void putCardModifyAddress(String addressId, CardAddressRequest request, OnNetWorkCallback... callbacks) {
        get("Put_Card_Modify_Address").api(CardApi.get().putCardModifyAddress(addressId, request)).start(getCallback(callbacks));
    }

    /**
     * 获取用户地址列表
     *
     * @param callbacks
     */

    public void getCardUserAddress(OnNetWorkCallback... callbacks) {
        get("Get_Card_User_Address").api(CardApi.get().getCardUserAddress()).start(getCallback(callbacks));
    }

    /**
     * 删除名片地址
     *
     * @param callbacks
     */

    public void deleteCardAddress(String addressId, OnNetWorkCallback... callbacks) {
        get("Delete_Card_Address").api(CardApi.get().deleteCardAddress(addressId)).start(getCallback(callbacks));
    }

    /**
     * 获取用户身份列表
     *
     * @param callbacks
     */
    public void getCardUserIdentity(OnNetWorkCallback... callbacks) {
        get("Get_Card_User_Identity").api(CardApi.get().getCardUserIdentity()).start(getCallback(callbacks));
    }

    /**
     * 保存地址信息
     *
     * @param request
     */
    public void postCardAddAddress(CardAddressRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Save_Card_Address").api(CardApi.get().postSaveCardAddress(request)).start(getCallback(callbacks));
    }



    /**
     * 获取名片模板信息
     */
    public void getCardTemplate(OnNetWorkCallback... callbacks) {
        get("Get_Card_Template").api(CardApi.get().getCardTemplate()).start(getCallback(callbacks));
    }

    /**
     * 修改地址显示状态
     */
    public void putCardAddressDisplayState(CardAddressDisplayStateRequest request, OnNetWorkCallback... callbacks) {
        get("Put_Card_Address_Display_State").api(CardApi.get().putCardAddressDisplayState(request)).start(getCallback(callbacks));
    }


    /**
     * 分享名片或者名片信息保存-名片新增或者编辑
     *
     * @param request
     * @param callbacks
     */
    public void saveCard(CardSaveInfo request, OnNetWorkCallback... callbacks) {
        get("Save_Card").api(CardApi.get().saveCard(request)).start(getCallback(callbacks));
    }

    /**
     * 修改名片地址排序
     *
     * @param cardId
     * @param shareCardId
     * @param status
     * @param callbacks
     */
    public void putCardAddressSort(String cardId, String shareCardId, String status, OnNetWorkCallback... callbacks) {
        get("Put_Card_Address_Sort").api(CardApi.get().putCardAddressSort(cardId, shareCardId, status)).start(getCallback(callbacks));
    }

    /**
     * 接受标签
     *
     * @param request
     */
    public void postAcceptCardLabel(CardAcceptLabelRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Accept_Card_Label").api(CardApi.get().postAcceptCardLabel(request)).start(getCallback(callbacks));
    }

    /**
     * 名片访客列表
     *
     * @param cardId
     * @param page
     * @param pageSize
     * @param callbacks
     */
    public void getCardVisitorList(String cardId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Card_Visitor_List").api(CardApi.get().getCardVisitorList(cardId, page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 保存展厅列表
     *
     * @param request
     * @param callbacks
     */
    public void saveChamberList(SaveChamberListInfo request, OnNetWorkCallback... callbacks) {
        get("Save_Chamber_Show_List").api(CardApi.get().saveChamberList(request)).start(getCallback(callbacks));
    }

    /**
     * 添加标签至名片
     *
     * @param request
     * @param callbacks
     */
    public void putCardLabelList(CardSaveLabelRequest request, OnNetWorkCallback... callbacks) {
        get("Put_Save_Label_List").api(CardApi.get().putCardLabelList(request)).start(getCallback(callbacks));
    }

    /**
     * 获取标签接受内容
     *
     * @param callbacks
     */
    public void getAcceptLabelInfo(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Accept_Label_Info").api(CardApi.get().getAcceptLabelInfo(cardId)).start(getCallback(callbacks));
    }


    /**
     * 查询接受标签用户列表
     *
     * @param callbacks
     */
    public void getAcceptLabelUserList(String cardId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Accept_Label_User_List").api(CardApi.get().getAcceptLabelUserList(cardId, page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 修改名片显示身份集合
     *
     * @param request
     * @param callbacks
     */
    public void putShowCardIdentity(CardShowIdentityRequest request, OnNetWorkCallback... callbacks) {
        get("Put_Show_Card_Identity").api(CardApi.get().putShowCardIdentity(request)).start(getCallback(callbacks));
    }

    /**
     * 编辑反显商会列表
     *
     * @param cardId
     * @param callbacks
     */
    public void getEditCardChamberList(String cardId, OnNetWorkCallback... callbacks) {
        get("Edit_Card_Chamber_List").api(CardApi.get().getEditCardChamberList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 名片电话号码排序
     *
     * @param cardId
     * @param sortId
     * @param sort
     * @param callbacks
     */
    public void sortCardPhoneNumberList(String cardId, String sortId, String sort, OnNetWorkCallback... callbacks) {
        get("Sort_Card_Phone_Number_List").api(CardApi.get().sortCardPhoneNumberList(cardId, sortId, sort)).start(getCallback(callbacks));
    }

    /**
     * 名片电话/客服切换显示电话状态
     *
     * @param callbacks
     */
    public void showCardPhoneNumber(CardRequestShowPhoneNumberInfo info, OnNetWorkCallback... callbacks) {
        get("Card_Show_Phone_Number").api(CardApi.get().showCardPhoneNumber(info)).start(getCallback(callbacks));
    }

    /**
     * 编辑名片皮肤
     *
     * @param cardId
     * @param request
     * @param callbacks
     */
    public void updateCardShowType(String cardId, EditCardShowStatueInfo.UpdateCardShowTypeVO request, OnNetWorkCallback... callbacks) {
        get("Edit_Card_Set_Skin").api(CardApi.get().updateCardShowType(cardId, request)).start(getCallback(callbacks));
    }

    /**
     * 退回名片操作
     *
     * @param request
     * @param callbacks
     */
    public void postReturnCard(ReturnCardRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Return_Card").api(CardApi.get().postReturnCard(request)).start(getCallback(callbacks));
    }

    /**
     * 通讯录添加地址
     *
     * @param request
     * @param callbacks
     */
    public void postUserAddress(CardAddressRequest request, OnNetWorkCallback... callbacks) {
        get("Post_User_Address").api(CardApi.get().postUserAddress(request)).start(getCallback(callbacks));
    }

    /**
     * 通讯录修改地址
     *
     * @param request
     * @param callbacks
     */
    public void putUserAddress(String cardId, CardAddressRequest request, OnNetWorkCallback... callbacks) {
        get("Put_User_Address").api(CardApi.get().putUserAddress(cardId, request)).start(getCallback(callbacks));
    }

    /**
     * 通讯录删除地址
     *
     * @param cardId
     * @param callbacks
     */
    public void deleteUserAddress(String cardId, OnNetWorkCallback... callbacks) {
        get("Delete_User_Address").api(CardApi.get().deleteUserAddress(cardId)).start(getCallback(callbacks));
    }

    /**
     * 修改地址设为默认地址
     *
     * @param cardId
     * @param callbacks
     */
    public void putUserDefaultAddress(String cardId, OnNetWorkCallback... callbacks) {
        get("Put_User_Default_Address").api(CardApi.get().putUserDefaultAddress(cardId)).start(getCallback(callbacks));
    }

    /**
     * 访客用户用户名片信息
     *
     * @param callbacks
     */
    public void getVisitorUserInfo(String cardId,int page,int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Visitor_User_Info").api(CardApi.get().getVisitorUserInfo(cardId, page,pageSize)).start(getCallback(callbacks));
    }

    /**
     * 修改我的名片
     *
     * @param callbacks
     */
    public void updateCardInfo(String cardId, CardBaseInfoRequest request, OnNetWorkCallback... callbacks) {
        get("Update_Card_Base_Info").api(CardApi.get().updateCardInfo(cardId, request)).start(getCallback(callbacks));
    }


    /**
     * 根据id 来删除名片
     *
     * @param cardId
     * @param callbacks
     */
    public void deleteBusinessCard(String cardId, OnNetWorkCallback... callbacks) {
        get("Delete_Business_Card").api(CardApi.get().deleteBusinessCard(cardId)).start(getCallback(callbacks));
    }




    /**
     * Unlike savePhoneNumberListForUserInfo, which builds its request from a single phone string,
     * this takes a SaveCardPhone request the caller has already filled. The card-scoped phone
     * methods each use their own key: "Get_Card_Phone_Number_For_Edit_Card" for reading, this one
     * for saving, and "Delete_Phone_Number_For_Card" for deleting.
     */
    public void savePhoneNumberListForCard(SaveCardPhone request, OnNetWorkCallback... callbacks) {
        get("Save_Phone_Number_For_Card").api(CardApi.get().savePhoneNumberListForCard(request)).start(getCallback(callbacks));
    }


    /**
     * 删除用户下的电话信息列表(名片)
     */
    public void deletePhoneNumberListForCard(String cardId, OnNetWorkCallback... callbacks) {
        get("Delete_Phone_Number_For_Card").api(CardApi.get().deletePhoneNumberListForCard(cardId)).start(getCallback(callbacks));
    }


    /**
     * 告示栏标签的删除
     *
     * @param labelId
     * @param shareCardId
     * @param callbacks
     */
    public void deleteCustomLabel(String labelId, String shareCardId, OnNetWorkCallback... callbacks) {
        get("Delete_Custom_Label").api(CardApi.get().deleteCustomLabel(labelId, shareCardId)).start(getCallback(callbacks));
    }

    /**
     * 获取用户个人主页中的卡片信息
     *
     * @param cardId
     * @param callbacks
     */
    public void getPersonalHomepageCard(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Personal_Homepage_Card").api(CardApi.get().getPersonalHomepageCard(cardId)).start(getCallback(callbacks));
    }


    /**
     * 获取名片皮肤列表
     *
     * @param callbacks
     */
    public void getCardSkinList(OnNetWorkCallback... callbacks) {
        get("Get_Card_Skin_List").api(CardApi.get().getCardSkinList()).start(getCallback(callbacks));
    }


    /**
     * 获取个性身份列表
     *
     * @param cardId
     * @param callbacks
     */
    public void getIdentitySortList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Identity_Sort_List").api(CardApi.get().getIdentitySortList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 对名片信息列表进行排序
     *
     * @param request
     * @param callbacks
     */
    public void setCardInformationListSort(CardSortInfo request, OnNetWorkCallback... callbacks) {
        get("Set_Card_List_Sort").api(CardApi.get().setCardInformationListSort(request)).start(getCallback(callbacks));
    }


    /**
     * 分享名片-卡印象页面的数据
     *
     * @param cardId
     * @param callbacks
     */
    public void getCardImpressionLabelList(String cardId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Card_Impression_Label_List").api(CardApi.get().getImpressionLabelList(cardId, page, pageSize)).start(getCallback(callbacks));
    }


    /**
     * 获取收到的名片卡片列表
     */
    public void getReceiveList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Receive_List").api(CardApi.get().getReceiveList(page, pageSize)).start(getCallback(callbacks));
    }


    /**
     * 获取我收藏的社会组织名片列表
     */
    public void getFavoritesListSocial(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Favorites_List").api(CardApi.get().getFavoritesListSocial(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 获取我收藏的政府组织名片列表
     */
    public void getFavoritesListGovernment(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Favorites_List_Government").api(CardApi.get().getFavoritesListGovernment(page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 修改我的名片-删除
     */
    public void deleteBusinessCards(CardDeleteBusinessCardsRequest request, OnNetWorkCallback... callbacks) {
        get("Delete_Business_Cards").api(CardApi.get().deleteBusinessCards(request)).start(getCallback(callbacks));
    }

    /**
     * 修改我的名片-提交人脉商会
     */
    public void postSubmitBusinessCard(CardSubmitBusinessCardsRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Submit_Business_Card").api(CardApi.get().postSubmitBusinessCard(request)).start(getCallback(callbacks));
    }

    /**
     * 查询关系名片列表
     *
     * @param callbacks
     */
    public void getSearchBusinessCardList(String keyWord, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_InterPersonal_Business_Card_List").api(CardApi.get().getSearchBusinessCardList(keyWord, page, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 名片动态及操作记录查询
     */
    public void getCardDynamicList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Dynamic_List").api(CardApi.get().getCardDynamicList(cardId)).start(getCallback(callbacks));
    }

    /**
     * 查询名片分享图片
     *
     * @param cardId
     */
    public void getCardShareImage(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Share_Image").api(CardApi.get().getCardShareImage(cardId)).start(getCallback(callbacks));
    }

    /**
     * 保存微信信息
     *
     * @param account
     * @param nickName
     * @param icon
     * @param code
     * @param callbacks
     */
    public void saveWechatInfo(String account, String nickName, String icon, String code, OnNetWorkCallback... callbacks) {
        // The four strings are passed to the constructor positionally, in the order account,
        // nickName, icon, code. Swapping arguments at a call site therefore compiles but sends the
        // values in the wrong fields. No null or empty check happens here before the object
        // reaches saveWechatInfo.
        CardWechatInfo wechatInfo = new CardWechatInfo(account, nickName, icon, code);
        get("Save_Wechat_Info").api(CardApi.get().saveWechatInfo(wechatInfo)).start(getCallback(callbacks));
    }

    /**
     * 获取微信信息
     *
     * @param cardId
     * @param userId
     * @param callbacks
     */
    public void getWechatInfo(String cardId, String userId, OnNetWorkCallback... callbacks) {
        get("Get_Wechat_Info").api(CardApi.get().getWechatInfo(cardId, userId)).start(getCallback(callbacks));
    }

    /**
     * 名片展示微信信息
     *
     * @param cardId 名片id
     */
    public void getCardWechatInfo(String cardId, OnNetWorkCallback... callbacks) {
        get(CardApis.Get_Card_Wechat_Info).api(CardApi.get().getCardWechatInfo(cardId)).start(getCallback(callbacks));
    }

    /**
     * 获取名片列表数量
     *
     * @param callbacks
     */
    public void getCardNumber(OnNetWorkCallback... callbacks) {
        get(CardApis.Get_Card_Number).api(CardApi.get().getCardNumber()).start(getCallback(callbacks));
    }

    /**
     * 修改名片基础信息接口
     *
     * @param request
     * @param callbacks
     */
    public void postUpdateCardInfo(CardUpdateInfoRequest request, OnNetWorkCallback... callbacks) {
        get(CardApis.Post_Update_Card_Info).api(CardApi.get().postUpdateCardInfo(request)).start(getCallback(callbacks));
    }

    /**
     * 修改我的名片
     *
     * @param request
     * @param callbacks
     */
    public void updateCardInfo(CardUpdateInfoRequest request, OnNetWorkCallback... callbacks) {
        get(CardApis.Update_Card_Info).api(CardApi.get().updateCardInfo(request)).start(getCallback(callbacks));
    }

    /**
     * 根据用户id添加通讯录
     *
     * @param userId
     * @param callbacks
     */
    public void postAddContacts(String userId, OnNetWorkCallback... callbacks) {
        get(CardApis.Post_Add_Contacts).api(CardApi.get().postAddContacts(userId)).start(getCallback(callbacks));
    }






    /**
     * 查看名片之互存通讯录
     *
     * @param callbacks
     */
    public void getSaveEachOtherContacts(String userId, OnNetWorkCallback... callbacks) {
        get(CardApis.Get_Save_Each_Other_Contacts).api(CardApi.get().getSaveEachOtherContacts(userId)).start(getCallback(callbacks));
    }

}
