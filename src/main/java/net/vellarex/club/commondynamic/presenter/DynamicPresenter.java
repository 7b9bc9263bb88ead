/*
 * Issues this module's network requests: fetch, delete, like, draft and save of dynamics; video
 * and dynamic lists; friend and organization lookups; AIGC switch, prompt, generation, task and
 * share calls; permission checks; card lists; and interest lists and saving. Each public method
 * follows one pattern. It passes a request name to get, gives api the call built by
 * DynamicApi.get(), and runs it with start and the callback that getCallback makes from the
 * caller's callbacks. Results reach the caller only through those callbacks. No method returns a
 * value, and the class keeps no fields of its own.
 */
package net.vellarex.club.commondynamic.presenter;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commondynamic.bean.DynamicSelectInterestInfo;
import net.vellarex.club.commondynamic.request.DynamicLikeRequest;
import net.vellarex.club.commondynamic.request.DynamicPromptRequest;
import net.vellarex.club.commondynamic.request.DynamicSaveRequest;
import net.vellarex.club.commondynamic.utils.DynamicApi;

/**
 * Binds to CommonBindInfo through CommonPresenter, which supplies get, getCallback and the request
 * builder used by every method.
 */
public class DynamicPresenter extends CommonPresenter<CommonBindInfo> {


    /**
     * Every method here uses its own request name. Keep any new name distinct from these, since
     * getVideoList reads paging back from the builder by name.
     */
    public void getDynamicById(String dynamicId, OnNetWorkCallback... callbacks) {
        get("Get_Dynamic_By_Id").api(DynamicApi.get().getDynamicById(dynamicId)).start(getCallback(callbacks));
    }

    public void deleteDynamicById(String dynamicId, OnNetWorkCallback... callbacks) {
        get("Delete_Dynamic_By_Id").api(DynamicApi.get().deleteDynamicById(dynamicId)).start(getCallback(callbacks));
    }

    /**
     * Java evaluates the receiver get("Get_Video_List").loadNext(loadNext) before the api
     * argument, so page() is read only after loadNext has been applied. The page travels as text
     * through + "", so if page() yields 3, the API receives "3". The pageSize, type, articleId and
     * userId values pass through unchanged.
     */
    public void getVideoList(boolean loadNext, String articleId, String pageSize, String type, String userId, OnNetWorkCallback... callbacks) {
        get("Get_Video_List").loadNext(loadNext).api(DynamicApi.get().getVideoList(articleId, get("Get_Video_List").page() + "", pageSize, type, userId)).start(getCallback(callbacks));
    }

    /**
     * Unlike getVideoList, paging here is explicit: the caller supplies page, pageSize, queryGroup
     * and nextId, and nothing is read back from the builder.
     */
    public void getDynamicList(int page, int pageSize, int queryGroup, String nextId, OnNetWorkCallback... callbacks) {
        get("Get_Dynamic_List").api(DynamicApi.get().getDynamicList(page, pageSize, queryGroup, nextId)).start(getCallback(callbacks));
    }

    public void postDynamicLike(DynamicLikeRequest bean, OnNetWorkCallback... callbacks) {
        get("Post_Dynamic_Like").api(DynamicApi.get().postDynamicLike(bean)).start(getCallback(callbacks));
    }

    public void getPictureDynamicByUserId(String userId, OnNetWorkCallback... callbacks) {
        get("Get_Picture_Dynamic_By_User_Id").api(DynamicApi.get().getPictureDynamicByUserId(userId)).start(getCallback(callbacks));
    }

    public void getMyDynamicList(String userId, int pageNum, int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_My_Dynamic_List").api(DynamicApi.get().getMyDynamicList(userId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * postDynamicDraft and postSaveDynamic take the same DynamicSaveRequest type, but each goes to
     * a different DynamicApi call under its own request name.
     */
    public void postDynamicDraft(DynamicSaveRequest bean, OnNetWorkCallback... callbacks) {
        get("Post_Dynamic_Draft").api(DynamicApi.get().postDynamicDraft(bean)).start(getCallback(callbacks));
    }

    public void getDynamicDraftDetail(String draftId, OnNetWorkCallback... callbacks) {
        get("Get_Dynamic_Draft").api(DynamicApi.get().getDynamicDraftDetail(draftId)).start(getCallback(callbacks));
    }

    public void getDynamicOrganizationList(String ckey, String departmentId, OnNetWorkCallback... callbacks) {
        get("Get_Dynamic_Organization_List").api(DynamicApi.get().getDynamicOrganizationList(ckey, departmentId)).start(getCallback(callbacks));
    }

    public void getDynamicFriendList(int page, int pageSize, int type, String ckey, String departmentId, OnNetWorkCallback... callbacks) {
        get("Get_Dynamic_Friend_List").api(DynamicApi.get().getDynamicFriendList(page, pageSize, type, ckey, departmentId)).start(getCallback(callbacks));
    }
    /**
     * Sends only a name and pageSize, with no page number, unlike getDynamicFriendList above.
     */
    public void getDynamicSearchFriend(String name,int pageSize, OnNetWorkCallback... callbacks) {
        get("Get_Dynamic_Search_Friend_List").api(DynamicApi.get().getDynamicSearchFriend(name,pageSize)).start(getCallback(callbacks));
    }

    public void postSaveDynamic(DynamicSaveRequest bean, OnNetWorkCallback... callbacks) {
        get("Post_Save_Dynamic").api(DynamicApi.get().postSaveDynamic(bean)).start(getCallback(callbacks));
    }

    /**
     * In the AIGC group from here to shareAigcSuccessGetCount, generateText and generateImage send
     * a DynamicPromptRequest. The others take no arguments besides callbacks.
     */
    public void aigcSwitch(OnNetWorkCallback... callbacks) {
        get("Aigc_Switch").api(DynamicApi.get().aigcSwitch()).start(getCallback(callbacks));
    }

    public void aigcRemainCount(OnNetWorkCallback... callbacks) {
        get("Aigc_Remain_Count").api(DynamicApi.get().aigcRemainCount()).start(getCallback(callbacks));
    }

    public void aigcPormpt(OnNetWorkCallback... callbacks) {
        get("Aigc_Pormpt").api(DynamicApi.get().aigcPormpt()).start(getCallback(callbacks));
    }

    public void generateText(DynamicPromptRequest bean, OnNetWorkCallback... callbacks) {
        get("Generate_Text").api(DynamicApi.get().generateText(bean)).start(getCallback(callbacks));
    }

    public void generateImage(DynamicPromptRequest bean, OnNetWorkCallback... callbacks) {
        get("Generate_Image").api(DynamicApi.get().generateImage(bean)).start(getCallback(callbacks));
    }

    public void shareAigc(OnNetWorkCallback... callbacks) {
        get("Share_Aigc").api(DynamicApi.get().shareAigc()).start(getCallback(callbacks));
    }

    public void shareAigcSuccessGetCount(OnNetWorkCallback... callbacks) {
        get("Share_Aigc_Get_Count").api(DynamicApi.get().shareAigcSuccessGetCount()).start(getCallback(callbacks));
    }


    /**
     * The four task requests, from this one through textTaskResult, are the only ones here that
     * call setAutoCloseProgress(false). Every other request keeps the builder's default.
     */
    public void getImageTaskCode(DynamicPromptRequest bean, OnNetWorkCallback... callbacks) {
        get("Get_Image_Task_Code").api(DynamicApi.get().getImageTaskCode(bean)).setAutoCloseProgress(false).start(getCallback(callbacks));
    }

    public void getTextaskCode(DynamicPromptRequest bean, OnNetWorkCallback... callbacks) {
        get("Get_Text_Task_Code").api(DynamicApi.get().getTextTaskCode(bean)).setAutoCloseProgress(false).start(getCallback(callbacks));
    }

    /**
     * Takes only a taskCode string, not the prompt request that getImageTaskCode sends.
     * textTaskResult below does the same for text.
     */
    public void imageTaskResult(String taskCode, OnNetWorkCallback... callbacks) {
        get("Image_Task_Code_Result").api(DynamicApi.get().imageTaskResult(taskCode)).setAutoCloseProgress(false).start(getCallback(callbacks));
    }

    public void textTaskResult(String taskCode, OnNetWorkCallback... callbacks) {
        get("Text_Task_Code_Result").api(DynamicApi.get().textTaskResult(taskCode)).setAutoCloseProgress(false).start(getCallback(callbacks));
    }

    public void dynamicHasPermission(String ckey, OnNetWorkCallback... callbacks) {
        get("Dynamic_Has_Permission").api(DynamicApi.get().dynamicHasPermission(ckey)).start(getCallback(callbacks));
    }

    /**
     * Takes the same ckey as dynamicHasPermission but calls dynamicHasPermissionV1 under a
     * separate request name.
     */
    public void dynamicHasPermissionV1(String ckey, OnNetWorkCallback... callbacks) {
        get("Dynamic_Has_Permission_V1").api(DynamicApi.get().dynamicHasPermissionV1(ckey)).start(getCallback(callbacks));

    }

    public void getCardDynamicList(String cardId, OnNetWorkCallback... callbacks) {
        get("Get_Card_Dynamic_List").api(DynamicApi.get().getCardDynamicList(cardId)).start(getCallback(callbacks));
    }

    public void aigcTopicList(String categoryId, OnNetWorkCallback... callbacks) {
        get("Aigc_Topic_List").api(DynamicApi.get().aigcTopicList(categoryId)).start(getCallback(callbacks));
    }

    /**
     * The three interest-list requests share one signature: pageNum and pageSize, plus longitude
     * and latitude as strings, all passed unchanged to the matching DynamicApi call.
     */
    public void getInterestActiveList(int pageNum, int pageSize, String longitude, String latitude, OnNetWorkCallback... callbacks) {
        get("Get_Interest_Active_List").api(DynamicApi.get().getInterestActiveList(pageNum, pageSize, longitude, latitude)).start(getCallback(callbacks));
    }

    public void getInterestInterpersonalList(int pageNum, int pageSize, String longitude, String latitude, OnNetWorkCallback... callbacks) {
        get("Get_Interest_Interpersonal_List").api(DynamicApi.get().getInterestInterpersonalList(pageNum, pageSize, longitude, latitude)).start(getCallback(callbacks));
    }

    public void getInterestContentList(int pageNum, int pageSize, String longitude, String latitude, OnNetWorkCallback... callbacks) {
        get("Get_Interest_Content_List").api(DynamicApi.get().getInterestContentList(pageNum, pageSize, longitude, latitude)).start(getCallback(callbacks));
    }

    /**
     * Sends the caller's whole list of DynamicSelectInterestInfo in one request, rather than one
     * call per item.
     */
    public void postSaveInterest(List<DynamicSelectInterestInfo> bean, OnNetWorkCallback... callbacks) {
        get("Post_Save_Interest").api(DynamicApi.get().postSaveInterest(bean)).start(getCallback(callbacks));
    }
}
