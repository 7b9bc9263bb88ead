/*
 * Self-introduction section that reuses the title widget's setup but inflates its own layout. It
 * fixes the title to the self-introduction string and exposes setContent to fill the body text in
 * tv_content.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.appchamber.R;

/**
 * 个人介绍大View
 */
public class ChamberLeadershipProfileIntroductionView extends ChamberLeadershipProfileTitleView {

    public ChamberLeadershipProfileIntroductionView(Context context) {
        this(context, null);
    }

    public ChamberLeadershipProfileIntroductionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipProfileIntroductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_profile_introduction, this);
    }

    @Override
    public void initLayout() {
        // This override is reached from the base constructor through init, so it runs before this
        // class's own constructor body. The base setup runs first.
        super.initLayout();
        //标题
        setTitle(R.string.common_self_introduction);
    }

    /**
     * 设置内容
     */
    public ChamberLeadershipProfileIntroductionView setContent(String content) {
        // Each call overwrites the previous content. It returns this so calls can be chained after
        // construction.
        getHolder().$(R.id.tv_content).text(content);
        return this;
    }
}
