/*
 * Notify event actions for content detail screens, each created by EventActionFactory.createNotify
 * from this interface and the field's name. The FF_ and Content_ pairs give the WeChat and poster
 * actions separate keys.
 */
package net.kd.servicebossinfirefly.event;

import net.kd.baseevent.util.EventActionFactory;

public interface FireFlyEvent {

    //微信好友
    String FF_Details_Wechat = EventActionFactory.createNotify(FireFlyEvent.class, "FF_Details_Wechat");
    //生成海报
    String FF_Details_Poster = EventActionFactory.createNotify(FireFlyEvent.class, "FF_Details_Poster");

    /**
     * Like the others, each string is built from its own field name, so every action stays
     * distinct within this class.
     */
    String FF_Recommend_Title = EventActionFactory.createNotify(FireFlyEvent.class, "FF_Recommend_Title");
    String FF_Detail_Lift = EventActionFactory.createNotify(FireFlyEvent.class, "FF_Detail_Lift");


    //微信好友
    String Content_Details_Wechat = EventActionFactory.createNotify(FireFlyEvent.class, "Content_Details_Wechat");
    //生成海报
    String Content_Details_Poster = EventActionFactory.createNotify(FireFlyEvent.class, "Content_Details_Poster");

}
