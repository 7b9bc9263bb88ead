/*
 * Retrofit interface that reads chat data: the online users of a channel and a range of questions.
 * Both methods take the full address through @Url. getOnlineUsers sends paging values, a status
 * flag, a sub-room switch, a session id and signing fields as query parameters. Its timestamp is a
 * String, whereas getQuestionList passes a long timestamp with begin and end ints.
 */
package net.kd.polyvliveservice.service;

import com.plv.livescenes.model.PLVListUsersVO;

import io.reactivex.Flowable;

import java.util.List;

import net.kd.polyvlivemodel.bean.ChatMessageInfo;
import net.kd.polyvliveservice.response.PolyvResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit turns the boolean toGetSubRooms into the text true or false. It adds a null String
 * parameter, such as sessionId, to the query only when it is not null. The user list type comes
 * from the imported live-scenes model.
 */
public interface PolyvChatApiService {
    /**
     * 获取在线用户
     *
     * @return 在线用户
     */
    @GET
    Flowable<PolyvResponse<PLVListUsersVO>> getOnlineUsers(@Url String url,
                                                            @Query("channelId") String channelId,
                                                            @Query("page") int page,
                                                            @Query("len") int len,
                                                            @Query("getStatus") int getStatus,
                                                            @Query("toGetSubRooms") boolean toGetSubRooms,
                                                            @Query("sessionId") String sessionId,
                                                            @Query("appId") String appId,
                                                            @Query("timestamp") String timestamp,
                                                            @Query("sign") String sign,
                                                            @Query("signatureMethod") String signatureMethod,
                                                            @Query("signatureNonce") String signatureNonce,
                                                            @Query("encryptResponseType") String encryptResponseType);

    /**
     * 获取提问列表
     *
     * @return 提问列表
     */
    @GET
    Flowable<PolyvResponse<List<ChatMessageInfo>>> getQuestionList(@Url String apiUrl, @Query("appId") String appId, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("begin") int begin, @Query("end") int end);

}
