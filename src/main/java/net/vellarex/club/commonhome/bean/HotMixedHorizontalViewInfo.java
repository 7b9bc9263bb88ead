/*
 * Adds a showMore flag, false by default, to the inherited mixed horizontal view data, read with
 * isShowMore and set with setShowMore.
 */
package net.vellarex.club.commonhome.bean;

import net.kd.functionwidget.mixed.bean.MixedHorizontalViewInfo;

public class HotMixedHorizontalViewInfo extends MixedHorizontalViewInfo {
    private boolean isShowMore;

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
