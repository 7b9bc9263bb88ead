/*
 * Starts UserApi requests for the user's profile, identities, certification, labels, company
 * checks, school search and phone changes. Each method tags its call with a string key through the
 * inherited get(...), attaches the UserApi call with api(...) and starts it with the callbacks
 * merged by getCallback. The overridden onSuccess caches the user's base info when the key is
 * "Get_User_Info", then passes every result on to the parent. Keys are string literals except in
 * verifyPhoneNumber and changePhoneNumber, which use UserApis constants. Code that handles a
 * result must compare against the exact text used by the method that started it.
 */
package net.vellarex.club.commonuser.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.bean.SaveUserLabelInfo;
import net.vellarex.club.commonuser.data.UserApis;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.request.IdentityRequest;
import net.vellarex.club.commonuser.request.InsertIdentityRequest;
import net.vellarex.club.commonuser.request.ModifyUserRequestV2;
import net.vellarex.club.commonuser.request.OcrRequest;
import net.vellarex.club.commonuser.request.RealNameInfoRequest;
import net.vellarex.club.commonuser.request.SubmitAuditRequest;
import net.vellarex.club.commonuser.request.UserApplyChamberRequest;
import net.vellarex.club.commonuser.request.UserCorporateIdentityRequest;
import net.vellarex.club.commonuser.request.UserFollowRequest;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.commonuser.request.UserPerfectIdentityRequest;
import net.vellarex.club.commonuser.utils.UserApi;

/**
 * Method names, keys and UserApi calls do not always line up. deleteIdentity is overloaded: the
 * String form uses key "Delete_Identity" and the UserIdentityRequest form uses
 * "Delete_Identity_By_Ids". submitAuditInfo calls submitAuditInfoV2, and postCompanyIdentity calls
 * insertCompanyIdentity. getCompanyInfo uses key "Get_Tian_Yan_Company_Info", and
 * getUserDetailInfo uses "Get_User_Detail_Info_V2". insertIdentity and userIdentityUpdate take the
 * same InsertIdentityRequest type. postUserIdentityManagementList, postModifyDefaultIdentity and
 * the second deleteIdentity all take a UserIdentityRequest. Only getUserInfo's key leads to
 * caching, so fetching data through getUserDetailInfo or getPersonalHomePageInfo leaves the cached
 * user info as it was.
 */
public class UserPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * The check below compares api with the literal that getUserInfo passes to get(...). If either
     * copy is renamed alone, caching stops without any error.
     */
    @Override
    public void onSuccess(String api, Object object, Response<?> response) {
        // Logs the key of every result that reaches here, whether or not it is cached below.
        LogUtils.d(this , api);
        // Putting the literal first keeps a null api from throwing. A null object skips the cache
        // write but is still passed to super.onSuccess.
        if("Get_User_Info".equals(api) && object != null){
            // Logs the whole response object, while only part of it is saved next.
            LogUtils.d(this , object);
            // The cast to PersonInfo is unchecked, so any other type under this key throws
            // ClassCastException before the parent is reached. Only the userBaseInfoVO field goes
            // to UserInfoManager, and it is passed as it is even when null.
            UserInfoManager.saveUserInfo(((PersonInfo)object).userBaseInfoVO);
        }
        // Runs only after UserInfoManager.saveUserInfo has returned, so the parent's handling of
        // "Get_User_Info" follows the cache write.
        super.onSuccess(api, object, response);
    }

    /**
     * 获取首页个人信息
     */
    public void getPersonalHomePageInfo(String userId, OnNetWorkCallback... callbacks) {
        get("Get_Personal_HomePage_Info").api(UserApi.get().getPersonalHomePageInfo(userId)).start(getCallback(callbacks));
    }


    /**
     * 获取用户身份信息
     */
    public void getIdentityList(String userId, OnNetWorkCallback... callbacks) {
        get("Get_Identity_List").api(UserApi.get().getIdentityList(userId)).start(getCallback(callbacks));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId, OnNetWorkCallback... callbacks) {
        get("Get_User_Info").api(UserApi.get().getUserInfo(userId)).start(getCallback(callbacks));
    }

    /**
     * 通过 身份id 获取身份详情
     */
    public void getIdentityById(String identityId, OnNetWorkCallback... callbacks) {
        get("Get_Identity_By_Id").api(UserApi.get().getIdentityById(identityId)).start(getCallback(callbacks));
    }

    /**
     * 新增身份
     */
    public void postIdentity(IdentityRequest params, OnNetWorkCallback... callbacks) {
        get("Post_Identity").api(UserApi.get().postIdentity(params)).start(getCallback(callbacks));
    }

    /**
     * 删除身份
     */
    public void deleteIdentity(String id, OnNetWorkCallback... callbacks) {
        get("Delete_Identity").api(UserApi.get().deleteIdentity(id)).start(getCallback(callbacks));
    }

    /**
     * 修改身份状态
     */
    public void putIdentity(IdentityRequest params, OnNetWorkCallback... callbacks) {
        get("Put_Identity").api(UserApi.get().putIdentity(params)).start(getCallback(callbacks));
    }

    /**
     * 获取实名认证信息
     */
    public void getRealNameAuditInfo(OnNetWorkCallback... callbacks) {
        get("Get_Real_Name_Audit_Info").api(UserApi.get().getRealNameAuditInfo()).start(getCallback(callbacks));
    }

    /**
     * 提交实名认证信息
     */
    public void realNameAuthentication(RealNameInfoRequest params, OnNetWorkCallback... callbacks) {
        get("Real_Name_Authentication").api(UserApi.get().realNameAuthentication(params)).start(getCallback(callbacks));
    }

    /**
     * 获取用户个人身份信息
     */
    public void userIdentityList(OnNetWorkCallback... callbacks) {
        get("User_Identity_List").api(UserApi.get().userIdentityList()).start(getCallback(callbacks));
    }

    /**
     * 提交用户认证申请信息
     */
    public void submitAuditInfo(SubmitAuditRequest params, OnNetWorkCallback... callbacks) {
        get("Submit_Audit_Info").api(UserApi.get().submitAuditInfoV2(params)).start(getCallback(callbacks));
    }

    /**
     * 获取认证详情
     */
    public void getAuditDetail(String identityId, OnNetWorkCallback... callbacks) {
        get("Get_Audit_Detail").api(UserApi.get().getAuditDetail(identityId)).start(getCallback(callbacks));
    }


    /**
     * 企业人员职位选择列表
     */
    public void getCompanyPositionList(OnNetWorkCallback... callbacks){
        get("Get_Company_Position_List").api(UserApi.get().getCompanyPositionList()).start(getCallback(callbacks));
    }

    /**
     * 提交用户认证申请信息
     */
    public void insertIdentity(InsertIdentityRequest params, OnNetWorkCallback... callbacks){
        get("Insert_Identity").api(UserApi.get().insertIdentity(params)).start(getCallback(callbacks));
    }
    /**
     * (用户认证详情信息)
     */
    public void getIdentityInfo(String id, OnNetWorkCallback... callbacks){
        get("Get_Identity_Info").api(UserApi.get().getIdentityInfo(id)).start(getCallback(callbacks));
    }
    /**
     * 用户身份信息修改
     */
    public void userIdentityUpdate(InsertIdentityRequest params, OnNetWorkCallback... callbacks){
        get("User_Identity_Update").api(UserApi.get().userIdentityUpdate(params)).start(getCallback(callbacks));
    }

    /**
     * 获取用户标签可选项
     */
    public void getUserLabelOptions(String labelName,String relLabelId, OnNetWorkCallback... callbacks){
        get("Get_User_Label_Options").api(UserApi.get().getUserLabelOptions(labelName,relLabelId)).start(getCallback(callbacks));
    }
    /**
     * 保存用户标签
     */
    public void saveUserLabel(SaveUserLabelInfo params, OnNetWorkCallback... callbacks){
        get("Save_User_Label").api(UserApi.get().saveUserLabel(params)).start(getCallback(callbacks));
    }

    /**
     * 用户是否设置标签
     */
    public void whetherUserLabel(String userId, OnNetWorkCallback... callbacks){
        get("Whether_User_Label").api(UserApi.get().whetherUserLabel(userId)).start(getCallback(callbacks));
    }

    /**
     * 点击编辑身份（获取用户信息的所有身份集合）
     */
    public void postUserIdentityManagementList(UserIdentityRequest params, OnNetWorkCallback... callbacks){
        get("Post_User_Identity_Management_List").api(UserApi.get().postUserIdentityManagementList(params)).start(getCallback(callbacks));
    }
    /**
     * 更改默认身份
     */
    public void postModifyDefaultIdentity(UserIdentityRequest params, OnNetWorkCallback... callbacks){
        get("Post_Modify_Default_Identity").api(UserApi.get().postModifyDefaultIdentity(params)).start(getCallback(callbacks));
    }
    /**
     * 通过身份id删除身份
     */
    public void deleteIdentity(UserIdentityRequest params, OnNetWorkCallback... callbacks){
        get("Delete_Identity_By_Ids").api(UserApi.get().deleteIdentity(params)).start(getCallback(callbacks));
    }
    /**
     * 通过身证件ocr获取身份证信息
     */
    public void idCardInfoByOcr(String idCardUrl, OnNetWorkCallback... callbacks){
        get("Id_Card_Info_By_Ocr").api(UserApi.get().idCardInfoByOcr(idCardUrl)).start(getCallback(callbacks));
    }



    /**
     * 通过身份证信息实名认证
     */
    public void ocrRealName(OcrRequest params, OnNetWorkCallback... callbacks){
        get("Ocr_Real_Name").api(UserApi.get().ocrRealName(params)).start(getCallback(callbacks));
    }
    /**
     * 新增一条企业认证信息
     */
    public void postCompanyIdentity(UserCorporateIdentityRequest params, OnNetWorkCallback... callbacks){
        get("Post_Company_Identity").api(UserApi.get().insertCompanyIdentity(params)).start(getCallback(callbacks));
    }
    /**
     * 获取待审核的身份信息（企业认证）
     */
    public void getAuditIdentityInfo(OnNetWorkCallback... callbacks){
        get("Get_Audit_Identity_Info").api(UserApi.get().getAuditIdentityInfo()).start(getCallback(callbacks));
    }
    /**
     * 申请加入商协会
     */
    public void postApplyChamber(UserApplyChamberRequest params, OnNetWorkCallback... callbacks){
        get("Post_Apply_Chamber").api(UserApi.get().postApplyChamber(params)).start(getCallback(callbacks));
    }
    /**
     * 根据用户id、身份id和关注类型获取身份信息
     */
    public void getUserByIdIdentityInfo(String sourceType,String ckey,String companyName, OnNetWorkCallback... callbacks){
        get("Get_User_By_Id_Identity_Info").api(UserApi.get().getUserByIdIdentityInfo(sourceType,ckey,companyName)).start(getCallback(callbacks));
    }
    /**
     * 通过手机号关注
     */
    public void postFollowByPhoneNumber(UserFollowRequest params, OnNetWorkCallback... callbacks){
        get("Post_Follow_By_Phone_Number").api(UserApi.get().postFollowByPhoneNumber(params)).start(getCallback(callbacks));
    }
    /**
     * 企业核验服务
     */
    public void entElementVerify(String licenseUrl,String userIdentityId, OnNetWorkCallback... callbacks){
        get("Ent_Element_Verify").api(UserApi.get().entElementVerify(licenseUrl,userIdentityId)).start(getCallback(callbacks));
    }
    /**
     * 身份证识别
     */
    public void recognizeIdCard(String imgUrl,String side, OnNetWorkCallback... callbacks){
        get("Recognize_Id_Card").api(UserApi.get().recognizeIdCard(imgUrl,side)).start(getCallback(callbacks));
    }

    /**
     * 获取企业信息（天眼查信息）
     */
    public void getCompanyInfo(String companyName, OnNetWorkCallback... callbacks){
        get("Get_Tian_Yan_Company_Info").api(UserApi.get().getCompanyInfo(companyName)).start(getCallback(callbacks));
    }
    /**
     * 获取用户当前身份
     */
    public void getUserIdentityInfo(String userId, OnNetWorkCallback... callbacks){
        get("Get_User_Identity_Info").api(UserApi.get().getUserIdentityInfo(userId)).start(getCallback(callbacks));
    }
    /**
     * 搜索政策企业核验提交完善
     */
    public void getPolicyCompanyQuery(String companyName,int pageNum,int pageSize, OnNetWorkCallback... callbacks){
        get("Get_Policy_Company_Query").api(UserApi.get().getPolicyCompanyQuery(companyName,pageNum,pageSize)).start(getCallback(callbacks));
    }
    /**
     * 根据用户查询政策企业核验提交完善
     */
    public void getUserPerfectIdentity(String userId, OnNetWorkCallback... callbacks){
        get("Get_User_Perfect_Identity").api(UserApi.get().getUserPerfectIdentity(userId)).start(getCallback(callbacks));
    }
    /**
     * 根据企业id查询政策企业核验（营收）提交完善
     */
    public void getCompanyExtendQuery(String companyName, OnNetWorkCallback... callbacks){
        get("Get_Company_Extend_Query").api(UserApi.get().getCompanyExtendQuery(companyName)).start(getCallback(callbacks));
    }

    /**
     * 政策企业核验提交完善
     */
    public void userPerfectIdentitySubmit(UserPerfectIdentityRequest params, OnNetWorkCallback... callbacks){
        get("User_Perfect_Identity_Submit").api(UserApi.get().userPerfectIdentitySubmit(params)).start(getCallback(callbacks));
    }

    /**
     * 政策企业核验提交完善（营收信息）
     */
    public void getUserPerfectIdentityRevenueList(OnNetWorkCallback... callbacks){
        get("Get_User_Perfect_Identity_Revenue_List").api(UserApi.get().getUserPerfectIdentityRevenueList()).start(getCallback(callbacks));
    }
    /**
     * 政策企业核验提交完善（法人信息）
     */
    public void getUserPerfectIdentityPersonList(OnNetWorkCallback... callbacks){
        get("Get_User_Perfect_Identity_Person_List").api(UserApi.get().getUserPerfectIdentityPersonList()).start(getCallback(callbacks));
    }

    /**
     * 通过手机号搜索激活人员
     */
    public void getUserActivatePromotionPhoneNumber(String apdId, OnNetWorkCallback... callbacks){
        get("Get_User_Activate_Promotion_Phone_Number").api(UserApi.get().getUserActivatePromotionPhoneNumber(apdId)).start(getCallback(callbacks));
    }
    /**
     * 获取用户填写的所做商协会
     */
    public void getUserChamberDoesInfo(OnNetWorkCallback... callbacks){
        get("Get_User_Chamber_Does_Info").api(UserApi.get().getUserChamberDoesInfo()).start(getCallback(callbacks));
    }
    /**
     * 新增修改用户填写的所做商协会
     */
    public void postUserChamberDoesInfo(String userChamber, OnNetWorkCallback... callbacks){
        get("Post_User_Chamber_Does_Info").api(UserApi.get().postUserChamberDoesInfo(userChamber)).start(getCallback(callbacks));
    }

    /**
     * 搜索学校
     */
    public void getSearchSchoolList(int pageNum,int pageSize,String schoolName, OnNetWorkCallback... callbacks){
        get("Get_Search_School_List").api(UserApi.get().getSearchSchoolList(pageNum,pageSize,schoolName)).start(getCallback(callbacks));
    }


    /**
     * 用户信息(v2 编辑用)
     */
    public void getUserDetailInfo(String userId, OnNetWorkCallback... callbacks){
        get("Get_User_Detail_Info_V2").api(UserApi.get().getUserDetailInfo(userId)).start(getCallback(callbacks));
    }

    /**
     * 用户修改信息(v2 编辑用)
     */
    public void postModifyUserInfo(ModifyUserRequestV2 params, OnNetWorkCallback... callbacks){
        get("Post_Modify_User_Info").api(UserApi.get().postModifyUserInfo(params)).start(getCallback(callbacks));
    }

    /**
     * 企业认证弹窗基础权限
     */
    public void getEnterpriseCertificationPopup(OnNetWorkCallback... callbacks){
        get("Get_Enterprise_Certification_Popup").api(UserApi.get().getEnterpriseCertificationPopup()).start(getCallback(callbacks));
    }


    /**
     * 验证手机号码
     */
    public void verifyPhoneNumber(String verifyCode,String phoneNumber, OnNetWorkCallback... callbacks){
        get(UserApis.Verify_Phone_Number).api(UserApi.get().verifyPhoneNumber(verifyCode,phoneNumber)).start(getCallback(callbacks));
    }

    /**
     * 后台保存用户新手机号
     */
    public void changePhoneNumber(String verifyCode,String phoneNumber, OnNetWorkCallback... callbacks){
        get(UserApis.Change_Phone_Number).api(UserApi.get().changePhoneNumber(verifyCode,phoneNumber)).start(getCallback(callbacks));
    }

}
