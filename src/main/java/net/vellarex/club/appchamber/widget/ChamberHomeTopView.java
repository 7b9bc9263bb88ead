/*
 * Builds the chamber home top bar from its layout and passes taps on back, search and add to an
 * OnChamberHomeTopListener set by the host. The constructors end in init, which wires the click
 * listeners. showName and showWorkbench return this so the host can chain them. Theme state lives
 * in isOriTheme, which starts true, so the bar begins transparent with a white title and back
 * icon. Each switch method restyles the views only when the state actually changes.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnChamberHomeTopListener;

/**
 * Top bar of the chamber home page: back (outside the tab), title, workbench entry, search and
 * add. It follows the page's scroll between the original (transparent) and the white theme.
 */
public class ChamberHomeTopView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned by the field initializer, which Java runs after the FrameLayout constructor and
     * before init(attrs), so every later getHolder call hands this cached holder to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    private boolean isOriTheme = true;  //默认是原色主题
    private OnChamberHomeTopListener mListener;

    public ChamberHomeTopView(Context context) {
        this(context, null);
    }

    public ChamberHomeTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberHomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_home_top, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_back).listener(this);
        getHolder().$(R.id.iv_search).listener(this);
        getHolder().$(R.id.iv_add).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before setListener, or after it was given null, do nothing.
        if (mListener == null) return;
        int id = v.getId();
        if (R.id.iv_back == id) {
            mListener.onBack();
        } else if (R.id.iv_search == id) {
            mListener.onSearch();
        } else if (R.id.iv_add == id) {
            mListener.onAdd();
        }
    }

    public void setListener(OnChamberHomeTopListener listener) {
        mListener = listener;
    }

    /**
     * On the tab the title stands at the left; opened as a page, a back arrow stands there instead.
     */
    public ChamberHomeTopView showName(boolean isShow) {
        getHolder().$(R.id.tv_name).visible(isShow);
        // Title and back arrow are always toggled opposite, so exactly one of them shows:
        // showName(true) shows tv_name and hides iv_back.
        getHolder().$(R.id.iv_back).visible(!isShow);
        return this;
    }

    /**
     * 工作台入口，只对有权限的用户显示
     */
    public ChamberHomeTopView showWorkbench(boolean isShow) {
        getHolder().$(R.id.ll_workbench).visible(isShow);
        return this;
    }

    /**
     * 主题切换-切换至白色主题
     */
    public void switchToWhiteTheme() {
        // The guard makes repeated calls cheap, for example while scrolling: the first call
        // restyles, and later ones return at once until switchToOriTheme flips the flag back.
        if (!isOriTheme) return;
        isOriTheme = false;
        getHolder().$(R.id.ll_top).bg(R.color.white_FFFFFF);
        getHolder().$(R.id.tv_name).textColorRes(R.color.text_1);
        getHolder().$(R.id.iv_back).image(R.drawable.common_ic_back);
    }

    /**
     * 主题切换-切换至原色
     */
    public void switchToOriTheme() {
        if (isOriTheme) return;
        isOriTheme = true;
        getHolder().$(R.id.ll_top).bg(R.color.transparent);
        getHolder().$(R.id.tv_name).textColorRes(R.color.white_FFFFFF);
        getHolder().$(R.id.iv_back).image(R.drawable.ic_white_back);
    }
}
