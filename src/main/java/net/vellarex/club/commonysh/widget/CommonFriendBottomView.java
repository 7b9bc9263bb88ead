/*
 * Ties a FrameLayout to the common_widget_friend_bottom layout through a WidgetHolder and adds no
 * behaviour of its own. The constructor obtains the holder and then runs the init hooks, and all
 * of those hooks are empty.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class CommonFriendBottomView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder;

    public CommonFriendBottomView(Context context) {
        this(context, null);
    }

    public CommonFriendBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here. mHolder is still null when getHolder runs, so
     * WidgetHolder.getHolder receives null and this view.
     */
    public CommonFriendBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // init ignores its argument, so passing attrs here only satisfies the Object parameter.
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
        return WidgetHolder.initRootView(R.layout.common_widget_friend_bottom, this);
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
}
