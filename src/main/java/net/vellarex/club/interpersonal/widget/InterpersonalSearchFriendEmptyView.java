/*
 * Provides the empty-result view for a friend search, whose content comes entirely from its layout
 * resource.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

/**
 * <b>描述</b>：搜索好友的空视图
 * <p>
 */
public class InterpersonalSearchFriendEmptyView extends RelativeLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public InterpersonalSearchFriendEmptyView(@NonNull Context context) {
        super(context);
        // None of these constructors call init; they only fetch and store the holder, and the init
        // steps are empty anyway.
        mHolder = getHolder();
    }

    public InterpersonalSearchFriendEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
    }

    public InterpersonalSearchFriendEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The layout resource for the empty state, attached to this view through the holder.
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_friend_empty, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
