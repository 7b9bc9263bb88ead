/*
 * Switches a small widget between a count label and a state label. setNewFriendStates decides
 * which of the two is visible. The rest is the WidgetHolder setup with empty init hooks.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CommonNewFriendView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public CommonNewFriendView(Context context) {
        this(context, null);
    }

    public CommonNewFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNewFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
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

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_all_friend_new_friend, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 设置关注状态数量
     */
    public CommonNewFriendView setNewFriendStates(String states) {
        // After each call exactly one of the two views is visible. A value such as "3" shows
        // tv_count with that text and hides tv_states. A value that TextUtils.isNull reports as
        // empty hides tv_count and shows tv_states, and the text is still set on the hidden view.
        // The method returns this for chaining.
        getHolder().$(R.id.tv_count).visible(!TextUtils.isNull(states)).text(states);
        getHolder().$(R.id.tv_states).visible(TextUtils.isNull(states));
        return this;
    }
}
