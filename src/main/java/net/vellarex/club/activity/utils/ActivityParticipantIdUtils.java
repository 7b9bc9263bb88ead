package net.vellarex.club.activity.utils;

/**
 * The counter is process-wide static state and is guarded by the class lock.
 */
public class ActivityParticipantIdUtils {
    private static int index = 0;

    /**
     * 生成递增的编号
     *
     * @return ID 编号
     */
    public static synchronized String getId() {
        index++;
        // Always prefixes "000" with no padding, so the 1st id is "0001" and the 10th is "00010".
        return "000" + index;
    }
}
