/*
 * Holds AliPlayer instances under string names, with each added name also appended to a queue in
 * insertion order. Removing one player or all of them calls release() on each player before
 * dropping it from the map.
 */
package net.vellarex.club.live.utils;

import android.os.Handler;

import com.aliyun.player.AliPlayer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import net.kd.baselog.LogUtils;

public class LivePlaybackPlayManager {
    //按名称保存的播放器
    HashMap<String, AliPlayer> mListMap = new HashMap<>(10);
    private boolean mIsPagePause = false;

    //正在使用的播放器的id
    private String mCurrPlayer;
    //已添加的播放器名称
    private Queue<String> mQueueName = new LinkedList<>();
    private Handler mHandler = new Handler();

    public LivePlaybackPlayManager(){}

    public void addPlaybackPlayer(String name, AliPlayer player){
        // The log shows whether the name already had a player. A repeated name replaces the map
        // entry without releasing the old player, and the name is queued again.
        LogUtils.d(this, "addPlayer-name->" + name + ", " +(mListMap.get(name) != null) );
        mListMap.put(name, player);
        mQueueName.add(name);
    }

    /**
     * Releases the named player and removes its map entry; the queue name is kept.
     */
    public void onDestory(String name){
        // remove returns null for an unknown name, so nothing is released.
        onDestoryPlayer(mListMap.remove(name));
    }

    private void onDestoryPlayer(AliPlayer player){
        if (player != null){
            player.release();
        }
    }

    public void releaseAll(){
        for (AliPlayer value: mListMap.values()) {
            onDestoryPlayer(value);
        }
        // The map is cleared only after every player has been released; the name queue is left as
        // is.
        mListMap.clear();
    }

}
