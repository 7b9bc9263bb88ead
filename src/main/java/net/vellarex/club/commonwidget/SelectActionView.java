/*
 * A panel of action rows (top, bottom, view image, AI draw) that forwards each row's click to a
 * single OnSelectActionListener. init calls initData, initLayout and initEvent in that order, and
 * only initEvent does any work: it registers this view as the click listener on all four rows. The
 * view-image and AI-draw rows can be shown or hidden together with their divider lines, and
 * setText sets the labels of the top and bottom rows.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;

public class SelectActionView extends RelativeLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    private OnSelectActionListener onSelectActionListener;
    /**
     * Assigned after the RelativeLayout constructor and before init runs, so initEvent can use
     * mHolder directly.
     */
    private final WidgetHolder mHolder = getHolder();

    public SelectActionView(Context context) {
        super(context);
        init(null);
    }

    public SelectActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SelectActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.widget_select_media_type, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initData();
        initLayout();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.tv_top).listener(this);
        mHolder.$(R.id.tv_bottom).listener(this);
        mHolder.$(R.id.tv_view_image).listener(this);
        mHolder.$(R.id.tv_ai).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one listener method. With no listener set the click is dropped, and
        // any other id is ignored.
        if (v.getId() == R.id.tv_top) {
            if (onSelectActionListener != null) {
                onSelectActionListener.onTopClick();
            }
        } else if (v.getId() == R.id.tv_bottom) {
            if (onSelectActionListener != null) {
                onSelectActionListener.onBottonClick();
            }
        } else if (v.getId() == R.id.tv_view_image) {
            if (onSelectActionListener != null) {
                onSelectActionListener.onViewImage();
            }
        } else if (v.getId() == R.id.tv_ai) {
            if (onSelectActionListener != null) {
                onSelectActionListener.onAiDraw();
            }
        }
    }

    /**
     * The text is applied even when the row is hidden, and the v_line divider follows the same
     * visibility.
     */
    public void showViewImageStatus(boolean isShow, String txt) {
        getHolder().<CommonHolder>$(R.id.tv_view_image)
                .visible(isShow).text(txt);
        getHolder().<CommonHolder>$(R.id.v_line)
                .visible(isShow);
    }
    public void showAiDrawStatus(boolean isShow) {
        getHolder().<CommonHolder>$(R.id.tv_ai)
                .visible(isShow);
        // The line_ai divider is shown and hidden together with the AI draw row.
        getHolder().<CommonHolder>$(R.id.line_ai)
                .visible(isShow);
    }

    /**
     * Returns this so calls can be chained.
     */
    public SelectActionView setText(String topText, String bottomText) {
        mHolder.<CommonHolder>$(R.id.tv_top).text(topText);
        mHolder.<CommonHolder>$(R.id.tv_bottom).text(bottomText);
        return this;
    }

    /**
     * Replaces any earlier listener; passing null stops all click forwarding.
     */
    public void setOnSelectActionListener(OnSelectActionListener actionListener) {
        onSelectActionListener = actionListener;
    }

}
