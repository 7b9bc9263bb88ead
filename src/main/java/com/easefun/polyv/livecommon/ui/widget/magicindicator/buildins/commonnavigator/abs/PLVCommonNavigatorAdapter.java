/*
 * Supplies the navigator with a count, one title per position and one indicator; the navigator
 * asks it again on every rebuild.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * 提供导航器的标题和指示条
 */
public abstract class PLVCommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * 返回 null 时该位置不显示标题
     */
    public abstract IPLVPagerTitleView getTitleView(Context context, int index);

    public abstract IPLVPagerIndicator getIndicator(Context context);
}
