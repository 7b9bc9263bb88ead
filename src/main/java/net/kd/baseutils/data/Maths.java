/*
 * Groups numeric constants: Chinese unit labels for thousand and ten thousand, the matching
 * multipliers 1000 and 10000, boundary values, and named integers from one to ten.
 */
package net.kd.baseutils.data;

/**
 * des:相关基本数据
 */
public interface Maths {

    interface Unit {
        /** 中文 - 千单位 */
        String Thousand                         = "千";
        /** 中文 - 万单位 */
        String Ten_Thousand                     = "万";
    }

    interface Multiple {
        /** 倍数 - 1000(1k) */
        int Thousand                            = 1000;
        /** 倍数 - 10000(1w) */
        int Ten_Thousand                        = 10000;
    }

    /**
     * Boundary values are 100000, 1000000 and 10000. Ten_Thousand equals Multiple.Ten_Thousand,
     * and the other two are 10 and 100 times that value.
     */
    interface Floor {
        /** 阶段 - 10万(1十万) **/
        int Hundred_Thousand                    = 100000;
        /** 阶段 - 100万(1百万) **/
        int Million                             = 1000000;
        /** 阶段 - 1万(1万) **/
        int Ten_Thousand                        = 10000;
    }

    /**
     * Plain integers 1 to 10, named in English.
     */
    interface Amount {
        int One                                 = 1;
        int Two                                 = 2;
        int Three                               = 3;
        int Four                                = 4;
        int Five                                = 5;
        int Six                                 = 6;
        int Seven                               = 7;
        int Eight                               = 8;
        int Nine                                = 9;
        int Ten                                 = 10;
    }

}
