/*
 * Each method sends one workbench request through a keyed builder. It calls get with a string key,
 * passes the call that WorkbenchApi builds from the method's arguments to api, and starts it with
 * the callbacks prepared by getCallback. The class declares no fields of its own. The paged
 * methods use the key a second time to read page() (and in one case pageSize()) after loadNext has
 * been applied. Every method returns void, so a response reaches the caller only through the
 * callbacks it passed in.
 */
package net.vellarex.club.commonworkbench.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonworkbench.request.ActivityAuditApplyListRequest;
import net.vellarex.club.commonworkbench.request.AuditRequest;
import net.vellarex.club.commonworkbench.request.CompanyOperationalEditRequest;
import net.vellarex.club.commonworkbench.request.WorkBenchDelScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchAddPrincipalRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchAddScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchBlueBookAddRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchCompanySrdPolicyRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchEditScanUesrRequest;
import net.vellarex.club.commonworkbench.request.WorkbenchGenerateUrlRequest;
import net.vellarex.club.commonworkbench.utils.WorkbenchApi;

/**
 * 工作台Presenter
 */
public class WorkbenchPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Both filters are boxed Integer, so a caller may pass null for either, and this method
     * forwards it unchanged to WorkbenchApi.authList without looking at it.
     */
    public void getAuthList(String userId, Integer auditType, Integer auditStatus, OnNetWorkCallback... callbacks) {
        get("Get_Auth_List")
                .api(WorkbenchApi.get().authList(userId, auditType, auditStatus))
                .start(getCallback(callbacks));
    }

    /**
     * Arguments go to WorkbenchApi.workbenchPicList by position: userId, topicId, auditType,
     * auditStatus. Swapping the two String ids would still compile but would send each id in the
     * other's slot.
     */
    public void workbenchPicList(String userId, String topicId, Integer auditType, Integer auditStatus, OnNetWorkCallback... callbacks) {
        get("Get_Pic_Live_List")
                .api(WorkbenchApi.get().workbenchPicList(userId, topicId, auditType, auditStatus))
                .start(getCallback(callbacks));
    }

    /**
     * Only chamberId is sent. The method returns void, so the permission answer is available only
     * inside the callbacks, not on the line after this call.
     */
    public void checkWorkbenchPermission(String chamberId, OnNetWorkCallback... callbacks) {
        get("Check_Workbench_Permission")
                .api(WorkbenchApi.get().checkWorkbenchPermission(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * This has its own key and its own API method, separate from checkWorkbenchPermission. Calling
     * both with the same chamberId starts two independent requests.
     */
    public void checkChamberWorkbenchPermission(String chamberId, OnNetWorkCallback... callbacks) {
        get("Check_Chamber_Workbench_Permission")
                .api(WorkbenchApi.get().checkChamberWorkbenchPermission(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * No argument identifies a user or chamber here. Whatever scoping the list has comes from
     * WorkbenchApi.getChamberWorkbenchList itself.
     */
    public void getChamberWorkbenchList(OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Workbench_List")
                .api(WorkbenchApi.get().getChamberWorkbenchList())
                .start(getCallback(callbacks));
    }

    /**
     * auditResult is a free String, not a flag or enum. It is forwarded verbatim together with
     * auditContent and reason, and this method inspects none of them.
     */
    public void activityAudit(String activityId, String auditResult,  String auditContent, String reason, OnNetWorkCallback... callbacks) {
        get("Activity_Audit")
                .api(WorkbenchApi.get().activityAudit(activityId, auditResult,  auditContent, reason))
                .start(getCallback(callbacks));
    }

    /**
     * The member count request carries only userId.
     */
    public void getTotalMember(String userId, OnNetWorkCallback... callbacks) {
        get("Member_Num")
                .api(WorkbenchApi.get().getTotalMember(userId))
                .start(getCallback(callbacks));
    }


    /**
     * type is a String and is passed through as given, so its accepted values are set by the API,
     * not by this method.
     */
    public void getWorkbenchChamberForm(String userId, String type, OnNetWorkCallback... callbacks) {
        get("Get_Workbench_ChamberForm")
                .api(WorkbenchApi.get().getWorkbenchChamberForm(userId, type))
                .start(getCallback(callbacks));
    }

    /**
     * All filters travel inside ActivityAuditApplyListRequest, and the whole object goes to
     * WorkbenchApi in one call.
     */
    public void activityAuditApplyList(ActivityAuditApplyListRequest request, OnNetWorkCallback... callbacks) {
        get("Activity_Audit_Apply_List")
                .api(WorkbenchApi.get().activityAuditApplyList(request))
                .start(getCallback(callbacks));
    }

    /**
     * This pairs with memberAuditReject. Both take the same AuditRequest type, and the pass or
     * reject decision is chosen by which method is called, not by a field in the request.
     */
    public void memberAuditPass(AuditRequest request, OnNetWorkCallback... callbacks) {
        get("Member_Audit_Pass")
                .api(WorkbenchApi.get().memberAuditPass(request))
                .start(getCallback(callbacks));
    }

    /**
     * The key and API method differ from memberAuditPass, but the request object is the same type.
     * Sending the wrong one of the pair cannot be caught here.
     */
    public void memberAuditReject(AuditRequest request, OnNetWorkCallback... callbacks) {
        get("Member_Audit_Reject")
                .api(WorkbenchApi.get().memberAuditReject(request))
                .start(getCallback(callbacks));
    }

    /**
     * The caller supplies pageNo and pageSize directly, so it must track the page itself. The
     * overload taking isLoadNext shares the same key but reads its page from the builder and fixes
     * the size at 20.
     */
    public void getAppWorkActivityList(String userId, String chamberId, int pageNo, int pageSize,OnNetWorkCallback... callbacks) {
        get("Get_App_Work_Activity_List")
                .api(WorkbenchApi.get().getAppWorkActivityList(userId, chamberId, pageNo, pageSize))
                .start(getCallback(callbacks));
    }


    //分页获取活动列表，每页20条
    public void getAppWorkActivityList(boolean isLoadNext,String userId, String chamberId,OnNetWorkCallback... callbacks) {
        get("Get_App_Work_Activity_List")
                .loadNext(isLoadNext)
                .api(WorkbenchApi.get().getAppWorkActivityList(userId, chamberId, get("Get_App_Work_Activity_List").page(), 20))
                .start(getCallback(callbacks));
    }

    /**
     * beginDate and endDate are Strings forwarded without parsing. Their format and ordering are
     * checked, if at all, beyond this method.
     */
    public void chamberMemberOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Chamber_Member_Overview")
                .api(WorkbenchApi.get().chamberMemberOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * This takes the same userId and date-range triple as chamberMemberOverview and sends it to
     * the industry distribution endpoint.
     */
    public void memberCompanyIndustryDistribution(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Member_Company_Industry_Distribution")
                .api(WorkbenchApi.get().memberCompanyIndustryDistribution(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * Only userId and businessId are sent, picking one business entry for the user.
     */
    public void companyBusinessDetail(String userId, String businessId, OnNetWorkCallback... callbacks) {
        get("Member_Company_Industry_Distribution")
                .api(WorkbenchApi.get().companyBusinessDetail(userId, businessId))
                .start(getCallback(callbacks));
    }


    /**
     * name is a search String, and source and createBy are boxed Integer. Any of them may be null
     * and is forwarded unchanged.
     */
    public void companyProduct(String userId, String name, Integer source, Integer createBy, OnNetWorkCallback... callbacks) {
        get("Company_Product")
                .api(WorkbenchApi.get().companyProduct(userId, name, source, createBy))
                .start(getCallback(callbacks));
    }


    /**
     * This is the first of eight dashBoard methods with an identical userId, beginDate, endDate
     * signature. A screen that fills all eight makes eight separate requests over the same range.
     */
    public void dashBoardChamberPublishOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Chamber_Publish_Overview")
                .api(WorkbenchApi.get().dashBoardChamberPublishOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * This is the member activity figure for the range, built the same way as the other dashBoard
     * calls.
     */
    public void dashBoardMemberActiveOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Member_Active_Overview")
                .api(WorkbenchApi.get().dashBoardMemberActiveOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * The article overview request uses the same date-range arguments as its dashBoard siblings.
     */
    public void dashBoardArticleOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Article_Overview")
                .api(WorkbenchApi.get().dashBoardArticleOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * The activity overview request uses the same three String arguments, forwarded unchanged.
     */
    public void dashBoardActivityOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Activity_Overview")
                .api(WorkbenchApi.get().dashBoardActivityOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * The album overview request uses the same userId and date range.
     */
    public void dashBoardAlbumOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Album_Overview")
                .api(WorkbenchApi.get().dashBoardAlbumOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * The festival poster overview request uses the same userId and date range.
     */
    public void dashBoardFestivalPosterOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Festival_Poster_Overview")
                .api(WorkbenchApi.get().dashBoardFestivalPosterOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * The dynamic overview request uses the same userId and date range.
     */
    public void dashBoardDynamicOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Dynamic_Overview")
                .api(WorkbenchApi.get().dashBoardDynamicOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * The demand overview request is the last of the eight dashBoard calls.
     */
    public void dashBoardDemandOverview(String userId, String beginDate, String endDate, OnNetWorkCallback... callbacks) {
        get("Dash_Board_Demand_Overview")
                .api(WorkbenchApi.get().dashBoardDemandOverview(userId, beginDate, endDate))
                .start(getCallback(callbacks));
    }

    /**
     * Only userId is sent. Unlike companyBusinessPage, no page or filter is involved.
     */
    public void companyBusinessPercentage(String userId, OnNetWorkCallback... callbacks) {
        get("Company_Business_Percentage")
                .api(WorkbenchApi.get().companyBusinessPercentage(userId))
                .start(getCallback(callbacks));
    }

    /**
     * This is paged with a fixed size of 20. loadNext(isNextPage) runs before page() is read,
     * because Java evaluates the get(...).loadNext(...) receiver before the api argument. The page
     * number therefore reflects the flag just set. For example, isNextPage false asks for the
     * builder's starting page, and isNextPage true asks for the page after the last one. Reading
     * page() before loadNext would send the previous page.
     */
    public void companyBusinessPage(boolean isNextPage,String userId, String param, String businessId,OnNetWorkCallback... callbacks) {
        get("Company_Business_Page")
                .loadNext(isNextPage)
                .api(WorkbenchApi.get().companyBusinessPage(userId, param, businessId,get("Company_Business_Page").page(), 20))
                .start(getCallback(callbacks));
    }

    /**
     * param is a free search String and goes out unchanged with userId.
     */
    public void getCompanyList(String userId, String param, OnNetWorkCallback... callbacks) {
        get("Get_Company_List")
                .api(WorkbenchApi.get().getCompanyList(userId, param))
                .start(getCallback(callbacks));
    }

    /**
     * This has the same two-String shape as getCompanyList but goes to the trade endpoint under
     * its own key.
     */
    public void getTradeList(String userId, String param, OnNetWorkCallback... callbacks) {
        get("Get_Trade_List")
                .api(WorkbenchApi.get().getTradeList(userId, param))
                .start(getCallback(callbacks));
    }


    /**
     * pageNum and pageSize are boxed Integer supplied by the caller. No loadNext or page() is used
     * here, so the caller keeps the page count.
     */
    public void companyNewsList(String userId, String param, Integer pageNum, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Company_News_List")
                .api(WorkbenchApi.get().companyNewsList(userId, param, pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * This has the same shape as companyNewsList. The caller owns paging, and null page values are
     * forwarded as given.
     */
    public void companyDiffclutyList(String userId, String param, Integer pageNum, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Company_Diffcluty")
                .api(WorkbenchApi.get().companyDiffclutyList(userId, param, pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * type and source are boxed Integer filters forwarded without checks, alongside the param
     * search String.
     */
    public void companyCore(String userId, String param, Integer type, Integer source, OnNetWorkCallback... callbacks) {
        get("Company_Core")
                .api(WorkbenchApi.get().companyCore(userId, param, type, source))
                .start(getCallback(callbacks));
    }

    /**
     * All filters are carried by WorkbenchCompanySrdPolicyRequest, which is handed to WorkbenchApi
     * as one object.
     */
    public void companySrdPolicy(WorkbenchCompanySrdPolicyRequest request, OnNetWorkCallback... callbacks) {
        get("Company_Srd_Policy")
                .api(WorkbenchApi.get().companySrdPolicy(request))
                .start(getCallback(callbacks));
    }


    /**
     * Paging is explicit and owned by the caller, the same as the news and difficulty lists.
     */
    public void companyInvestment(String userId, String param, Integer pageNum, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Company_Investment")
                .api(WorkbenchApi.get().companyInvestment(userId, param, pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * This has the same signature and paging rules as companyInvestment, with a different key and
     * endpoint.
     */
    public void companyFinancing(String userId, String param, Integer pageNum, Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Company_Financing")
                .api(WorkbenchApi.get().companyFinancing(userId, param, pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * This takes the same argument shape as companyCore, with type and source as nullable Integer
     * filters.
     */
    public void companyTenderingBidding(String userId, String param, Integer type, Integer source, OnNetWorkCallback... callbacks) {
        get("Company_Tendering_Bidding")
                .api(WorkbenchApi.get().companyTenderingBidding(userId, param, type, source))
                .start(getCallback(callbacks));
    }

    /**
     * The URL request's inputs live in WorkbenchGenerateUrlRequest. Any produced URL reaches the
     * caller only through the callbacks.
     */
    public void generateUrl(WorkbenchGenerateUrlRequest request, OnNetWorkCallback... callbacks) {
        get("Generate_Url")
                .api(WorkbenchApi.get().generateUrl(request))
                .start(getCallback(callbacks));
    }

    /**
     * The audit time request for the chamber is keyed by userId alone.
     */
    public void getChamberAuditTime(String userId, OnNetWorkCallback... callbacks) {
        get("Chamber_Audit_Time")
                .api(WorkbenchApi.get().getChamberAuditTime(userId))
                .start(getCallback(callbacks));
    }

    /**
     * This permission query takes only userId, and its answer arrives through the callbacks like
     * every other request here.
     */
    public void appSecretariatPermissions(String userId, OnNetWorkCallback... callbacks) {
        get("App_Secretariat_Permissions")
                .api(WorkbenchApi.get().appSecretariatPermissions(userId))
                .start(getCallback(callbacks));
    }

    /**
     * The edit data travels in CompanyOperationalEditRequest. The parameter is named info, but it
     * is passed exactly like the request objects elsewhere.
     */
    public void companyOperationalEdit(CompanyOperationalEditRequest info, OnNetWorkCallback... callbacks) {
        get("Company_Operational_Edit")
                .api(WorkbenchApi.get().companyOperationalEdit(info))
                .start(getCallback(callbacks));
    }


    /**
     * This takes no arguments, so nothing from this method narrows whose membership is checked.
     */
    public void isJoinChamber(OnNetWorkCallback... callbacks) {
        get("Is_Join_Chamber")
                .api(WorkbenchApi.get().isJoinChamber())
                .start(getCallback(callbacks));
    }

    /**
     * The check needs both userId and chamberId, passed in that order.
     */
    public void checkUseBlueBook(String userId, String chamberId, OnNetWorkCallback... callbacks) {
        get("Check_Use_Blue_Book")
                .api(WorkbenchApi.get().checkUseBlueBook(userId, chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * The score check carries only chamberId.
     */
    public void checkChamberScore(String chamberId, OnNetWorkCallback... callbacks) {
        get("Check_Chamber_Score")
                .api(WorkbenchApi.get().checkChamberScore(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * The add payload is the whole WorkbenchBlueBookAddRequest object.
     */
    public void userBlueBookAdd(WorkbenchBlueBookAddRequest request, OnNetWorkCallback... callbacks) {
        get("User_Blue_Book_Add")
                .api(WorkbenchApi.get().userBlueBookAdd(request))
                .start(getCallback(callbacks));
    }

    /**
     * This takes no arguments and returns nothing directly. The file data comes back only through
     * the callbacks.
     */
    public void getBlueBookFile(OnNetWorkCallback... callbacks) {
        get("Get_Blue_Book_File")
                .api(WorkbenchApi.get().getBlueBookFile())
                .start(getCallback(callbacks));
    }

    //判断是否存在工作台权限
    public void checkWorkPermission(String userId, OnNetWorkCallback... callbacks) {
        get("Check_Work_Permission")
                .api(WorkbenchApi.get().checkWorkPermission(userId))
                .start(getCallback(callbacks));
    }

    //判断用户是否为商会会员
    public void isChambeMember(String userId, OnNetWorkCallback... callbacks) {
        get("Is_Chambe_Member")
                .api(WorkbenchApi.get().isChambeMember(userId))
                .start(getCallback(callbacks));
    }

    //查看已授权查看商会动态用户列表
    public void getScanUserList(boolean isNextPage, String chamberUserId, OnNetWorkCallback... callbacks) {
        get("Get_Scan_User_List")
                .loadNext(isNextPage)
                .api(WorkbenchApi.get().getScanUserList(chamberUserId,  get("Get_Scan_User_List").page(), get("Get_Scan_User_List").pageSize()))
                .start(getCallback(callbacks));
    }

    //添加授权用户
    public void addScanUser(WorkbenchAddScanUesrRequest request, OnNetWorkCallback... callbacks) {
        get("Add_Scan_User")
                .api(WorkbenchApi.get().addScanUser(request))
                .start(getCallback(callbacks));
    }

    //编辑授权用户
    public void editScanUser(WorkbenchEditScanUesrRequest request, OnNetWorkCallback... callbacks) {
        get("Edit_Scan_User")
                .api(WorkbenchApi.get().editScanUser(request))
                .start(getCallback(callbacks));
    }

    //删除授权
    public void delScanUser(WorkBenchDelScanUesrRequest request, OnNetWorkCallback... callbacks) {
        get("Del_Scan_User")
                .api(WorkbenchApi.get().delScanUser(request))
                .start(getCallback(callbacks));
    }

    //添加负责人
    public void addPrincipalUser(WorkbenchAddPrincipalRequest request, OnNetWorkCallback... callbacks) {
        get("Add_Principal_User")
                .api(WorkbenchApi.get().addPrincipalUser(request))
                .start(getCallback(callbacks));
    }


    //编辑负责人
    public void editPrincipalUser(WorkbenchAddPrincipalRequest request, OnNetWorkCallback... callbacks) {
        get("Edit_Principal_User")
                .api(WorkbenchApi.get().editPrincipalUser(request))
                .start(getCallback(callbacks));
    }

    //删除负责人
    public void deletePrincipalUser(WorkbenchAddPrincipalRequest request, OnNetWorkCallback... callbacks) {
        get("Delete_Principal_User")
                .api(WorkbenchApi.get().deletePrincipalUser(request))
                .start(getCallback(callbacks));
    }

    //获取负责人列表
    public void getPrincipalUserList(String chamberId, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get("Principal_User_List")
                .api(WorkbenchApi.get().getPrincipalUserList(chamberId, pageNum, pageSize))
                .start(getCallback(callbacks));
    }

    //获取受邀列表
    public void getInviteUserList(String userId, int pageNum, int pageSize ,int type ,OnNetWorkCallback... callbacks) {
        get("Invite_User_List")
                .api(WorkbenchApi.get().getInviteUserList(userId, pageNum, pageSize, type))
                .start(getCallback(callbacks));
    }

    //获取受邀详情列表
    public void getInviteUserDetailsList(String userId, int type, String name, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get("Invite_User_Details_List")
                .api(WorkbenchApi.get().getInviteUserDetailsList(userId, type, name, pageNum, pageSize))
                .start(getCallback(callbacks));
    }


    //邀请中信息统计
    public void getInvitingInfo(String userId, String name, OnNetWorkCallback... callbacks) {
        get("Get_Inviting_Info")
                .api(WorkbenchApi.get().getInvitingInfo(userId, name))
                .start(getCallback(callbacks));
    }

    //签约信息统计
    public void getSignCountInfo(String userId, OnNetWorkCallback... callbacks) {
        get("Get_Sign_Count_Info")
                .api(WorkbenchApi.get().getSignCountInfo(userId))
                .start(getCallback(callbacks));
    }

    //获取签约列表
    public void getSignList(String userId, String name, int pageNum,int pageSize, int withdrawBy, OnNetWorkCallback... callbacks) {
        get("Get_Sign_List")
                .api(WorkbenchApi.get().getSignList(userId, name, pageNum, pageSize, withdrawBy))
                .start(getCallback(callbacks));
    }


}
