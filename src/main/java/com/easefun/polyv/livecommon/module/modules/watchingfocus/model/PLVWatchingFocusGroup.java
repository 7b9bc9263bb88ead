/*
 * Holds the total duration of a recording together with its ordered list of focus points, and
 * numbers each point as it is added.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看焦点数据组
 */
public class PLVWatchingFocusGroup {
    // 总时长毫秒
    public long timeMillisecond;
    // 总时长时分秒格式化
    public String time;
    public String timeFormat;
    // 焦点数据集合
    private List<PLVWatchingFocusBean> focusBeans = new ArrayList<>();

    @Override
    public String toString() {
        return "PLVWatchingFocusGroup{" +
                "timeMillisecond=" + timeMillisecond +
                ", time='" + time + '\'' +
                ", timeFormat='" + timeFormat + '\'' +
                ", focusBeans=" + focusBeans +
                '}';
    }

    /**
     * index records the bean's position in the list: the first bean gets 0 and the next gets 1.
     * Adding the same bean twice stores it twice and leaves it with the later index.
     */
    public void putFocus(PLVWatchingFocusBean focusBean) {
        focusBean.index = focusBeans.size();
        focusBeans.add(focusBean);
    }

    /**
     * Returns the live list, not a copy. Beans added through it skip the index assignment done in
     * putFocus.
     */
    public List<PLVWatchingFocusBean> getFocuses() {
        return focusBeans;
    }
}
