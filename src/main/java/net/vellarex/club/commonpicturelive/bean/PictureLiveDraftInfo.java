/*
 * Holds draft form values (title, introduction, administrator, activity, flags and chosen activity
 * id) as public fields; Serializable lets it be passed between screens.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;

public class PictureLiveDraftInfo implements Serializable{
    public String title;
    public String introducte;
    public String administrator;
    public String activity;
    public boolean select;
    /**
     * 是否是主办方
     */
    public boolean organizer;
    /**
     * 选择的活动ID，Center_Ckey
     */
    public String activityId;
}
