/*
 * Renders one entry in a list of friend channels. bindView sets the icon, the function title and
 * the description from an InterpersonalFriendChannelInfo, and picks which of two divider lines
 * shows depending on whether the entry is the last one.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendChannelInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalFriendChannelView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalFriendChannelInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return  WidgetHolder.initRootView(R.layout.interpersonal_widget_friend_channel,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extrasData) {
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

    public InterpersonalFriendChannelView(Context context) {
        this(context, null);
    }

    public InterpersonalFriendChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalFriendChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, InterpersonalFriendChannelInfo itemData) {
        // Both branches set both dividers, so a reused view never keeps another position's
        // divider. A middle row shows line1, and the last row shows line2.
        boolean isLast = itemData.isLast();
        if (!isLast) {
            getHolder().$(R.id.line1).visible(true);
            getHolder().$(R.id.line2).visible(false);
        } else {
            getHolder().$(R.id.line2).visible(true);
            // Here line1 is set to View.INVISIBLE directly on the View, so it is not drawn but
            // still takes its space in the layout.
            getHolder().f(R.id.line1, View.class).setVisibility(View.INVISIBLE);
        }
        getHolder().$(R.id.iv).image(itemData.getResource());
        getHolder().$(R.id.tv_function).text(itemData.getFunction());
        getHolder().$(R.id.tv_function_description).text(itemData.getFunctionDescription());
    }
}
