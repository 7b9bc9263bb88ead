/*
 * Decides whether a NEW badge shows: only the exact string "1" means not new, while values that
 * TextUtils.isNull flags, and any other value, count as new.
 */
package net.vellarex.club.commonysh.utils;

/**
 * 说明:商会活动工具类
 */
public class ChamberActivityUtils {

    //判断是否显示NEW
    public static boolean isNewActivity(String newData){
        if (TextUtils.isNull(newData)){//为空默认最新
            return true;
        }else if ("1".equals(newData)){//不是最新数据
            return false;
        }else {//默认最新
            return true;
        }
    }
}
