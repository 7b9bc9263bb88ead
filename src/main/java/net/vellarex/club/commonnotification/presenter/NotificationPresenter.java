/*
 * Turns each notification backend operation into a request, using helpers inherited from
 * CommonPresenter. Every method calls get with a NotificationApis key, passes the matching
 * NotificationApi.get() call to api, and starts it with getCallback over the caller's callbacks.
 * The methods keep no state of their own and return void, so results reach callers through the
 * callbacks they pass in.
 */
package net.vellarex.club.commonnotification.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonnotification.data.NotificationApis;
import net.vellarex.club.commonnotification.request.BulkNotificationRequest;
import net.vellarex.club.commonnotification.request.ResendRequest;
import net.vellarex.club.commonnotification.utils.NotificationApi;

public class NotificationPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Callbacks are varargs, so a caller may pass none, one or several. They reach getCallback as
     * an array, as in every method below.
     */
    public void getDetailById(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Detail_By_Id)
                .api(NotificationApi.get().getDetailById(id))
                .start(getCallback(callback));
    }

    public void getReceptionDataDetails(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Reception_Data_Details)
                .api(NotificationApi.get().getReceptionDataDetails(id))
                .start(getCallback(callback));
    }

    /**
     * Arguments go to NotificationApi in the order they arrive. pageNo and pageSize are not
     * checked here, so a zero or negative page reaches the API unchanged.
     */
    public void getReceptionDataDetailsList(String gsId, String channelTypeId, String status, int pageNo, int pageSize,
                                            OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Reception_Data_Details_List)
                .api(NotificationApi.get().getReceptionDataDetailsList(gsId, channelTypeId, status, pageNo, pageSize))
                .start(getCallback(callback));
    }

    public void getReceptionList(String gsId, String readStatus, int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Reception_List)
                .api(NotificationApi.get().getReceptionList(gsId, readStatus, pageNo, pageSize))
                .start(getCallback(callback));
    }

    public void getActivityNotificationList(String ckey, int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Activity_Notification_List)
                .api(NotificationApi.get().getActivityNotificationList(ckey, pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * isInves is a boxed Boolean, so null is accepted here and forwarded as it is.
     */
    public void getInvestmentActivityNotificationList(Boolean isInves, int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Investment_Activity_Notification_List)
                .api(NotificationApi.get().getInvestmentActivityNotificationList(isInves, pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * Shares BulkNotificationRequest with putBulkNotification; the two differ only in the key and
     * the NotificationApi method. The request is sent exactly as the caller filled it.
     */
    public void postBulkNotification(BulkNotificationRequest request, OnNetWorkCallback... callback) {
        get(NotificationApis.Post_Bulk_Notification)
                .api(NotificationApi.get().postBulkNotification(request))
                .start(getCallback(callback));
    }

    public void putBulkNotification(BulkNotificationRequest request, OnNetWorkCallback... callback) {
        get(NotificationApis.Put_Bulk_Notification)
                .api(NotificationApi.get().putBulkNotification(request))
                .start(getCallback(callback));
    }

    public void getNotificationById(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notification_By_Id)
                .api(NotificationApi.get().getNotificationById(id))
                .start(getCallback(callback));
    }

    /**
     * The int parameters sit in different places here than in getMessageNotification, where
     * totalCount comes last. The compiler will not catch a swapped pageNo and totalCount, so check
     * the order when moving between the two.
     */
    public void getNotificationList(String sendStatus, int totalCount, String wxUserId,
                                    String ckey, int pageNo, int pageSize,
                                    OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notification)
                .api(NotificationApi.get().getNotificationList(
                        sendStatus, totalCount, wxUserId, ckey, pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * Deletes and updates also start with the inherited get(key), like every method here. Only the
     * key and the NotificationApi method tell them apart.
     */
    public void delNotificationById(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Del_Notification_By_Id)
                .api(NotificationApi.get().delNotificationById(id))
                .start(getCallback(callback));
    }

    public void getNotificationStatusCount(String wxUserId, String ckey, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notification_Status_Tab_Count)
                .api(NotificationApi.get().getNotificationStatusCount(wxUserId, ckey))
                .start(getCallback(callback));
    }

    /**
     * Its key constant holds the text "Get_Message_Notification". Code that matches this request
     * by raw string must use that text, not the constant's name.
     */
    public void getMessageNotification(String cKey, int pageNo, int pageSize, String readStatus,
                                       int totalCount, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notification_Message)
                .api(NotificationApi.get().getMessageNotification(cKey, pageNo, pageSize, readStatus, totalCount))
                .start(getCallback(callback));
    }

    public void delNotificationMessageById(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Del_Notification_Message)
                .api(NotificationApi.get().delNotificationMessageById(id))
                .start(getCallback(callback));
    }

    /**
     * Always sends an empty string as the third NotificationApi argument, so callers of this
     * method cannot supply that value.
     */
    public void getNotificationTemplate(String ckey, String noticeTypeId, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notification_Template)
                .api(NotificationApi.get().getNotificationTemplate(
                        ckey, noticeTypeId, ""))
                .start(getCallback(callback));
    }

    public void readNotificationMsg(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Read_Notification_Msg)
                .api(NotificationApi.get().readNotificationMsg(id))
                .start(getCallback(callback));
    }

    public void getNoticeTemplateSetDetailById(String id, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notice_Template_Set_Detail_By_Id)
                .api(NotificationApi.get().getNoticeTemplateSetDetailById(id))
                .start(getCallback(callback));
    }

    public void getNoticeNum(String ckey, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Notice_Num)
                .api(NotificationApi.get().getNoticeNum(ckey))
                .start(getCallback(callback));
    }

    /**
     * The id, page number and page size are forwarded unchanged, with no paging checks here.
     */
    public void getResendList(String id, int pageNo, int pageSize, OnNetWorkCallback... callback) {
        get(NotificationApis.Get_Resend_List)
                .api(NotificationApi.get().getResendList(id, pageNo, pageSize))
                .start(getCallback(callback));
    }

    /**
     * The request's gsId and cullRiIds are forwarded without checks, so a null or empty list
     * reaches the API as given.
     */
    public void putResendList(ResendRequest request, OnNetWorkCallback... callback) {
        get(NotificationApis.Put_Resend_List)
                .api(NotificationApi.get().putResendList(request))
                .start(getCallback(callback));
    }
}
