/*
 * Starts the topic network calls: each method looks up the request object held under a TopicApis
 * key through the inherited get, attaches the Flowable built by TopicApi.get(), and starts it with
 * the callbacks passed through getCallback. The two paged lists read page and pageSize back from
 * their keyed request, while topicDynamicList takes nextId and pageNum from its caller.
 */
package net.vellarex.club.commontopic.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.vellarex.club.commontopic.data.TopicApis;
import net.vellarex.club.commontopic.reqeust.FollowTopicRequest;
import net.vellarex.club.commontopic.utils.TopicApi;

/**
 * 话题
 */

public class TopicPresenter extends CommonPresenter<CommonBindInfo> {

    public void getTopicDetailsInfo(String topicId, OnNetWorkCallback... callback){
        get(TopicApis.Topic_Details_Info)
                .api(TopicApi.get().getTopicDetails(topicId))
                .start(getCallback(callback));
    }

    /**
     * The body carries the follow status string and the topic id together.
     */
    public void followTopic(FollowTopicRequest followTopicRequest, OnNetWorkCallback... callback){
        get(TopicApis.Follow_Topic)
                .api(TopicApi.get().followTopic(followTopicRequest))
                .start(getCallback(callback));
    }

    /**
     * Paging is caller-driven here: nextId and pageNum go straight to the service with no loadNext
     * step.
     */
    public void topicDynamicList(String topicId, String nextId, int pageNum, int pageSize, OnNetWorkCallback... callback){
        get(TopicApis.Topic_Dynamic_List_Info)
                .api(TopicApi.get().topicDynamicList(topicId, nextId, pageNum, pageSize))
                .start(getCallback(callback));
    }

    public void topicAttachFile(String attachmentId, OnNetWorkCallback... callback){
        get(TopicApis.Topic_Details_Attach_File)
                .api(TopicApi.get().getTopicAttachFile(attachmentId))
                .start(getCallback(callback));
    }

    /**
     * Java runs loadNext(isLoadNext) before evaluating the api argument, so page() and pageSize()
     * are read after the load-next flag is set on this key's request.
     */
    public void getTopicMyParticipated(boolean isLoadNext, OnNetWorkCallback... callback){
        get(TopicApis.Get_Topic_My_Participated)
                .loadNext(isLoadNext)
                .api(TopicApi.get().getTopicMyParticipated(get(TopicApis.Get_Topic_My_Participated).page(), get(TopicApis.Get_Topic_My_Participated).pageSize()))
                .start(getCallback(callback));
    }

    /**
     * Same pattern as getTopicMyParticipated, under its own key.
     */
    public void getTopicMyFollow(boolean isLoadNext, OnNetWorkCallback... callback){
        get(TopicApis.Get_Topic_My_Follow)
                .loadNext(isLoadNext)
                .api(TopicApi.get().getTopicMyFollow(get(TopicApis.Get_Topic_My_Follow).page(), get(TopicApis.Get_Topic_My_Follow).pageSize()))
                .start(getCallback(callback));
    }
}
