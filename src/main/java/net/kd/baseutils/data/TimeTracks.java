package net.kd.baseutils.data;

/**
 * des:时间打点相关规则
 */
public interface TimeTracks {

    /**
     * Values for TimeTrackConfig.registerRule.
     */
    interface RegisterRule {
        /** 注销规则 - 手动注销 */
        int Un_Register_By_User = 0;
        /** 注销规则 - 记录后立刻注销 */
        int Un_Register_After_Record = 1;
    }


    /**
     * Values for TimeTrackConfig.recordRule; the repeat rule is 0, which is the field default.
     */
    interface RecordRule {
        /** 记录规则 - 仅允许记录一次 */
        int Record_Point_Only_One = 1;
        /** 记录规则 - 允许多次记录 */
        int Repeat_Record_Point = 0;
    }

}
