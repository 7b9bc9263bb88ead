/*
 * Integer codes for the four Bossin environments, with a range check used to validate them.
 */
package net.kd.systembossin.data;

public class BossinEnvironments {
    /**
     * 正式环境
     */
    public static final int BOSSIN_PROD = 0;

    /**
     * 开发环境
     */
    public static final int BOSSIN_DEV = 1;

    /**
     * 测试环境
     */
    public static final int BOSSIN_TEST = 2;

    /**
     * 预发布环境
     */
    public static final int BOSSIN_PRE = 3;

    /**
     * 能否找到环境
     */
    public static boolean find(int environment){
        // Checks the contiguous range 0 to 3, so 4 returns false; a code added above BOSSIN_PRE
        // needs this bound moved.
        return environment <= BOSSIN_PRE && environment >= BOSSIN_PROD;
    }
}
