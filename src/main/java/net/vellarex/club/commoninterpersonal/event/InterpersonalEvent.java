/*
 * Defines three notify action strings, each made by EventActionFactory.createNotify from this
 * interface and a name; as interface fields they are public static final constants.
 */
package net.vellarex.club.commoninterpersonal.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * Describe:人脉订阅与发布
 */
public interface InterpersonalEvent {

    String Hide_New_Friend_Badge = EventActionFactory.createNotify(InterpersonalEvent.class, "Hide_New_Friend_Badge");
    String Click_Recommend_Member = EventActionFactory.createNotify(InterpersonalEvent.class, "Click_Recommend_Member");
    String Update_Friend_States = EventActionFactory.createNotify(InterpersonalEvent.class, "Update_Friend_States");
}
