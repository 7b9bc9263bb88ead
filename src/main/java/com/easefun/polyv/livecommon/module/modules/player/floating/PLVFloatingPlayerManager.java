/*
 * Process-wide singleton that tracks whether the floating player window is showing and queues work
 * that must wait until it closes. show marks it showing, and hide marks it closed and drains the
 * queue. clear does the same as hide and also forgets the saved tag and intent.
 */
package com.easefun.polyv.livecommon.module.modules.player.floating;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗播放的管理：记录悬浮窗所属的直播间（tag）和打开它的页面 intent，悬浮窗关闭后执行等待的任务
 */
public class PLVFloatingPlayerManager {
    private static final PLVFloatingPlayerManager INSTANCE = new PLVFloatingPlayerManager();

    private String tag;
    private Intent intent;
    private boolean isFloatingWindowShowing;
    private final List<Runnable> runOnClosed = new ArrayList<>();

    private PLVFloatingPlayerManager() {
    }

    public static PLVFloatingPlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * tag 格式：channelId_live 或 channelId_vid
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void saveIntent(Intent intent) {
        this.intent = intent;
    }

    public void show() {
        isFloatingWindowShowing = true;
    }

    public boolean isFloatingWindowShowing() {
        return isFloatingWindowShowing;
    }

    /**
     * 隐藏悬浮窗，等待悬浮窗关闭的任务依次执行
     */
    public void hide() {
        isFloatingWindowShowing = false;
        // Snapshots and empties the queue before running it, so a task that calls hide again does
        // not disturb this loop. Tasks queued while draining run at once, because the flag is
        // already false.
        List<Runnable> runnables = new ArrayList<>(runOnClosed);
        runOnClosed.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    /**
     * 悬浮窗没有显示时立即执行
     */
    public void runOnFloatingWindowClosed(Runnable runnable) {
        // Tasks run on the caller's thread, either now or later inside hide.
        if (!isFloatingWindowShowing) {
            runnable.run();
        } else {
            runOnClosed.add(runnable);
        }
    }

    public void clear() {
        hide();
        tag = null;
        intent = null;
    }
}
