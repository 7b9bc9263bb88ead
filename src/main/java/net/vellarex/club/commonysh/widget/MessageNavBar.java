/*
 * A navigation bar showing a my-message label with an optional unread count, and a more icon whose
 * click is forwarded to an OnMessageMoreListener. The constructor obtains the holder, then init
 * runs initLayout, initData and initEvent in that order, so the icon's click listener is set
 * during construction.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnMessageMoreListener;

public class MessageNavBar extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;

    public MessageNavBar(Context context) {
        this(context, null);
    }

    public MessageNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //持有holder对象
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_nav_bar, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_more).listener(this);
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
    public void onClick(View v) {
        if (R.id.iv_more == v.getId()) {
            // With no listener set, the click is dropped.
            if (null != mOnMessageMoreListener) {
                mOnMessageMoreListener.onMoreListener();
            }
        }
    }

    /**
     * Exposes the more icon so callers can change its image or state directly.
     */
    public ImageView getImageView() {
        return getHolder().f(R.id.iv_more, ImageView.class);
    }

    public void setMessageCount(int count) {
        // For example, 5 shows the label plus " (5)", 150 shows " (99+)", and zero or a negative
        // count shows the bare label.
        if (count > 0) {
            getHolder().$(R.id.tv_message_count).text(new StringBuilder()
                    .append(ResUtils.getString(R.string.common_my_message))
                    .append(count > 99 ? " (99+)" : " (" + count + ")").toString());
        } else {
            getHolder().$(R.id.tv_message_count).text(ResUtils.getString(R.string.common_my_message));
        }
    }

    private OnMessageMoreListener mOnMessageMoreListener;
    public void setOnMessageMoreListener(OnMessageMoreListener listener) {
        mOnMessageMoreListener = listener;
    }
}
