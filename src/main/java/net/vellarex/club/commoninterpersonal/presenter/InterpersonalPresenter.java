/*
 * Starts this module's interpersonal network requests. Each public method labels a request through
 * get, attaches the call that InterpersonalApi.get() builds from the method's arguments, and runs
 * start with the callbacks passed through getCallback. No method returns a value and the class
 * keeps no fields, so results reach the caller only through those callbacks. A few methods also
 * attach extra data with takeData. Some labels are shared by several methods, which matters to any
 * code that tells responses apart by label.
 */
package net.vellarex.club.commoninterpersonal.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalAddFriendTemplateInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalPreFastContactInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalSendFastContactInfo;
import net.vellarex.club.commoninterpersonal.request.InterpersonalAddressBookFriendsRequest;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commoninterpersonal.service.InterpersonalApis;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalApi;

/**
 * CommonPresenter, bound to CommonBindInfo, supplies get and getCallback, which every method below
 * uses to build and start its request chain.
 */
public class InterpersonalPresenter extends CommonPresenter<CommonBindInfo> {

    public void getFriendApplicationList(OnNetWorkCallback... callbacks){
        get("Get_Friend_Application_List").api(InterpersonalApi.get().getFriendApplicationList()).start(getCallback(callbacks));
    }

    /**
     * Both ints go to the API unchanged, amount first and showFixedRecommend second, with no range
     * check here.
     */
    public void getRecommendFriendList(int amount, int showFixedRecommend, OnNetWorkCallback... callbacks){
        get("Get_Recommend_Friend_List").api(InterpersonalApi.get().getRecommendFriendList(amount, showFixedRecommend)).start(getCallback(callbacks));
    }

    public void getFriendRequestCount(OnNetWorkCallback... callbacks){
        get("Get_Friend_Request_Count").api(InterpersonalApi.get().getFriendRequestCount()).start(getCallback(callbacks));
    }

    public void getSearchFriendList(String keyword, OnNetWorkCallback... callbacks){
        get("Get_Search_Friend_List").api(InterpersonalApi.get().getSearchFriendList(keyword)).start(getCallback(callbacks));
    }

    /**
     * defaultQrcode is forwarded to the API without any check on its value.
     */
    public void getUserBusinessCardQrCode(int defaultQrcode, OnNetWorkCallback... callbacks){
        get("Get_User_Business_Card_Qr_Code").api(InterpersonalApi.get().getUserBusinessCardQrCode(defaultQrcode)).start(getCallback(callbacks));
    }

    public void postAddFriendPreprocessing(InterpersonalApplyAddFriendRequest request, OnNetWorkCallback... callbacks){
        get("Post_Add_Friend_Preprocessing").api(InterpersonalApi.get().postAddFriendPreprocessing(request)).start(getCallback(callbacks));
    }

    /**
     * This uses the same label as postAddFriendPreprocessing, so the two requests carry an
     * identical label and differ only in the API call they start.
     */
    public void postAddFriendPreprocessingV2(InterpersonalApplyAddFriendRequest request, OnNetWorkCallback... callbacks){
        get("Post_Add_Friend_Preprocessing").api(InterpersonalApi.get().postAddFriendPreprocessingV2(request)).start(getCallback(callbacks));
    }

    public void postAddFriend(InterpersonalApplyAddFriendRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Add_Friend").api(InterpersonalApi.get().postAddFriend(request)).start(getCallback(callbacks));
    }

    /**
     * All three getInterpersonal overloads use the label Get_Interpersonal and differ only in
     * which InterpersonalApi overload builds the call.
     */
    public void getInterpersonal(OnNetWorkCallback... callbacks) {
        get("Get_Interpersonal").api(InterpersonalApi.get().getInterpersonal()).start(getCallback(callbacks));
    }

    /**
     * type and keyword are forwarded as given, with no null or empty check.
     */
    public void getInterpersonal(String type, String keyword, OnNetWorkCallback... callbacks) {
        get("Get_Interpersonal").api(InterpersonalApi.get().getInterpersonal(type, keyword)).start(getCallback(callbacks));
    }

    /**
     * The paging arguments go to the API in this order, so keep callers' arguments in the same order.
     */
    public void getInterpersonal(String ckeyOrUnit, String contactType, String memberName, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Interpersonal").api(InterpersonalApi.get().getInterpersonal(ckeyOrUnit, contactType, memberName, page, pageSize)).start(getCallback(callbacks));
    }

    public void postAddressBookFriends(InterpersonalAddressBookFriendsRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Address_Book_Friends").api(InterpersonalApi.get().postAddressBookFriends(request)).start(getCallback(callbacks));
    }

    /**
     * This overload attaches no extra data, while the overload below adds takeData before the API
     * call is set.
     */
    public void postProcessFriendRequests(InterpersonalApplyAddFriendRequest request, OnNetWorkCallback... callbacks){
        get("Post_Process_Friend_Requests").api(InterpersonalApi.get().postProcessFriendRequests(request)).start(getCallback(callbacks));
    }

    /**
     * The label matches the overload above, and data is attached to the chain with takeData before
     * the API call is set. The object itself is handed over exactly as the caller passed it.
     */
    public void postProcessFriendRequests(InterpersonalApplyAddFriendRequest request, Object data, OnNetWorkCallback... callbacks){
        get("Post_Process_Friend_Requests").takeData(data).api(InterpersonalApi.get().postProcessFriendRequests(request)).start(getCallback(callbacks));
    }

    /**
     * The label is Get_Black_List even though the method name has no get prefix.
     */
    public void blackList(OnNetWorkCallback... callbacks){
        get("Get_Black_List").api(InterpersonalApi.get().blackList()).start(getCallback(callbacks));
    }

    public void getUserFriendList(OnNetWorkCallback... callbacks){
        get("Get_User_Friend_List").api(InterpersonalApi.get().getUserFriendList()).start(getCallback(callbacks));
    }

    public void getAddFriendTemplate(OnNetWorkCallback... callbacks){
        get("Get_Add_Friend_Template").api(InterpersonalApi.get().getAddFriendTemplate()).start(getCallback(callbacks));
    }

    /**
     * The method is named getFastContactNumber but calls InterpersonalApi's getFastContactNum, and
     * the label follows the longer name.
     */
    public void getFastContactNumber(OnNetWorkCallback... callbacks){
        get("Get_Fast_Contact_Number").api(InterpersonalApi.get().getFastContactNum()).start(getCallback(callbacks));
    }

    /**
     * The check step takes an InterpersonalPreFastContactInfo while fastContact below takes an
     * InterpersonalSendFastContactInfo, so each step needs its own bean type.
     */
    public void checkFastContact(InterpersonalPreFastContactInfo preFastContactInfo, OnNetWorkCallback... callbacks){
        get("Check_Fast_Contact").api(InterpersonalApi.get().checkFastContact(preFastContactInfo)).start(getCallback(callbacks));
    }

    public void fastContact(InterpersonalSendFastContactInfo fastContactInfo, OnNetWorkCallback... callbacks){
        get("Fast_Contact").api(InterpersonalApi.get().fastContact(fastContactInfo)).start(getCallback(callbacks));
    }

    /**
     * This takes the nested TemplateInfo of InterpersonalAddFriendTemplateInfo, not the outer
     * bean.
     */
    public void saveTemplate(InterpersonalAddFriendTemplateInfo.TemplateInfo templateInfo, OnNetWorkCallback... callbacks){
        get("Save_Template").api(InterpersonalApi.get().saveTemplate(templateInfo)).start(getCallback(callbacks));
    }

    /**
     * pageNum comes before pageSize both here and in the API call. For example,
     * getOnlineMemberList(1, 20, cb) passes 1 as pageNum and 20 as pageSize.
     */
    public void getOnlineMemberList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Online_Member_List").api(InterpersonalApi.get().getOnlineMemberList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getRecommendMemberList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Recommend_Member_List").api(InterpersonalApi.get().getRecommendMemberList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getLeadershipStyleList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Leadership_Style_List").api(InterpersonalApi.get().getLeadershipStyleList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getRecommendMemberNewTag(OnNetWorkCallback... callbacks){
        get("Get_Recommend_Member_New_Tag").api(InterpersonalApi.get().getRecommendMemberNewTag()).start(getCallback(callbacks));
    }

    public void getNewFriendCount(OnNetWorkCallback... callbacks){
        get("Get_New_Friend_Count").api(InterpersonalApi.get().getNewFriendCount()).start(getCallback(callbacks));
    }

    public void hasNewRecommendMember(OnNetWorkCallback... callbacks){
        get("Has_New_Recommend_Member").api(InterpersonalApi.get().hasNewRecommendMember()).start(getCallback(callbacks));
    }

    /**
     * This only forwards the call, so any order relative to hasNewRecommendMember is left to the
     * caller.
     */
    public void delNewRecommendMember(OnNetWorkCallback... callbacks){
        get("Del_New_Recommend_Member").api(InterpersonalApi.get().delNewRecommendMember()).start(getCallback(callbacks));
    }

    public void getInterpersonalFriend(OnNetWorkCallback... callbacks){
        get("Get_Interpersonal_Friend").api(InterpersonalApi.get().getInterpersonalFriend()).start(getCallback(callbacks));
    }

    public void getInterpersonalTabList(OnNetWorkCallback... callbacks){
        get("Get_Interpersonal_Tab_List").api(InterpersonalApi.get().getInterpersonalTabList()).start(getCallback(callbacks));
    }

    /**
     * code is sent first, then pageNum and pageSize, in the same order as the API method's
     * parameters.
     */
    public void getInterpersonalList(String code, int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Interpersonal_List").api(InterpersonalApi.get().getInterpersonalList(code, pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getInterpersonalDirectoryList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Interpersonal_Directory_List").api(InterpersonalApi.get().getInterpersonalDirectoryList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getInterpersonalDialog(OnNetWorkCallback... callbacks){
        get("Get_Interpersonal_Dialog").api(InterpersonalApi.get().getInterpersonalDialog()).start(getCallback(callbacks));
    }

    /**
     * ckey is forwarded unchanged ahead of the paging pair.
     */
    public void getContactsNewMemberList(String ckey, int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Contacts_New_Member_List").api(InterpersonalApi.get().getContactsNewMemberList(ckey, pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getNewFriendList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_New_Friend_List").api(InterpersonalApi.get().getNewFriendList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getMyGuestList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_My_Guest_List").api(InterpersonalApi.get().getMyGuestList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * Here type comes before the paging pair, but in getConnectionServicesList it comes after, so
     * check argument positions per method when editing call sites.
     */
    public void getRecentlyAppliedList(String type, int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Recently_Applied_List").api(InterpersonalApi.get().getRecentlyAppliedList(type, pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getMyFriendList(OnNetWorkCallback... callbacks){
        get("Get_My_Friend_List").api(InterpersonalApi.get().getMyFriendList()).start(getCallback(callbacks));
    }

    /**
     * keyword leads, followed by pageNum and pageSize, and none of them is checked here.
     */
    public void getSearchMyFriendList(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Search_My_Friend_List").api(InterpersonalApi.get().getSearchMyFriendList(keyword, pageNum, pageSize)).start(getCallback(callbacks));
    }

    public void getMyEnterpriseIdentityStatus(OnNetWorkCallback... callbacks){
        get("Get_My_Enterprise_Identity_Status").api(InterpersonalApi.get().getMyEnterpriseIdentityStatus()).start(getCallback(callbacks));
    }

    public void postUserIpAddress(OnNetWorkCallback... callbacks){
        get("Post_User_Ip_Address").api(InterpersonalApi.get().postUserIpAddress()).start(getCallback(callbacks));
    }

    /**
     * This is the only method whose label comes from a constant,
     * InterpersonalApis.Get_User_Latitude_Longitude, instead of a string literal. Latitude and
     * longitude are passed as strings and forwarded without parsing.
     */
    public void getUserLatitudeLongitude(String latitude, String longitude, OnNetWorkCallback... callbacks){
        get(InterpersonalApis.Get_User_Latitude_Longitude).api(InterpersonalApi.get().getUserLatitudeLongitude(latitude, longitude)).start(getCallback(callbacks));
    }

    public void getUserInfoStates(OnNetWorkCallback... callbacks){
        get("Get_User_Info_States").api(InterpersonalApi.get().getUserInfoStates()).start(getCallback(callbacks));
    }

    public void getSearchInterpersonalInfo(String keyword, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Search_Interpersonal_Info").api(InterpersonalApi.get().getSearchInterpersonalInfo(keyword, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * The label reads Get_My_Connection_Services_List, which differs from the method name.
     * pageNum, pageSize and type reach the API in that order.
     */
    public void getConnectionServicesList(int pageNum, int pageSize, String type, OnNetWorkCallback... callbacks){
        get("Get_My_Connection_Services_List").api(InterpersonalApi.get().getConnectionServicesList(pageNum, pageSize, type)).start(getCallback(callbacks));
    }

    public void getInterpersonalRecommendList(int pageNum, int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Interpersonal_Recommend_List").api(InterpersonalApi.get().getInterpersonalRecommendList(pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * otherId is forwarded unchanged, as it is in the two contract methods below.
     */
    public void getContractScore(String otherId, OnNetWorkCallback... callbacks){
        get("Get_Contract_Score").api(InterpersonalApi.get().getContractScore(otherId)).start(getCallback(callbacks));
    }

    /**
     * type is used twice: it is attached to the chain with takeData and also passed to the API
     * together with otherId.
     */
    public void getContractDetailList(String otherId, String type, OnNetWorkCallback... callbacks){
        get("Get_Contract_Detail_List").takeData(type).api(InterpersonalApi.get().getContractDetailList(otherId, type)).start(getCallback(callbacks));
    }

    public void getContractOneDetail(String otherId, OnNetWorkCallback... callbacks){
        get("Get_Contract_One_Detail").api(InterpersonalApi.get().getContractOneDetail(otherId)).start(getCallback(callbacks));
    }

    public void triggerContract(String contractId, OnNetWorkCallback... callbacks){
        // Writes a debug entry tagged with this presenter before the request starts; no other
        // method in this class logs.
        LogUtils.d(this, "triggerContract");
        get("Trigger_Contract").api(InterpersonalApi.get().triggerContract(contractId)).start(getCallback(callbacks));
    }
}
