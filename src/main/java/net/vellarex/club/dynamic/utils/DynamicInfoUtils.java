/*
 * Wraps each OfficialAccountFollowSearchBean in a new CommonOfficialInfo through setOfficialBean,
 * keeping the input order.
 */
package net.vellarex.club.dynamic.utils;

import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonofficialaccount.bean.OfficialAccountFollowSearchBean;
import net.vellarex.club.dynamic.bean.CommonOfficialInfo;

/**
 * 描述：动态对象处理类
 */
public class DynamicInfoUtils {
    /**
     * 描述：转换对象
     */
    public static final List<CommonOfficialInfo> transformsOfficialInfoList(List<OfficialAccountFollowSearchBean> data){
        // A null input gives an empty, mutable list instead of null, so callers can iterate the
        // result without a check. An empty input also gives an empty list.
        if (null == data){
            return new ArrayList<>();
        }
        List<CommonOfficialInfo> result = new ArrayList<>();
        CommonOfficialInfo info = null;
        for (OfficialAccountFollowSearchBean d : data){
            info = new CommonOfficialInfo();
            info.setOfficialBean(d);
            result.add(info);
        }
        return result;
    }
}
