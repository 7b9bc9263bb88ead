/*
 * Lists the chambers found on the map, shows a count with its number colored, and passes row taps
 * and the panel height to an OnChamberMapOrganizationListListener. setList hands the collection to
 * the CommonAdapter, whose rows are ChamberMapOrganizationItemView, builds the count text, then
 * posts a task that reports rl_root's height to the listener. onStart, onStop and setVisibility
 * share mStartTime to measure how long the list stays visible, and exposureLog sends that duration
 * and resets the timer to 0.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collection;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnChamberMapOrganizationListListener;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;

/**
 * 地图商协列表控件
 */
public class ChamberMapOrganizationListView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {

    private WidgetHolder mHolder = getHolder();
    /**
     * Start of the current visible stretch in epoch milliseconds, or 0 when nothing is being
     * timed.
     */
    private long mStartTime;

    public ChamberMapOrganizationListView(Context context) {
        this(context, null);
    }

    public ChamberMapOrganizationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMapOrganizationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_map_organization_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        // initLayout has to attach the CommonAdapter before initEvent enables its item listeners.
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_chamber_list)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(ChamberMapOrganizationItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        // Taps on items that are not ChamberOrganizationMapInfo, or taps while no listener is set,
        // are dropped.
        if (data instanceof ChamberOrganizationMapInfo) {
            if (mClickListener != null) {
                mClickListener.onClick((ChamberOrganizationMapInfo) data);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {

    }

    /**
     * Shared by row taps and the height report in setList; null until setListClickListener is
     * called, and both are then skipped.
     */
    private OnChamberMapOrganizationListListener mClickListener;

    public void onStart() {
        //记录开始时间
        if (this.getVisibility() == View.VISIBLE) {
            // Only times the list if it is visible at start; otherwise setVisibility starts the
            // timer when it is shown.
            mStartTime = System.currentTimeMillis();
        }
    }

    public void onStop() {
        //记录埋点
        if (this.getVisibility() == View.VISIBLE) {
            // Logs only while visible, since hiding the list already logged its stretch.
            exposureLog();
        }
    }

    /**
     * 监听控件显示和隐藏，用来记录控件的显示和隐藏
     */
    @Override
    public void setVisibility(int visibility) {
        //记录当前的启动时间
        int oldVisibility = this.getVisibility();
        // The old value is read before super.setVisibility at the end, so hidden to VISIBLE starts
        // timing and VISIBLE to GONE or INVISIBLE logs once; switching between GONE and INVISIBLE
        // or repeating a value changes nothing.
        if (visibility == View.VISIBLE && oldVisibility != visibility) {
            //开始时间
            mStartTime = System.currentTimeMillis();
        } else if ((View.GONE == visibility || View.INVISIBLE == visibility) && oldVisibility != View.INVISIBLE && oldVisibility != View.GONE) {
            // 执行记录埋点
            if (mStartTime != 0) {
                //当前记录已经显示过，需要记录
                exposureLog();
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Example: visible from 2,000 ms to 7,250 ms sends a duration of 5,250; mStartTime is then 0,
     * so a second hide without a new show does not log.
     */
    private void exposureLog() {
        //记录埋点时使用当前的时间戳减去控件开始展示的时间戳，获取到总时间
        long dTime = System.currentTimeMillis() - mStartTime;
        ChamberLogUtils.sendChamberMapOrganizationListViewExposureLog(ChamberMapOrganizationListView.this, dTime);
        //置空记录的时间戳
        mStartTime = 0;
    }

    /**
     * 商协点击事件监听器
     */
    public void setListClickListener(OnChamberMapOrganizationListListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * 设置列表数据
     */
    public void setList(Collection<ChamberOrganizationMapInfo> list) {
        getHolder().$(CommonAdapter.class)
                .setItems(list);
        // The count resource is formatted with the collection size, so list must not be null.
        String numStr = ResUtils.getString(R.string.chamber_organization_count, list.size());
        SpannableString spannableString = new SpannableString(numStr);
        // The span starts at index 4, so the formatted count text must place the number's first
        // digit at that index; with 12 items the digits "12" have length 2 and characters 4 to 6
        // are colored.
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), 4, 4 + String.valueOf(list.size()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getHolder().$(R.id.tv_chamber_count)
                .text(spannableString);
        // Posted so the heights are read later on the UI thread, after setItems has returned and
        // the new rows can be laid out.
        getHolder().$(R.id.rv_chamber_list).post(new Runnable() {
            @Override
            public void run() {
                LogUtils.d(this, getHolder().$(R.id.rv_chamber_list).height() + ", " + getHolder().$(R.id.rl_root).height());
                if (mClickListener != null) {
                    mClickListener.changeHeight(getHolder().$(R.id.rl_root).height());
                }
            }
        });
    }
}
