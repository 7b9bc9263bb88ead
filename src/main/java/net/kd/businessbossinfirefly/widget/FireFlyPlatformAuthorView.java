/*
 * Shows the row with the platform mark, author name and publish time that appears under firefly
 * articles. It keeps no data of its own: each setter writes straight to a child view through the
 * holder and returns this view, so calls can be chained. Construction runs init, which sets
 * horizontal orientation.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;

/**
 * 文章的发布平台：平台标识、作者与发布时间
 */
public class FireFlyPlatformAuthorView extends LinearLayout implements IWidget<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    public FireFlyPlatformAuthorView(Context context) {
        this(context, null);
    }

    public FireFlyPlatformAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyPlatformAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_platform_author, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Callers pass an empty string instead of null when there is no author.
     */
    public FireFlyPlatformAuthorView setName(String name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    /**
     * Takes already formatted text, normally the output of the shared relative-time formatter.
     */
    public FireFlyPlatformAuthorView setTime(String time) {
        getHolder().$(R.id.tv_time).text(time);
        return this;
    }

    /**
     * Only the two text colours change; the platform mark is left untouched.
     */
    public FireFlyPlatformAuthorView setViewColor(int nameColor, int timeColor) {
        getHolder().$(R.id.tv_name).textColor(nameColor);
        getHolder().$(R.id.tv_time).textColor(timeColor);
        return this;
    }

    /**
     * 隐藏平台标识，只留作者与时间
     */
    public FireFlyPlatformAuthorView setViewGone() {
        // Only the platform image changes; the name and time keep their state.
        getHolder().$(R.id.iv_platform).visible(false);
        return this;
    }
}
