/*
 * Builds watching-focus model objects from a time in milliseconds and fills each one's formatted
 * time with DateUtils.formatHMS.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.factory;

import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusGroup;

import net.kd.baseutils.utils.DateUtils;

public class PLVWatchingFocusFactory {
    /**
     * Builds an empty group whose total duration is timeMillisecond; focuses are added to it
     * afterwards with putFocus. The value is narrowed to int only for formatting, while the stored
     * field keeps the full long.
     */
    public static PLVWatchingFocusGroup buildGroup(long timeMillisecond) {
        PLVWatchingFocusGroup group = new PLVWatchingFocusGroup();
        group.timeMillisecond = timeMillisecond;
        group.time = DateUtils.formatHMS((int) timeMillisecond);
        return group;
    }

    /**
     * index is left at 0 here; PLVWatchingFocusGroup.putFocus assigns the bean's real position
     * when it is added.
     */
    public static PLVWatchingFocusBean buildBean(long timeMillisecond, String text, String image) {
        PLVWatchingFocusBean bean = new PLVWatchingFocusBean();
        bean.timeMillisecond = timeMillisecond;
        bean.text = text;
        bean.image = image;
        bean.time = DateUtils.formatHMS((int) timeMillisecond);
        return bean;
    }
}
