package net.vellarex.club.commonmessage.service;

import io.reactivex.Flowable;

import java.util.List;

import net.vellarex.club.commonmessage.bean.LittleAssistantInfo;
import net.vellarex.club.commonmessage.bean.MessageAiAssistantInfo;
import net.vellarex.club.commonmessage.bean.MessageAiDigitalHumanTopicInfo;
import net.vellarex.club.commonmessage.bean.MessageAiMarqueeInfo;
import net.vellarex.club.commonmessage.bean.MessageCardInfo;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatInfo;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatResultInfo;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanInfo;
import net.vellarex.club.commonmessage.bean.MessageGuidedInfo;
import net.vellarex.club.commonmessage.bean.MessageInfo;
import net.vellarex.club.commonmessage.bean.MessageInteractiveMessageInfo;
import net.vellarex.club.commonmessage.bean.MessageNumInfo;
import net.vellarex.club.commonmessage.bean.MessageShareAiHumanInfo;
import net.vellarex.club.commonmessage.bean.MessageVoiceInfo;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonmessage.request.AiDigitalTipsCloseRequest;
import net.vellarex.club.commonmessage.request.AigcChatCheckResultRequest;
import net.vellarex.club.commonmessage.request.MessageAiClonesRequest;
import net.vellarex.club.commonmessage.request.MessageAiMarqueeOffRequest;
import net.vellarex.club.commonmessage.request.MessageAiSendRequest;
import net.vellarex.club.commonmessage.request.MessageCleanRequest;
import net.vellarex.club.commonmessage.request.MessageSendRequest;
import net.vellarex.club.commonscommon.data.YshResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** 说明：消息相关 */
public interface MessageApiImpl {
    /**
     * 获取私信聊天卡片
     */
    @GET("/api/ecwechat/wechatAuth/messageCard/{otherId}")
    Flowable<YshResponse<MessageCardInfo>> getMessageCard(@Path("otherId") String otherId);
    /**
     * 获取聊天
     */
    @GET("api/ecwechat/wechatAuth/getMessageRollUp/v1")
    Flowable<YshResponse<PrivateLetterMessageInfo>> getMessage(@Query("index") int index,
                                                               @Query("otherId") int otherId,
                                                               @Query("pageSize") int pageSize);

    /**
     * 发送聊天
     */
    @POST("api/ecwechat/v1/wechatAuth/send")
    Flowable<YshResponse<PrivateLetterMessageInfo.PrivateLetterMessageListInfo>> sendMessage(@Body MessageSendRequest requestBody);

    /**
     * 获取消息列表
     */
    @GET("api/ecwechat/wechatAuth/getMessageList/v1")
    Flowable<YshResponse<MessageInfo>> getMessageList(@Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    /**
     * 获取各种消息数量
     */
    @GET("api/ecwechat/wechatAuth/message/get-message-count")
    Flowable<YshResponse<MessageNumInfo>> getNoticeNum();

    /**
     * 语音文件上传
     * @param body body
     */
    @Multipart
    @POST("api/ecwechat/wechat/voice-message")
    Flowable<YshResponse<MessageVoiceInfo>> postVoiceFile(@Part MultipartBody.Part body);

    /**
     * 获取互动消息
     */
    @GET("api/ecwechat/wechatAuth/app/message-interactive/paged-list")
    Flowable<YshResponse<MessageInteractiveMessageInfo>> getInteractiveMessageList(@Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取小助手列表数据
     * @param type
     */
    @GET("api/ecwechat/wechatAuth/notices")
    Flowable<YshResponse<LittleAssistantInfo>> getLittleAssistantListInfo(@Query("type") int type,
                                                @Query("pageNum")int pageNum,
                                                @Query("pageSize")int pageSize, @Query("isRead")
                                                        int isRead);

    /**
     * 获取二维码
     */
    @GET("api/ecwechat/wechat/getIndexQrcode")
    Flowable<YshResponse<String>> getIndexQrcode();

    /**
     * 一键已读消息列表
     */
    @PUT("api/ecwechat/v1.0/wechatAuth/notices/msg-one-read/{type}")
    Flowable<YshResponse<String>> putReadAllAssistantMessage(@Path("type") int type);

    /**
     * 已读信息
     */
    @PUT("api/ecwechat/v1.0/wechatAuth/notices/msg-read/{id}")
    Flowable<YshResponse<String>> putReadBusinessCardMessage(@Path("id")String id);

    /**
     * 全部消息标记已读
     */
    @PUT("api/ecwechat/wechatAuth/message/read-all")
    Flowable<YshResponse<String>> putReadAllMessage();

    /**
     * 添加黑名单
     *
     * @param uid uid
     */
    @POST("api/ecwechat/wechatAuth/friend/black/{uid}")
    Flowable<YshResponse<String>> postAddBlackList(@Path("uid") int uid);

    /**
     * 获取黑名单状态
     * @param uid uid
     * @return Flowable
     */
    @GET("api/ecwechat/wechatAuth/friend/black/bool")
    Flowable<YshResponse<Boolean>> getFriendsBlacklistStatus(@Query("uid") int uid);


    /**
     * 取消黑名单
     *
     * @param uid uid
     */
    @DELETE("api/ecwechat/wechatAuth/friend/black/{uid}")
    Flowable<YshResponse<String>> deleteBlacklist(@Path("uid") int uid);


    /**
     * 清空和对方聊天记录
     */
    @POST("api/ecwechat/wechatAuth/message/chatClean")
    Flowable<YshResponse<String>> postClearChatRecord(@Body MessageCleanRequest requestBody);

    /**
     * 获取Ai滚动公告列表
     */
    @GET("api/ecwechat/wechatAuth/aigc/topic/list")
    Flowable<YshResponse<List<MessageAiMarqueeInfo>>> getAiMarqueeList(@Query("categoryId") String categoryId);

    /**
     * 关闭滚动公告
     */
    @POST("api/ecwechat/wechatAuth/aigc/topic/shutDown")
    Flowable<YshResponse<String>> postAiMarqueeOff(@Body MessageAiMarqueeOffRequest requestBody);



    /*------------------------------------AI助手相关----------------------------------------*/
    /**
     * 关注或者取关对方
     * @param otherId otherId
     * @return Flowable
     */
    @GET("api/ecwechat/v1.0/wechatAuth/followOther")
    Flowable<YshResponse<Boolean>> getFollowOther(@Query("otherId") int otherId);

    /**
     * 分享数字人
     * @return Flowable
     */
    @GET("api/ecwechat/ai-digital/share")
    Flowable<YshResponse<MessageShareAiHumanInfo>> shareDigitalHuman(@Query("ckey") String ckey);

    /**
     * 获取AI助手引导信息
     * @return Flowable
     */
    @GET("api/ecwechat/api/aigc/chat/getGuidedMessage")
    Flowable<YshResponse<MessageGuidedInfo>> getGuidedMessage();

    /**
     * AI历史聊天记录
     * @return Flowable
     */
    @GET("api/ecwechat/api/aigc/chat/getHistoryOfChat")
    Flowable<YshResponse<MessageAiAssistantInfo>> getAiHistoryChat(@Query("chatTime") String chatTime, @Query("pageSize") int pageSize);

    /**
     * ai对话消息发送
     * @param uid uid
     * @return Flowable
     */
    @POST("api/ecwechat/api/aigc/chat/sendMsgStream")
    Flowable<YshResponse<String>> postSendAiChatMessage(@Header("uid") String uid, @Body MessageAiSendRequest requestBody);

    /**
     * AI消息重新回答
     */
    @GET("api/ecwechat/api/aigc/chat/regenerateAnswerStream")
    Flowable<YshResponse<String>> getAnswerStream();

    /**********************************************数字人**************************************/
    /**
     * AI数字人获取
     */
    @GET("api/ecwechat/api/ai-digital/app/chat/getAiClones/byCkey")
    Flowable<YshResponse<MessageDigitalHumanInfo>> getAiClones(@Query("ckey")String ckey);

    /**
     * 回复数字人消息及继续会话
     */
    @POST("api/ecwechat/api/ai-digital/app/chat/user/send")
    Flowable<YshResponse<MessageDigitalHumanChatResultInfo>> aiClonesSend(@Body MessageAiClonesRequest requestBody);

    /**
     * 获取数字人聊天记录
     * @param index
     * @param pageSize
     */
    @GET("api/ecwechat/api/ai-digital/app/chat/getMessageRollUp")
    Flowable<YshResponse<MessageDigitalHumanChatInfo>> getMessageRollUp(@Query("aiClonesId") String aiClonesId, @Query("index") String index, @Query("pageSize") Integer pageSize);

    /**
     * 数字人引导话术获取
     */
    @GET("api/ecwechat/ai-digital/topic-info")
    Flowable<YshResponse<MessageAiDigitalHumanTopicInfo>> aiDigitalTips(@Query("ckey") String ckey);
    /**
     * 数字人引导话术关闭
     */
    @POST("api/ecwechat/ysh-popup-log/ai-topic-info")
    Flowable<YshResponse<Boolean>> aiDigitalTipsClose(@Body AiDigitalTipsCloseRequest requestBody);

    /**
     * Ai内部内容检测
     */
    @POST("api/ecwechat/api/aigc/chat/checkResult")
    Flowable<YshResponse<Boolean>> aigcChatCheckResult(@Body AigcChatCheckResultRequest requestBody);
}
