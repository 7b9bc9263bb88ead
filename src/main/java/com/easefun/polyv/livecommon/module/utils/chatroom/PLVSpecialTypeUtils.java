/*
 * Checks whether a user id belongs to the logged-in socket user and reads the viewer id from a
 * live room data manager's config. A null manager or null user counts as not self and gives an
 * empty id.
 */
package com.easefun.polyv.livecommon.module.utils.chatroom;

import com.easefun.polyv.livecommon.module.data.IPLVLiveRoomDataManager;
import com.plv.livescenes.socket.PLVSocketWrapper;

/**
 * Description :特殊类型的工具类
 */
public class PLVSpecialTypeUtils {

    /**
     * 判断 userId 是否是自己
     */
    public static boolean isMySelf(String userId) {
        // A null id is never self. Otherwise it must exactly equal the user id from
        // PLVSocketWrapper's login info.
        if (userId == null || !userId.equals(PLVSocketWrapper.getInstance().getLoginVO().getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * 判断用户是自己
     */
    public static boolean isMySelf(IPLVLiveRoomDataManager liveRoomDataManager) {
        if (liveRoomDataManager == null || liveRoomDataManager.getConfig().getUser() == null) {
            return false;
        }
        return isMySelf(liveRoomDataManager.getConfig().getUser().getViewerId());
    }

    /**
     * 获取用户 id
     *
     * @param liveRoomDataManager .
     * @return .
     */
    public static String getUserId(IPLVLiveRoomDataManager liveRoomDataManager) {
        if (liveRoomDataManager == null || liveRoomDataManager.getConfig().getUser() == null) {
            // Gives an empty string rather than null when no manager or user is present.
            return "";
        } else {
            return liveRoomDataManager.getConfig().getUser().getViewerId();
        }
    }
}
