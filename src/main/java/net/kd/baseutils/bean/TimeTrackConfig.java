/*
 * Holds two rule codes from TimeTracks. The constructor defaults to repeated recording (0) and
 * manual unregistering (0).
 */
package net.kd.baseutils.bean;

import net.kd.baseutils.data.TimeTracks;

/**
 * des:打点耗时配置
 */
public class TimeTrackConfig {
    /* 打点记录规则 @TimeTracks.RecordRule */
    public int recordRule;
    /* 打点注销规则 @TimeTracks.RegisterRule */
    public int registerRule;

    public TimeTrackConfig() {
        recordRule = TimeTracks.RecordRule.Repeat_Record_Point;
        registerRule = TimeTracks.RegisterRule.Un_Register_By_User;
    }

}
