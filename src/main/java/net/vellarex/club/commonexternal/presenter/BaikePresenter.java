/*
 * Routes the parent presenter's praise, code, chamber-status and friendship requests through
 * BossinApi's service. Each method fetches the CommonBindInfo for an api key with get(key),
 * attaches the matching service call, starts it with the callbacks wrapped by getCallback, and
 * then returns get(key) for the same key. The four single-item praise calls build one request
 * shape: fixed leading numbers followed by the target id. The page call replaces the trailing
 * number with paging values.
 */
package net.vellarex.club.commonexternal.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;
import net.vellarex.club.commonexternal.data.BossinApis;
import net.vellarex.club.commonexternal.request.SocialThumbUpRequest;
import net.vellarex.club.commonexternal.utils.BossinApi;

public class BaikePresenter extends BaikeYshPresenter {

    @Override
    public CommonBindInfo praiseUp(String id, OnNetWorkCallback... callbacks) {
        // This request and the other three single-item praise requests use identical leading
        // numbers, so only the target id and the service method vary between them.
        SocialThumbUpRequest socialThumbUpRequest = new SocialThumbUpRequest(
                2,
                1,
                0,
                id
        );
        get(BaikeYshApis.Praise_Up).api(BossinApi.get().showSocialThumbUp(socialThumbUpRequest)).start(getCallback(callbacks));
        // Looks the bind info up again by the same key rather than keeping the earlier reference.
        return get(BaikeYshApis.Praise_Up);
    }

    @Override
    public CommonBindInfo praiseCancel(String id, OnNetWorkCallback... callbacks) {
        SocialThumbUpRequest socialThumbUpRequest = new SocialThumbUpRequest(
                2,
                1,
                0,
                id
        );
        get(BaikeYshApis.Praise_Cancel).api(BossinApi.get().showSocialumbUpCancel(socialThumbUpRequest)).start(getCallback(callbacks));
        return get(BaikeYshApis.Praise_Cancel);
    }

    @Override
    public CommonBindInfo praiseUpOrCancel(String id, OnNetWorkCallback... callbacks) {
        SocialThumbUpRequest socialThumbUpRequest = new SocialThumbUpRequest(
                2,
                1,
                0,
                id
        );
        get(BaikeYshApis.Praise_Up_Or_Not).api(BossinApi.get().showSocialThumbUpIsThumbUp(socialThumbUpRequest)).start(getCallback(callbacks));
        return get(BaikeYshApis.Praise_Up_Or_Not);
    }

    @Override
    public CommonBindInfo praiseUpCount(String id, OnNetWorkCallback... callbacks) {
        SocialThumbUpRequest socialThumbUpRequest = new SocialThumbUpRequest(
                2,
                1,
                0,
                id
        );
        get(BaikeYshApis.Get_Praise_Count).api(BossinApi.get().showSocialThumbUpCount(socialThumbUpRequest)).start(getCallback(callbacks));
        return get(BaikeYshApis.Get_Praise_Count);
    }

    @Override
    public CommonBindInfo getPraisePage(String id, int page, int pageSize, OnNetWorkCallback... callbacks) {
        // Uses the five-argument request with page and pageSize. loadNext is passed true only when
        // pageSize equals 1, so a pageSize of 20 gives false.
        SocialThumbUpRequest socialThumbUpRequest = new SocialThumbUpRequest(
                2,
                1,
                id,
                page,
                pageSize
        );
        get(BaikeYshApis.Get_Praise_Page).api(BossinApi.get().showSocialThumbUpPage(socialThumbUpRequest)).loadNext(pageSize == 1).start(getCallback(callbacks));
        return get(BaikeYshApis.Get_Praise_Page);
    }

    @Override
    public CommonBindInfo getMycode(OnNetWorkCallback... callbacks) {
        get(BaikeYshApis.Get_My_Code).api(BossinApi.get().showBossinMycode()).start(getCallback(callbacks));
        return get(BaikeYshApis.Get_My_Code);
    }

    @Override
    public CommonBindInfo getJoinChamberStatus(String id, OnNetWorkCallback... callbacks) {
        get(BaikeYshApis.Get_Join_Chamber_Status).api(BossinApi.get().getJoinStatus(id)).start(getCallback(callbacks));
        return get(BaikeYshApis.Get_Join_Chamber_Status);
    }

    @Override
    public CommonBindInfo getFriendShip(String id, OnNetWorkCallback... callbacks) {
        get(BaikeYshApis.Get_Friend_Ship).api(BossinApi.get().getFriendship(id)).start(getCallback(callbacks));
        return get(BaikeYshApis.Get_Friend_Ship);
    }

    /**
     * Not an override. Its key comes from BossinApis rather than BaikeYshApis, so the bind info is
     * looked up under this module's own key.
     */
    public CommonBindInfo getCodeByUserId(String userId, OnNetWorkCallback... callbacks) {
        get(BossinApis.Get_Code_By_User_Id).api(BossinApi.get().getCodeByUserId(userId)).start(getCallback(callbacks));
        return get(BossinApis.Get_Code_By_User_Id);
    }

}
