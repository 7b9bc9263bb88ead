/*
 * Sends the activity-related network requests for whatever screens bind this presenter. Every
 * public method takes a string key, asks the inherited get for a handle under that key, sets the
 * handle's api to a call built from ActivityApi.get(), and starts it with the callbacks wrapped by
 * getCallback. Paged list methods work in one of two ways: the caller passes page and size in, or
 * the method calls loadNext first and then reads page() and pageSize() back from the same key.
 * Several keys are shared by two methods, so those methods feed the same keyed handle. The class
 * holds no fields, so all request state lives behind get.
 */
package net.vellarex.club.commonactivity.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commonactivity.request.ActivityBuyActivityTicketRequest;
import net.vellarex.club.commonactivity.request.ActivityFollowRequest;
import net.vellarex.club.commonactivity.request.ActivityFollowStatusRequest;
import net.vellarex.club.commonactivity.request.ActivityIpCardDeliveryRequest;
import net.vellarex.club.commonactivity.request.ActivityRealNameParticipantRequest;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commonactivity.request.ActivitySigninRequest;
import net.vellarex.club.commonactivity.request.ActivitySubmitApplyRequest;
import net.vellarex.club.commonactivity.request.ActivitySubmitRejectApplyRequest;
import net.vellarex.club.commonactivity.request.ActivityTicketVerifyRequest;
import net.vellarex.club.commonactivity.request.AddCardRequest;
import net.vellarex.club.commonactivity.request.WorkerScanSignRequest;
import net.vellarex.club.commonactivity.utils.ActivityApi;

/**
 * Extends CommonPresenter with CommonBindInfo as its type argument and declares no fields or
 * constructors. Each call depends only on its arguments and on the inherited get and getCallback.
 */
public class ActivityPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Java evaluates the chain left to right, so loadNext(isLoadNext) runs before the api argument
     * is built. page() and pageSize() are therefore read from the "Get_Activity_Hot" handle after
     * loadNext has been applied. The first api argument is an empty string, followed by city and
     * latLng.
     */
    public void getHotActivityInfo(boolean isLoadNext, String city, String latLng, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Hot")
                .loadNext(isLoadNext)
                .api(ActivityApi.get().getHotActivityInfo("", city, latLng, get("Get_Activity_Hot").page(), get("Get_Activity_Hot").pageSize()))
                .start(getCallback(callbacks));
    }

    /**
     * Shares the "Get_Activity_Hot" key with getHotActivityInfo but never calls loadNext. It takes
     * page and pagesize straight from the caller, adds region_class, and uses the five-argument
     * getHotActivityInfo rather than the six-argument one. Renaming the key in one of the two
     * methods separates their handles.
     */
    public void getHotActivityInfoV2(String city, String latLng, String region_class,int page,int pagesize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Hot")
                .api(ActivityApi.get().getHotActivityInfo(city, latLng,region_class,page,pagesize))
                .start(getCallback(callbacks));
    }

    /**
     * Same loadNext-then-read-page pattern as getHotActivityInfo, keyed by "Get_Chamber_Activity",
     * with no leading empty string.
     */
    public void getChamberActivityList(boolean isLoadNext, String city, String latLng, OnNetWorkCallback... callbacks) {
        get("Get_Chamber_Activity")
                .loadNext(isLoadNext)
                .api(ActivityApi.get().getChamberActivity(city, latLng, get("Get_Chamber_Activity").page(), get("Get_Chamber_Activity").pageSize()))
                .start(getCallback(callbacks));
    }

    /**
     * Calls loadNext, but the api receives only id and a fixed 5, so isLoadNext reaches the handle
     * and never the request arguments.
     */
    public void getChamberEmptyActivityInfo(boolean isLoadNext, int id, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Chamber_Empty")
                .loadNext(isLoadNext)
                .api(ActivityApi.get().getChamberEmptyActivityInfo(id, 5))
                .start(getCallback(callbacks));
    }

    /**
     * chamberId is sent as a string together with page() and pageSize() read from
     * "Get_Activity_Chamber" after loadNext.
     */
    public void getChamberActivityInfo(boolean isLoadNext, String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Chamber")
                .loadNext(isLoadNext)
                .api(ActivityApi.get().getChamberActivityInfo(chamberId, get("Get_Activity_Chamber").page(), get("Get_Activity_Chamber").pageSize()))
                .start(getCallback(callbacks));
    }

    /**
     * Same paging pattern under "Get_Activity_My". Its arguments have the same shape as
     * getChamberActivityInfo but go to a different endpoint.
     */
    public void getMyActivityInfo(boolean isLoadNext, String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Activity_My")
                .loadNext(isLoadNext)
                .api(ActivityApi.get().getMyActivityInfo(chamberId, get("Get_Activity_My").page(), get("Get_Activity_My").pageSize()))
                .start(getCallback(callbacks));
    }

    /**
     * Page comes from the caller and the third api argument is a fixed 10. There is no loadNext,
     * so the caller must track and increment the page itself, for example passing 1, then 2.
     */
    public void getActivityGuestsInfo(String activityId, int page, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Guests")
                .api(ActivityApi.get().getActivityGuestsInfo(activityId, page, 10))
                .start(getCallback(callbacks));
    }

    /**
     * Identical shape to getActivityGuestsInfo, with a fixed 10 after page, but under its own key
     * and endpoint.
     */
    public void getActivityParticipantsInfo(String activityId, int page, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Participants")
                .api(ActivityApi.get().getActivityParticipantsInfo(activityId, page, 10))
                .start(getCallback(callbacks));
    }

    /**
     * Packs the four strings into an ActivityIpCardDeliveryRequest in parameter order: activityId,
     * ipCardNumber, ipPhone, ipAddress. Swapping arguments at a call site changes which field each
     * value fills.
     */
    public void activityIpCardDelivery(String activityId, String ipCardNumber, String ipPhone, String ipAddress, OnNetWorkCallback... callbacks) {
        get("Activity_Ip_Card_Delivery")
                .api(ActivityApi.get().activityIpCardDelivery(new ActivityIpCardDeliveryRequest(activityId, ipCardNumber, ipPhone, ipAddress)))
                .start(getCallback(callbacks));
    }

    /**
     * Sends a caller-built ActivitySigninRequest. newActivitySignin sends the same request type to
     * newSignin under a different key.
     */
    public void activitySignin(ActivitySigninRequest request, OnNetWorkCallback... callbacks) {
        get("Activity_Signin")
                .api(ActivityApi.get().activitySignin(request))
                .start(getCallback(callbacks));
    }

    /**
     * Key "Activity_Check_Signin" carries only activityId; compare signInStatus, which uses its
     * own key and endpoint.
     */
    public void checkSignin(String activityId, OnNetWorkCallback... callbacks) {
        get("Activity_Check_Signin")
                .api(ActivityApi.get().checkSignin(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * Older sign-out call; newActivitySignOut goes to newSignOut under "New_Activity_Sign_Out"
     * instead.
     */
    public void activitySignOut(String activityId, OnNetWorkCallback... callbacks) {
        get("Activity_Sign_Out")
                .api(ActivityApi.get().activitySignOut(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * Sends the caller's ActivityRequest unchanged.
     */
    public void postShareActivity(ActivityRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Share_Activity")
                .api(ActivityApi.get().postShareActivity(request))
                .start(getCallback(callbacks));
    }

    /**
     * Calls the same getActivityShareQrCode(activityId) as getActivityShareQrCodeCustom. Only the
     * key differs, so the two results land under separate handles.
     */
    public void getActivityShareQrCode(String activityId, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Share_Qr_Code")
                .api(ActivityApi.get().getActivityShareQrCode(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * Same endpoint as getActivityShareQrCode, keyed "Get_Activity_Share_Qr_Code_Custom".
     */
    public void getActivityShareQrCodeCustom(String activityId, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Share_Qr_Code_Custom")
                .api(ActivityApi.get().getActivityShareQrCode(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * The scanned text is sent as it arrives, with no parsing here.
     */
    public void appliesVerifies(String scanResult, OnNetWorkCallback... callbacks) {
        get("Activity_Applies_Verifies")
                .api(ActivityApi.get().appliesVerifies(scanResult))
                .start(getCallback(callbacks));
    }

    /**
     * Sends activityId and id as two separate strings, in that order.
     */
    public void checkWatchLive(String activityId, String id, OnNetWorkCallback... callbacks) {
        get("Check_Watch_Live")
                .api(ActivityApi.get().checkWatchLive(activityId, id))
                .start(getCallback(callbacks));
    }

    public void getActivityLinkV1(String chamberId, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Link_V1")
                .api(ActivityApi.get().getActivityLinkV1(chamberId))
                .start(getCallback(callbacks));
    }

    /**
     * shareUrl is passed through untouched to presetNumberOfPeople.
     */
    public void presetNumberOfPeople(String shareUrl, OnNetWorkCallback... callbacks) {
        get("Preset_Number_Of_People")
                .api(ActivityApi.get().presetNumberOfPeople(shareUrl))
                .start(getCallback(callbacks));
    }

    /**
     * Sends the literal "android" ahead of userId on every call.
     */
    public void getUserInfo(String userId, OnNetWorkCallback... callbacks) {
        get("Get_User_Info")
                .api(ActivityApi.get().getUserInfo("android", userId))
                .start(getCallback(callbacks));
    }

    public void getUploadCardPermission(String activityId, OnNetWorkCallback... callbacks) {
        get("Get_Upload_Card_Permission")
                .api(ActivityApi.get().getUploadCardPermission(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * addCard and changeCard take the same AddCardRequest type but hit different endpoints under
     * different keys.
     */
    public void addCard(AddCardRequest request, OnNetWorkCallback... callbacks) {
        get("Add_Card")
                .api(ActivityApi.get().addCard(request))
                .start(getCallback(callbacks));
    }

    public void changeCard(AddCardRequest request, OnNetWorkCallback... callbacks) {
        get("Change_Card")
                .api(ActivityApi.get().changeCard(request))
                .start(getCallback(callbacks));
    }

    /**
     * The id string alone selects the apply list.
     */
    public void activityApplyList(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Apply_List")
                .api(ActivityApi.get().activityApplyList(id))
                .start(getCallback(callbacks));
    }

    /**
     * Takes no arguments besides callbacks.
     */
    public void getLiveBroadcastActivity(OnNetWorkCallback... callbacks) {
        get("Get_Live_Broadcast_Activity")
                .api(ActivityApi.get().getLiveBroadcastActivity())
                .start(getCallback(callbacks));
    }

    /**
     * page and page_size go out as given, and type is converted with Integer.valueOf, so type "2"
     * sends 2. A non-numeric type throws NumberFormatException after the key is chosen but before
     * the request starts.
     */
    public void platformLiveChannel(int page, int page_size, String type, OnNetWorkCallback... callbacks) {
        // Only the exact string "1" selects the on-live key. "01", " 1" or "2" all select the
        // playback key, even though "01" still parses to 1 below. A null type throws
        // NullPointerException here because equals is called on it.
        String key = type.equals("1") ? "Platform_Live_Channel_On_Live" : "Platform_Live_Channel_Playback";
        get(key)
                .api(ActivityApi.get().platformLiveChannel(page, page_size, Integer.valueOf(type)))
                .start(getCallback(callbacks));
    }

    /**
     * Both ids are ints here, unlike most methods, which take string ids.
     */
    public void applyActivity(int activity_id, int type, OnNetWorkCallback... callbacks) {
        get("Platform_Apply_Activity")
                .api(ActivityApi.get().applyActivity(activity_id, type))
                .start(getCallback(callbacks));
    }

    public void activityRecommendBanner(OnNetWorkCallback... callbacks) {
        get("Activity_Recommend_Banner")
                .api(ActivityApi.get().activityRecommendBanner())
                .start(getCallback(callbacks));
    }

    /**
     * The key reads "Activity_Recommend_Classify_Info", while the api is
     * activityRecommendClassifyList.
     */
    public void activityRecommendClassify(OnNetWorkCallback... callbacks) {
        get("Activity_Recommend_Classify_Info")
                .api(ActivityApi.get().activityRecommendClassifyList())
                .start(getCallback(callbacks));
    }
    /**
     * Paged through loadNext, with page() and pageSize() read from "Activity_Live_Classify". The
     * int overload further down shares this key but takes page and pagesize directly. Note that id
     * comes first in the api call even though it is second in the parameters.
     */
    public void activityClassifyList(boolean isLoadNext,String id, OnNetWorkCallback... callbacks) {
        get("Activity_Live_Classify")
                .loadNext(isLoadNext)
                .api(ActivityApi.get().activityClassifyList(id,get("Activity_Live_Classify").page(),get("Activity_Live_Classify").pageSize()))
                .start(getCallback(callbacks));
    }
    /**
     * Passes false to setAutoCloseProgress after api and before start. Only this method and
     * newActivityPreview do so here.
     */
    public void newActivity(String id, OnNetWorkCallback... callbacks) {
        get("Activity_New_Details")
                .api(ActivityApi.get().newActivity(id))
                .setAutoCloseProgress(false)
                .start(getCallback(callbacks));
    }
    /**
     * Same progress handling as newActivity, under its own key and the preview endpoint.
     */
    public void newActivityPreview(String id, OnNetWorkCallback... callbacks) {
        get("Activity_New_Details_Preview")
                .api(ActivityApi.get().newActivityPreview(id))
                .setAutoCloseProgress(false)
                .start(getCallback(callbacks));
    }
    /**
     * Fetches the registration form for the given id.
     */
    public void activityFormRegister(String  id, OnNetWorkCallback... callbacks) {
        get("Activity_Form_Register")
                .api(ActivityApi.get().activityFormRegister(id))
                .start(getCallback(callbacks));
    }

    /**
     * Sends id and mobile together, in that order.
     */
    public void activityFormCheckMobile(String  id, String mobile,OnNetWorkCallback... callbacks) {
        get("Activity_Form_Check_Mobile")
                .api(ActivityApi.get().activityFormCheckMobile(id, mobile))
                .start(getCallback(callbacks));
    }

    /**
     * activitySubmitBatchApply and submitActivityTempBatchApply take the same
     * ActivitySubmitApplyRequest. The endpoint and key decide which submission path is used.
     */
    public void submitActivityBatchApply(ActivitySubmitApplyRequest request, OnNetWorkCallback... callbacks) {
        get("Submit_Activity_Batch_Apply")
                .api(ActivityApi.get().submitActivityBatchApply(request))
                .start(getCallback(callbacks));
    }

    /**
     * Uses ActivitySubmitRejectApplyRequest rather than the batch request type.
     */
    public void submitActivityAnewApply(ActivitySubmitRejectApplyRequest request, OnNetWorkCallback... callbacks) {
        get("Submit_Activity_Anew_Apply")
                .api(ActivityApi.get().submitActivityAnewApply(request))
                .start(getCallback(callbacks));
    }

    /**
     * Temp counterpart of submitActivityBatchApply, with the same request type and a separate key.
     */
    public void submitActivityTempBatchApply(ActivitySubmitApplyRequest request, OnNetWorkCallback... callbacks) {
        get("Submit_Activity_Temp_Batch_Apply")
                .api(ActivityApi.get().submitActivityTempBatchApply(request))
                .start(getCallback(callbacks));
    }

    /**
     * Fetches the form tab list for id.
     */
    public void activityFormRegisterTabList(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Form_Register_Tab_List")
                .api(ActivityApi.get().activityFormRegisterTabList(id))
                .start(getCallback(callbacks));
    }
    /**
     * Fetches a single form for id under "Activity_Form_One".
     */
    public void activityFormOne(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Form_One")
                .api(ActivityApi.get().activityFormOne(id))
                .start(getCallback(callbacks));
    }
    /**
     * The method name says newActivitySignOut but the api method is newSignOut.
     */
    public void newActivitySignOut(String id, OnNetWorkCallback... callbacks) {
        get("New_Activity_Sign_Out")
                .api(ActivityApi.get().newSignOut(id))
                .start(getCallback(callbacks));
    }
    /**
     * Same request type as activitySignin, sent to newSignin under "New_Activity_Sign_in".
     */
    public void newActivitySignin(ActivitySigninRequest request, OnNetWorkCallback... callbacks) {
        get("New_Activity_Sign_in")
                .api(ActivityApi.get().newSignin(request))
                .start(getCallback(callbacks));
    }
    
    /**
     * The string parameter shares the method's name and is forwarded as is.
     */
    public void signPrefixInfo(String signPrefixInfo, OnNetWorkCallback... callbacks) {
        get("New_Activity_Sign_PrefixInfo")
                .api(ActivityApi.get().signPrefixInfo(signPrefixInfo))
                .start(getCallback(callbacks));
    }

    /**
     * Explicit paging; the caller supplies page and pagesize.
     */
    public void getActivityLiveList(int page,int pagesize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Live_List_Info")
                .api(ActivityApi.get().getActivityLiveList(page,pagesize))
                .start(getCallback(callbacks));
    }

    /**
     * Issues the same call under the same key as the two-argument overload.
     */
    public void getActivityLiveList(int page,int pagesize,String type, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Live_List_Info")
                .api(ActivityApi.get().getActivityLiveList(page,pagesize))
                .start(getCallback(callbacks));
    }


    /**
     * Explicit-paging overload that shares "Activity_Live_Classify" with the loadNext version
     * above.
     */
    public void activityClassifyList(int page,int pagesize,String id, OnNetWorkCallback... callbacks) {
        get("Activity_Live_Classify")
                .api(ActivityApi.get().activityClassifyList(id,page,pagesize))
                .start(getCallback(callbacks));
    }

    /**
     * Fetches the program outline for id.
     */
    public void activityProgramOutline(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Program_Outline")
                .api(ActivityApi.get().activityProgramOutline(id))
                .start(getCallback(callbacks));
    }
    /**
     * Calls activityNewSeat2V under the key "Activity_New_Seat_Number".
     */
    public void activityNewSeatV2(String id, OnNetWorkCallback... callbacks) {
        get("Activity_New_Seat_Number")
                .api(ActivityApi.get().activityNewSeat2V(id))
                .start(getCallback(callbacks));
    }
    /**
     * Fetches the winning record for id.
     */
    public void activityWinningRecord(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Winning_Record")
                .api(ActivityApi.get().activityWinningRecord(id))
                .start(getCallback(callbacks));
    }
    /**
     * The key is spelled "Acitivity_Sign_List"; any code matching on it must use that exact
     * spelling.
     */
    public void activitySignList(String id ,Integer page,Integer pageSize, OnNetWorkCallback... callbacks) {
        get("Acitivity_Sign_List")
                .api(ActivityApi.get().activitySignList(id,page,pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Sends appliesId to scanUser.
     */
    public void scanUser(String appliesId, OnNetWorkCallback... callbacks) {
        get("Activity_Scan_User")
                .api(ActivityApi.get().scanUser(appliesId))
                .start(getCallback(callbacks));
    }
    /**
     * getTicket, getTicketCheck and getTicketV2 all take appliesId and appliesType, and differ
     * only in endpoint and key.
     */
    public void getTicket(String appliesId,String appliesType, OnNetWorkCallback... callbacks) {
        get("Get_Ticket")
                .api(ActivityApi.get().getTicket(appliesId,appliesType))
                .start(getCallback(callbacks));
    }
    /**
     * Same two strings as getTicket, sent to getTicketCheck.
     */
    public void getTicketCheck(String appliesId,String appliesType, OnNetWorkCallback... callbacks) {
        get("Get_Ticket_Check")
                .api(ActivityApi.get().getTicketCheck(appliesId,appliesType))
                .start(getCallback(callbacks));
    }
    /**
     * Same two strings again, sent to getTicketV2 under "Get_Ticket_V2".
     */
    public void getTicketV2(String appliesId,String appliesType, OnNetWorkCallback... callbacks) {
        get("Get_Ticket_V2")
                .api(ActivityApi.get().getTicketV2(appliesId,appliesType))
                .start(getCallback(callbacks));
    }
    /**
     * The activity_id string goes straight to winningPopUp.
     */
    public void winningPopUp(String activity_id, OnNetWorkCallback... callbacks) {
        get("Winning_PopUp")
                .api(ActivityApi.get().winningPopUp(activity_id))
                .start(getCallback(callbacks));
    }
    /**
     * Wraps the scanned code in a WorkerScanSignRequest before building the call. It is the only
     * method here that builds a request object from a single string.
     */
    public void workerScanSign(String code, OnNetWorkCallback... callbacks) {
        WorkerScanSignRequest request = new WorkerScanSignRequest(code);
        get("Activity_Worker_Scan_Sign")
                .api(ActivityApi.get().workerScanSign(request))
                .start(getCallback(callbacks));
    }
    /**
     * Fetches whether the seat tab shows for id.
     */
    public void seatTabShowStatus(String id, OnNetWorkCallback... callbacks) {
        get("Activity_Seat_Tab_Show")
                .api(ActivityApi.get().seatTabShowStatus(id))
                .start(getCallback(callbacks));
    }
    /**
     * Key "Sign_In_Status", separate from "Activity_Check_Signin".
     */
    public void signInStatus(String id, OnNetWorkCallback... callbacks) {
        get("Sign_In_Status")
                .api(ActivityApi.get().signInStatus(id))
                .start(getCallback(callbacks));
    }
    /**
     * Looks up live info by id.
     */
    public void getActivityLiveInfoById(String id, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Live_Info_By_Id")
                .api(ActivityApi.get().getActivityLiveInfoById(id))
                .start(getCallback(callbacks));
    }
    /**
     * Fetches the invite URL for id.
     */
    public void getInviteUrl(String id, OnNetWorkCallback... callbacks) {
        get("Get_Invite_Url")
                .api(ActivityApi.get().getInviteUrl(id))
                .start(getCallback(callbacks));
    }
    /**
     * The method is named getNewActivityApply while the api is newActivityApply.
     */
    public void getNewActivityApply(String id, OnNetWorkCallback... callbacks) {
        get("Get_New_Activity_Apply")
                .api(ActivityApi.get().newActivityApply(id))
                .start(getCallback(callbacks));
    }
    /**
     * Fetches the poster share identity list for id.
     */
    public void getActivityPosterShareIdentityList(String id, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Poster_Share_Identity_List")
                .api(ActivityApi.get().getActivityPosterShareIdentityList(id))
                .start(getCallback(callbacks));
    }
    /**
     * 修改关注活动状态
     */
    public void changeFollowStatus(ActivityFollowStatusRequest request, OnNetWorkCallback... callbacks) {
        get("Change_Activity_Follow_Status")
                .api(ActivityApi.get().changeFollowStatus(request))
                .start(getCallback(callbacks));
    }

    /**
     * The caller builds the whole ActivityRealNameParticipantRequest; nothing is added here.
     */
    public void editRealNameParticipant(ActivityRealNameParticipantRequest request, OnNetWorkCallback... callbacks) {
        get("Edit_Real_Name_Participant")
                .api(ActivityApi.get().editRealNameParticipant(request))
                .start(getCallback(callbacks));
    }

    /**
     * position goes to takeData on the handle and never reaches the api, which receives only id.
     * It is the only method here that calls takeData.
     */
    public void deleteRealNameParticipant(String id, int position, OnNetWorkCallback... callbacks) {
        get("Delete_Real_Name_Participant")
                .takeData(position)
                .api(ActivityApi.get().deleteRealNameParticipant(id))
                .start(getCallback(callbacks));
    }

    /**
     * Takes no arguments besides callbacks.
     */
    public void getRealNameParticipantList(OnNetWorkCallback... callbacks) {
        get("Get_Real_Name_Participant_List")
                .api(ActivityApi.get().getRealNameParticipantList())
                .start(getCallback(callbacks));
    }

    /**
     * Buy variant of the batch apply, using the same ActivitySubmitApplyRequest type.
     */
    public void submitActivityBatchBuyApply(ActivitySubmitApplyRequest request, OnNetWorkCallback... callbacks) {
        get("Submit_Activity_Batch_Buy_Apply")
                .api(ActivityApi.get().submitActivityBatchBuyApply(request))
                .start(getCallback(callbacks));
    }

    /**
     * Temp counterpart of submitActivityBatchBuyApply.
     */
    public void submitActivityTempBatchBuyApply(ActivitySubmitApplyRequest request, OnNetWorkCallback... callbacks) {
        get("Submit_Activity_Temp_Batch_Buy_Apply")
                .api(ActivityApi.get().submitActivityTempBatchBuyApply(request))
                .start(getCallback(callbacks));
    }

    /**
     * buyActivityTicket and buyActivityTempTicket share ActivityBuyActivityTicketRequest; only the
     * endpoint and key differ.
     */
    public void buyActivityTicket(ActivityBuyActivityTicketRequest request, OnNetWorkCallback... callbacks) {
        get("Buy_Activity_Ticket")
                .api(ActivityApi.get().buyActivityTicket(request))
                .start(getCallback(callbacks));
    }

    /**
     * Temp ticket purchase under "Buy_Activity_Temp_Ticket".
     */
    public void buyActivityTempTicket(ActivityBuyActivityTicketRequest request, OnNetWorkCallback... callbacks) {
        get("Buy_Activity_Temp_Ticket")
                .api(ActivityApi.get().buyActivityTempTicket(request))
                .start(getCallback(callbacks));
    }

    /**
     * Sends id to cancelBuyTicket.
     */
    public void cancelBuyTicket(String id, OnNetWorkCallback... callbacks) {
        get("Cancel_Buy_Ticket")
                .api(ActivityApi.get().cancelBuyTicket(id))
                .start(getCallback(callbacks));
    }

    /**
     * Key "User_Ticket" is shorter than the method name.
     */
    public void getUserTicket(String activityId, OnNetWorkCallback... callbacks) {
        get("User_Ticket")
                .api(ActivityApi.get().getUserTicket(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * The three topic list methods pass the same six arguments in the same order: type, keyword,
     * userId, topicClass, page, pageSize. Only the endpoint and key differ.
     */
    public void getActivityTopicList(String type, String keyword, String userId, String topicClass, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Topic_List")
                .api(ActivityApi.get().getActivityTopicList(type, keyword, userId, topicClass, page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * Hot variant of getActivityTopicList.
     */
    public void getActivityTopicHotList(String type, String keyword, String userId, String topicClass, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Topic_Hot_List")
                .api(ActivityApi.get().getActivityTopicHotList(type, keyword, userId, topicClass, page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * Coming variant of getActivityTopicList.
     */
    public void getActivityTopicComingList(String type, String keyword, String userId, String topicClass, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Topic_Coming_List")
                .api(ActivityApi.get().getActivityTopicComingList(type, keyword, userId, topicClass, page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * Paged with caller-supplied page and pageSize only.
     */
    public void getActivityTopicFollowList(int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Topic_Follow_List")
                .api(ActivityApi.get().getActivityTopicFollowList(page, pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * Sends the caller's ActivityFollowRequest; changeFollowStatus uses
     * ActivityFollowStatusRequest instead.
     */
    public void postFollowActivity(ActivityFollowRequest request, OnNetWorkCallback... callbacks) {
        get("Post_Follow_Activity")
                .api(ActivityApi.get().postFollowActivity(request))
                .start(getCallback(callbacks));
    }

    /**
     * Explicit paging for the follow list of activityId.
     */
    public void getActivityFollowList(String activityId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Follow_List")
                .api(ActivityApi.get().getActivityFollowList(activityId, page, pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Shares "Get_Activity_Registered_List" with getActivityRegisteredListOld, which calls a
     * different endpoint with identical arguments.
     */
    public void getActivityRegisteredList(String activityId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Registered_List")
                .api(ActivityApi.get().getActivityRegisteredList(activityId, page, pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Same key and arguments as getActivityRegisteredList but calls getActivityRegisteredListOld.
     */
    public void getActivityRegisteredListOld(String activityId, int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Registered_List")
                .api(ActivityApi.get().getActivityRegisteredListOld(activityId, page, pageSize))
                .start(getCallback(callbacks));
    }
    /**
     * Fetches the ticket check detail for activityId.
     */
    public void ticketCheckDetail(String activityId, OnNetWorkCallback... callbacks) {
        get("Ticket_Check_Detail")
                .api(ActivityApi.get().ticketCheckDetail(activityId))
                .start(getCallback(callbacks));
    }
    /**
     * Sends the caller's ActivityTicketVerifyRequest.
     */
    public void ticketCheck(ActivityTicketVerifyRequest request, OnNetWorkCallback... callbacks) {
        get("Ticket_Check")
                .api(ActivityApi.get().ticketCheck(request))
                .start(getCallback(callbacks));
    }

    /**
     * Explicit paging of the ticket sign list for activityId.
     */
    public void getTicketSignList(String activityId,int page, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Ticket_Sign_List")
                .api(ActivityApi.get().getTicketSignList(activityId,page,pageSize))
                .start(getCallback(callbacks));
    }

    /**
     * Fetches the ticket register list for activityId.
     */
    public void getActivityTicketRegisterList(String activityId, OnNetWorkCallback... callbacks) {
        get("Get_Activity_Ticket_Register_List")
                .api(ActivityApi.get().getActivityTicketRegisterList(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * Sends activityId then activityTicketId.
     */
    public void getUserTicketByPhone(String activityId,String activityTicketId, OnNetWorkCallback... callbacks) {
        get("Get_User_Ticket_By_Phone")
                .api(ActivityApi.get().getUserTicketByPhone(activityId,activityTicketId))
                .start(getCallback(callbacks));
    }

    /**
     * Looks up unpaid orders for activityId.
     */
    public void getTicketUnPaidOrder(String activityId, OnNetWorkCallback... callbacks) {
        get("Get_Ticket_UnPaid_Order")
                .api(ActivityApi.get().getTicketUnPaidOrder(activityId))
                .start(getCallback(callbacks));
    }

    /**
     * The cacheKey string is the only argument to getTicketOrder.
     */
    public void getTicketOrder(String cacheKey, OnNetWorkCallback... callbacks) {
        get("Get_Ticket_Order")
                .api(ActivityApi.get().getTicketOrder(cacheKey))
                .start(getCallback(callbacks));
    }

    /**
     * Polls the order status by orderId under "Get_Ticket_Order_Status".
     */
    public void getTicketOrderStatus(String orderId, OnNetWorkCallback... callbacks) {
        get("Get_Ticket_Order_Status")
                .api(ActivityApi.get().getTicketOrderStatus(orderId))
                .start(getCallback(callbacks));
    }
}
