/*
 * Defines notify action strings, each built by EventActionFactory from this interface and a name,
 * used to post and match live playback events.
 */
package net.vellarex.club.commonlive.event;

import net.kd.baseevent.util.EventActionFactory;

public interface LiveEvents {
    /** 打开直播回放合辑 */
    String Open_Compilation_Dialog = EventActionFactory.createNotify(LiveEvents.class, "Open_Compilation_Dialog");
    /** 跳转直播和回放tab页面，0：直播；1：回放,2：合辑 */
    String Skip_Live_Playback_Tab = EventActionFactory.createNotify(LiveEvents.class, "Skip_Live_Playback_Tab");
    /** 直播回放中，关注页面，点击room列表中的item（可跳转到直播），跳转到直播页面，直播页面区分位置event */
    String Follow_Live_List_Chamber = EventActionFactory.createNotify(LiveEvents.class, "Follow_Live_List_Chamber");
}
