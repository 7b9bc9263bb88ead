/*
 * Keeps one LivePlaybackPlayManager per room id in a single shared instance. A manager must be
 * created for a room before players can be added to it. Releasing a room releases all of its
 * players and forgets the manager.
 */
package net.vellarex.club.live.utils;

import com.aliyun.player.AliPlayer;

import java.util.HashMap;

/**
 * 回放播放器管理器，按 key 隔离
 **/

public class LivePlayerManager {
    private static LivePlayerManager mManager;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static LivePlayerManager getInstance() {
        if (null == mManager) {
            mManager = new LivePlayerManager();
        }
        return mManager;
    }

    private HashMap<String, LivePlaybackPlayManager> mManagerMap = new HashMap<>();

    private LivePlayerManager() {
    }

    /**
     * 创建播放器管理器
     */
    public void createManager(String roomId) {
        LivePlaybackPlayManager manager = new LivePlaybackPlayManager();
        // A room id that already exists gets a new manager, and the old one is replaced without
        // releasing its players.
        mManagerMap.put(roomId, manager);
    }


    /**
     * 向已创建的管理器添加回放播放器
     */
    public void addPlaybackPlayer(String roomId, String roomName, AliPlayer player) {
        // Players for a room with no manager are ignored and not released here.
        if (!mManagerMap.containsKey(roomId)) return;
        mManagerMap.get(roomId).addPlaybackPlayer(roomName, player);
    }


    /**
     * 释放播放器管理器
     */
    public void releaseManager(String roomId) {
        if (mManagerMap.containsKey(roomId)) {
            // All players are released before the entry is removed, so none stay referenced
            // afterwards.
            mManagerMap.get(roomId).releaseAll();
            mManagerMap.remove(roomId);
        }
    }
}
