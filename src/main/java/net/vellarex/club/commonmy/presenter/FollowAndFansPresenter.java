/*
 * Loads friend, following and fan lists, and follows or unfollows a user. getListData and
 * getVisitorListData turn a tab index into one of the list requests. The paged fans and follows
 * requests share the fixed size in pageSize. unFollow parses followNum with Integer.parseInt, so a
 * non-numeric id throws NumberFormatException before any request is built.
 */
package net.vellarex.club.commonmy.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonmy.request.MyFollowRequest;
import net.vellarex.club.commonmy.utils.MyApi;

public class FollowAndFansPresenter extends CommonPresenter<CommonBindInfo> {

    /**
     * Page size sent with every fans and follows request, so changing it changes how many entries
     * each page asks for.
     */
    private int pageSize = 10;

    /**
     * Maps type 0 to friends, 1 to follows and 2 to fans, and any other type sends nothing. No
     * callbacks are passed, so getCallback gets an empty array.
     */
    public void getListData(int type, String userId, int page) {
        if (0 == type) {
            getFriends(userId);
        } else if (1 == type) {
            LogUtils.d(this, "关注");
            getFollow(userId, page);
        } else if (2 == type) {
            LogUtils.d(this, "粉丝");
            getFans(userId, page);
        }
    }

    /**
     * 游客的粉丝与关注
     * @param type
     * @param userId
     * @param page
     */
    public void getVisitorListData( int type, String userId, int page) {
        // With no friends branch here, the indices shift down by one: 0 is follows, 1 is fans, and
        // any other value sends nothing.
        if (0 == type) {
            LogUtils.d(this, "关注");
            getFollow( userId, page);
        } else if (1 == type) {
            LogUtils.d(this, "粉丝");
            getFans( userId, page);
        }
    }

    public void getFriends(String time, OnNetWorkCallback... callbacks) {
        get("Get_Friend_Info").api(MyApi.get().getFriends()).start(getCallback(callbacks));
    }

    /**
     * 粉丝列表
     */
    public void getFans(String userId, int pageNum, OnNetWorkCallback... callbacks) {
        get("Get_Fans_Info").api(MyApi.get().fans(userId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 获取关注列表
     */
    public void getFollow(String userId, int pageNum, OnNetWorkCallback... callbacks) {
        get("Get_Follow_Info").api(MyApi.get().follows(userId, pageNum, pageSize)).start(getCallback(callbacks));
    }

    /**
     * 关注用户
     *
     * @param followNum
     * @param callbacks
     */
    public void follow(String followNum, OnNetWorkCallback... callbacks) {
        get(FollowApis.Follow_User).api(MyApi.get().follow(new MyFollowRequest(followNum))).start(getCallback(callbacks));
    }

    /**
     * 取消关注用户
     *
     * @param followNum
     * @param callbacks
     */
    public void unFollow(String followNum, OnNetWorkCallback... callbacks) {
        get(FollowApis.Cancel_Follow_User).api(MyApi.get().unfollow(Integer.parseInt(followNum))).start(getCallback(callbacks));
    }
}
