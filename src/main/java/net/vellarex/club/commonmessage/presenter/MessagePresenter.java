/*
 * Issues the message screens' network requests, one public method per endpoint, all built the same
 * way. get() receives a MessageApis tag, api() receives the call object returned by the matching
 * MessageApi.get() method with the arguments passed through, and start() runs it with
 * getCallback(callbacks). The tag labels the request, so Put_ and post_ endpoints still go through
 * get(). No request method returns a value, and the callbacks passed in are the only ones handed
 * to getCallback.
 */
package net.vellarex.club.commonmessage.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicefollow.presenter.IFollowPresenter;
import net.vellarex.club.commonmessage.data.MessageApis;
import net.vellarex.club.commonmessage.request.AiDigitalTipsCloseRequest;
import net.vellarex.club.commonmessage.request.AigcChatCheckResultRequest;
import net.vellarex.club.commonmessage.request.MessageAiClonesRequest;
import net.vellarex.club.commonmessage.request.MessageAiMarqueeOffRequest;
import net.vellarex.club.commonmessage.request.MessageAiSendRequest;
import net.vellarex.club.commonmessage.utils.MessageApi;

public class MessagePresenter extends CommonPresenter<CommonBindInfo> implements IFollowPresenter {

    public void getNoticeNum(OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Notice_Nums).api(MessageApi.get().getNoticeNum()).start(getCallback(callbacks));
    }

    /**
     * For example, getMessageList(1, 20, cb) starts the Get_Message_List request with
     * MessageApi.get().getMessageList(1, 20). Page and limit are not checked here, so zero or
     * negative values reach the API unchanged.
     */
    public void getMessageList(int page, int limit, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Message_List).api(MessageApi.get().getMessageList(page, limit)).start(getCallback(callbacks));
    }

    /**
     * Each argument is sent as the query value of the same name.
     */
    public void getLittleAssistantListInfo(int type, int pageNum, int pageSize, int isRead, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_LittleAssistant_List).api(MessageApi.get().getLittleAssistantListInfo(type, pageNum, pageSize, isRead)).start(getCallback(callbacks));
    }

    /**
     * Takes the same paging arguments as getMessageList, but the request runs under its own
     * Get_Interactive_Message_List tag.
     */
    public void getInteractiveMessageList(int page, int limit, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Interactive_Message_List).api(MessageApi.get().getInteractiveMessageList(page, limit)).start(getCallback(callbacks));
    }

    /**
     * Marks all assistant messages of one type as read under a Put_ tag. The type is forwarded as
     * given, with no check against the LittleAssistantType values.
     */
    public void putReadAllAssistantMessage(int type, OnNetWorkCallback... callbacks) {
        get(MessageApis.Put_Read_All_Assistant_Message).api(MessageApi.get().putReadAllAssistantMessage(type)).start(getCallback(callbacks));
    }

    /**
     * sendId picks the business-card message to mark as read, and it is forwarded without a null
     * or empty check.
     */
    public void putReadBusinessCardMessage(String sendId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Put_Read_Business_Card_Message).api(MessageApi.get().putReadBusinessCardMessage(sendId)).start(getCallback(callbacks));
    }

    public void putReadAllMessage(OnNetWorkCallback... callbacks) {
        get(MessageApis.Put_Read_All_Message).api(MessageApi.get().putReadAllMessage()).start(getCallback(callbacks));
    }

    public void getGuidedMessage(OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Guided_Message).api(MessageApi.get().getGuidedMessage()).start(getCallback(callbacks));
    }

    /**
     * chatTime and pageSize go to the API unchanged, and no default is applied here when chatTime
     * is null or empty.
     */
    public void getAiHistoryChat(String chatTime, int pageSize, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Ai_History_Chat).api(MessageApi.get().getAiHistoryChat(chatTime, pageSize)).start(getCallback(callbacks));
    }

    public void getAnswerStream(OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Answer_Stream).api(MessageApi.get().getAnswerStream()).start(getCallback(callbacks));
    }

    /**
     * uid is passed as its own argument beside the request body, and neither one is checked here.
     */
    public void postSendAiChatMessage(String uid, MessageAiSendRequest request, OnNetWorkCallback... callbacks) {
        get(MessageApis.Post_Send_Ai_Chat_Message).api(MessageApi.get().postSendAiChatMessage(uid, request)).start(getCallback(callbacks));
    }

    public void getAiMarqueeList(String categoryId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Ai_Marquee_List).api(MessageApi.get().getAiMarqueeList(categoryId)).start(getCallback(callbacks));
    }

    public void postAiMarqueeOff(MessageAiMarqueeOffRequest request, OnNetWorkCallback... callbacks) {
        get(MessageApis.post_Ai_Marquee_Off).api(MessageApi.get().postAiMarqueeOff(request)).start(getCallback(callbacks));
    }

    public void getIndexQrcode(OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Index_Qrcode).api(MessageApi.get().getIndexQrcode()).start(getCallback(callbacks));
    }

    /**
     * ckey is forwarded as given; aiDigitalTips and shareDigitalHuman take the same ckey argument.
     */
    public void getAiClones(String ckey,OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Ai_Clones).api(MessageApi.get().getAiClones(ckey)).start(getCallback(callbacks));
    }

    /**
     * pageSize is a boxed Integer, so a null can be passed through to the API call.
     */
    public void getMessageRollUp(String aiClonesId, String index, Integer pageSize,OnNetWorkCallback... callbacks) {
        get(MessageApis.Get_Message_Roll_Up).api(MessageApi.get().getMessageRollUp(aiClonesId, index, pageSize)).start(getCallback(callbacks));
    }

    public void aiClonesSend(MessageAiClonesRequest request, OnNetWorkCallback... callbacks) {
        get(MessageApis.Ai_Clones_Send).api(MessageApi.get().aiClonesSend(request)).start(getCallback(callbacks));
    }

    public void aiDigitalTips(String ckey, OnNetWorkCallback... callbacks) {
        get(MessageApis.Ai_Digital_Tips).api(MessageApi.get().aiDigitalTips(ckey)).start(getCallback(callbacks));
    }

    /**
     * Unlike most methods here, this one wraps its two strings in a new AiDigitalTipsCloseRequest,
     * so callers never build the body. The constructor takes tipsId before feedbackMessage.
     */
    public void aiDigitalTipsClose(String tipsId, String feedbackMessage, OnNetWorkCallback... callbacks) {
        get(MessageApis.Close_Ai_Digital_Tips).api(MessageApi.get().aiDigitalTipsClose(new AiDigitalTipsCloseRequest(tipsId,feedbackMessage))).start(getCallback(callbacks));
    }

    // The progress dialog is left open when this request finishes
    public void shareDigitalHuman(String ckey, OnNetWorkCallback... callbacks) {
        get(MessageApis.Share_Ai_Digital).setAutoCloseProgress(false).api(MessageApi.get().shareDigitalHuman(ckey)).start(getCallback(callbacks));
    }

    /**
     * Builds an AigcChatCheckResultRequest from sessionId alone before handing it to the API.
     */
    public void aigcChatCheckResult(String sessionId, OnNetWorkCallback... callbacks) {
        get(MessageApis.Aigc_Chat_Check_Result).api(MessageApi.get().aigcChatCheckResult(new AigcChatCheckResultRequest(sessionId))).start(getCallback(callbacks));
    }

    @Override
    public void follow(String followId) {

    }

    @Override
    public void unFollow(String followId) {

    }
}
