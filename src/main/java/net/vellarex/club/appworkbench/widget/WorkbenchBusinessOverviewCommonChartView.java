/*
 * Shows one business dashboard module as a list of summary rows, a strip of three growth rates, a
 * multi-line chart and a day picker bounded by a start and end date. setData stores the module
 * data and maps its type string to a module code. getInfoList then builds the rows, and
 * setLineChartData rebuilds the shared chart model and legend labels, after which setTotalNum
 * fills the rate strip from the first row. Row taps reselect a row and show its rates, eye icon
 * taps flip one chart line's isShow flag and redraw, and the arrows move mCurrentDate one day and
 * report it. setDate must run before the arrows are used and setData before other taps, because
 * onClick reads the fields they set.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonworkbench.bean.WorkBenchDashBoardOverviewCommonInfo;
import net.vellarex.club.commonworkbench.bean.WorkBenchDashBoardOverviewCommonListInfo;
import net.vellarex.club.commonworkbench.bean.WorkbenchBusinessOverviewChamberInfo;
import net.vellarex.club.commonworkbench.listeners.SelectDateListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.charts.LineChartView;
import net.vellarex.club.commonysh.widget.charts.bean.LineChartViewInfo;
import net.vellarex.club.commonysh.widget.charts.bean.LineInfo;
import net.vellarex.club.commonysh.widget.charts.bean.LineNodeInfo;

/**
 * 商务看板：折线图通用布局
 */
public class WorkbenchBusinessOverviewCommonChartView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {

    /**
     * Java runs field initializers before the constructor body, so this is assigned before the
     * constructor calls init and the layout is inflated through the holder.
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Rows shown by the list adapter. setData clears and refills this same instance and hands it
     * to the adapter. Each row's rate list holds yesterday, last week and last month growth, in
     * that order.
     */
    private List<WorkbenchBusinessOverviewChamberInfo> mListInfo = new ArrayList<>();
    private LineChartView mLineChartView;
    /**
     * Chart model shared by setLineChartData and the eye toggles. Each line's index in
     * lineInfoLists follows the order of the types array used to build it, and onClick addresses
     * lines only by that index.
     */
    LineChartViewInfo mLineChartViewInfo = new LineChartViewInfo();
    /**
     * Module data from the last setData call. Its type string picks the branches in onClick and
     * onClickItemView.
     */
    private WorkBenchDashBoardOverviewCommonListInfo mInfo;
    private SelectDateListener mSelectDateListener;
    /**
     * mCurrentDate moves between mStartDate and mEndDate through the arrows. All three stay null
     * until setDate runs.
     */
    private String mStartDate;
    private String mEndDate;
    private String mCurrentDate;
    /**
     * Passed as the first argument of every click log call.
     */
    private String mCkey;


    /**
     * 折线图控件显隐性
     */
    private boolean mIsPageViewOpen = true;
    /**
     * Each flag records whether its legend line is shown. setShowChart sets all four, and each eye
     * icon tap inverts one.
     */
    private boolean mIsLikesCountOpen = true;
    private boolean mIsCommentCountOpen = true;
    private boolean mIsForwardsCountOpen = true;

    /**
     * 折线图颜色
     */
    private int color1 = ResUtils.getColor(R.color.theme_main);
    /**
     * Resolved once at construction. getInfoList passes subsets of these to setLineChartData, and
     * color1 is always the first line's colour.
     */
    private int color2 = ResUtils.getColor(R.color.purple_BE09F9);
    private int color3 = ResUtils.getColor(R.color.green_19E195);
    private int color4 = ResUtils.getColor(R.color.blue_09A4F9);

    public WorkbenchBusinessOverviewCommonChartView(Context context) {
        this(context, null);
    }

    public WorkbenchBusinessOverviewCommonChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs once per instance. init receives attrs
     * but does not read them.
     */
    public WorkbenchBusinessOverviewCommonChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Inflates the module layout into this RelativeLayout through WidgetHolder.
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_overview_common_chart, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // Order matters here. initLayout attaches the adapter and fetches mLineChartView before
        // initEvent registers listeners on that adapter and on the icons.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Row views in the list come from WorkbenchBusinessOverviewCommonChartItemView through the
        // holder's CommonAdapter.
        getHolder().$(R.id.rv)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(WorkbenchBusinessOverviewCommonChartItemView.class);
        // Kept in a field because setLineChartData and every eye toggle redraw the chart through
        // it.
        mLineChartView = mHolder.f(R.id.lc_view, LineChartView.class);
    }

    @Override
    public void initEvent() {
        // This view implements OnAdapterListener, and its onClickItemView handles row taps.
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
        // The four legend eye icons and both date arrows all route to onClick below.
        getHolder().$(R.id.iv_page_view)
                .listener(WorkbenchBusinessOverviewCommonChartView.this);
        getHolder().$(R.id.iv_likes_count)
                .listener(WorkbenchBusinessOverviewCommonChartView.this);
        getHolder().$(R.id.iv_comment_count)
                .listener(WorkbenchBusinessOverviewCommonChartView.this);
        getHolder().$(R.id.iv_forwards_count)
                .listener(WorkbenchBusinessOverviewCommonChartView.this);
        mHolder.$(R.id.iv_date_back).listener(this);
        mHolder.$(R.id.iv_date_front).listener(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_page_view == v.getId()) {

            mIsPageViewOpen = !mIsPageViewOpen;
            getHolder().$(R.id.iv_page_view).image(mIsPageViewOpen ? R.drawable.common_ic_eye_open : R.drawable.common_ic_eye_close);

            switch (mInfo.getType()) {
                case "Dash_Board_Article_Overview":
                    WorkBenchLogUtils.sendT089ClickLog(mCkey, "1");
                case "Dash_Board_Activity_Overview":
                    WorkBenchLogUtils.sendT091ClickLog(mCkey, "1");
                case "Dash_Board_Album_Overview":
                    WorkBenchLogUtils.sendT093ClickLog(mCkey, "1");
                    break;
                case "Dash_Board_Festival_Poster_Overview":
                    break;
                default:
                    return;
            }
            WorkBenchLogUtils.sendT095ClickLog(mCkey, "1");

            // Index 0 comes from the first entry of the types array, which is the visited series
            // for every module that reaches this point.
            mLineChartViewInfo.lineInfoLists.get(0).isShow = mIsPageViewOpen;
            mLineChartView.refresh(mLineChartViewInfo);
        } else if (R.id.iv_likes_count == v.getId()) {
            // Only the article and album modules build a liked line, at index 1 of both type
            // arrays {0,1,2,7} and {0,1,7,5}. Other types return after the icon swap.
            mIsLikesCountOpen = !mIsLikesCountOpen;
            getHolder().$(R.id.iv_likes_count).image(mIsLikesCountOpen ? R.drawable.common_ic_eye_open : R.drawable.common_ic_eye_close);

            switch (mInfo.getType()) {
                case "Dash_Board_Article_Overview":
                    WorkBenchLogUtils.sendT089ClickLog(mCkey, "2");
                case "Dash_Board_Album_Overview":
                    WorkBenchLogUtils.sendT093ClickLog(mCkey, "2");
                    break;
                default:
                    return;
            }
            mLineChartViewInfo.lineInfoLists.get(1).isShow = mIsLikesCountOpen;
            mLineChartView.refresh(mLineChartViewInfo);
        } else if (R.id.iv_comment_count == v.getId()) {
            // The comment eye drives a different line for each module. Article index 2 is
            // commented and album index 2 is shared, and both are handled inside the switch.
            // Activity and festival poster leave the switch and reach index 1, which is applied in
            // {0,4,7} and shared in {0,7}.
            mIsCommentCountOpen = !mIsCommentCountOpen;
            getHolder().$(R.id.iv_comment_count).image(mIsCommentCountOpen ? R.drawable.common_ic_eye_open : R.drawable.common_ic_eye_close);

            switch (mInfo.getType()) {
                case "Dash_Board_Activity_Overview":
                    WorkBenchLogUtils.sendT091ClickLog(mCkey, "2");
                    break;
                case "Dash_Board_Article_Overview":
                    WorkBenchLogUtils.sendT089ClickLog(mCkey, "3");
                case "Dash_Board_Album_Overview":
                    WorkBenchLogUtils.sendT093ClickLog(mCkey, "3");
                    mLineChartViewInfo.lineInfoLists.get(2).isShow = mIsCommentCountOpen;
                    mLineChartView.refresh(mLineChartViewInfo);
                    return;
                case "Dash_Board_Festival_Poster_Overview":
                    break;
                default:
                    return;
            }
            mLineChartViewInfo.lineInfoLists.get(1).isShow = mIsCommentCountOpen;
            mLineChartView.refresh(mLineChartViewInfo);
        } else if (R.id.iv_forwards_count == v.getId()) {
            // Forwards eye: activity maps to index 2 (shared), article to index 3 (shared), album
            // to index 3 (downloaded) and festival poster to index 1 (shared).
            mIsForwardsCountOpen = !mIsForwardsCountOpen;
            getHolder().$(R.id.iv_forwards_count).image(mIsForwardsCountOpen ? R.drawable.common_ic_eye_open : R.drawable.common_ic_eye_close);


            switch (mInfo.getType()) {
                case "Dash_Board_Activity_Overview":
                    WorkBenchLogUtils.sendT091ClickLog(mCkey, "3");
                    mLineChartViewInfo.lineInfoLists.get(2).isShow = mIsForwardsCountOpen;
                    mLineChartView.refresh(mLineChartViewInfo);

                    return;
                case "Dash_Board_Article_Overview":
                    WorkBenchLogUtils.sendT089ClickLog(mCkey, "4");
                case "Dash_Board_Album_Overview":
                    WorkBenchLogUtils.sendT093ClickLog(mCkey, "4");
                    mLineChartViewInfo.lineInfoLists.get(3).isShow = mIsForwardsCountOpen;
                    mLineChartView.refresh(mLineChartViewInfo);
                    break;
                case "Dash_Board_Festival_Poster_Overview":
                    WorkBenchLogUtils.sendT095ClickLog(mCkey, "2");
                    mLineChartViewInfo.lineInfoLists.get(1).isShow = mIsForwardsCountOpen;
                    mLineChartView.refresh(mLineChartViewInfo);
                default:
                    return;

            }

        } else if (R.id.iv_date_back == v.getId()) {
            // The back arrow acts only when TimeUtils.compareDate(mStartDate, mCurrentDate) holds,
            // and it then steps the day with getLastDay. The back icon turns grey when the day
            // equals mStartDate and the front icon turns grey when it equals mEndDate; otherwise
            // both are black.
            if (TimeUtils.compareDate(mStartDate, mCurrentDate)) {
                mCurrentDate = TimeUtils.getLastDay(mCurrentDate);
                mHolder.$(R.id.tv_time).text(mCurrentDate);
                if (mCurrentDate.equals(mStartDate)) {
                    mHolder.$(R.id.iv_date_back).image(R.drawable.common_ic_grey_date_back);
                } else {
                    mHolder.$(R.id.iv_date_back).image(R.drawable.common_ic_black_date_back);
                }
                if (mCurrentDate.equals(mEndDate)) {
                    mHolder.$(R.id.iv_date_front).image(R.drawable.common_ic_grey_date_front);
                } else {
                    mHolder.$(R.id.iv_date_front).image(R.drawable.common_ic_black_date_front);
                }
                // The listener always gets mStartDate first and the newly shown day second.
                if (null != mSelectDateListener) {
                    mSelectDateListener.select(mStartDate, mCurrentDate);
                }

                // mInfo stays null until setData runs, and the log needs its type.
                if (null == mInfo) return;
                WorkBenchLogUtils.sendT087ClickLog(mCkey, mInfo.getType());
            }
        } else if (R.id.iv_date_front == v.getId()) {
            // Mirror of the back arrow: it acts only when compareDate(mCurrentDate, mEndDate)
            // holds, steps with getTomorrowDay and recolours both icons the same way.
            if (TimeUtils.compareDate(mCurrentDate, mEndDate)) {
                mCurrentDate = TimeUtils.getTomorrowDay(mCurrentDate);
                mHolder.$(R.id.tv_time).text(mCurrentDate);
                if (mCurrentDate.equals(mStartDate)) {
                    mHolder.$(R.id.iv_date_back).image(R.drawable.common_ic_grey_date_back);
                } else {
                    mHolder.$(R.id.iv_date_back).image(R.drawable.common_ic_black_date_back);
                }
                if (mCurrentDate.equals(mEndDate)) {
                    mHolder.$(R.id.iv_date_front).image(R.drawable.common_ic_grey_date_front);
                } else {
                    mHolder.$(R.id.iv_date_front).image(R.drawable.common_ic_black_date_front);
                }
                if (null != mSelectDateListener) {
                    mSelectDateListener.select(mStartDate, mCurrentDate);
                }

                if (null == mInfo) return;
                WorkBenchLogUtils.sendT087ClickLog(mCkey, mInfo.getType());
            }
        }
    }

    /**
     * 点击事件的接口
     */
    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        // Only row objects of this type react. Other item kinds are ignored.
        if (item instanceof WorkbenchBusinessOverviewChamberInfo) {
            WorkbenchBusinessOverviewChamberInfo info = (WorkbenchBusinessOverviewChamberInfo) item;

            // Clears every row's flag so that only the tapped row stays selected after the redraw.
            if (mListInfo != null && mListInfo.size() > 0) {
                for (WorkbenchBusinessOverviewChamberInfo info1 : mListInfo) {
                    info1.setSelect(false);
                }
            }

            // The tapped item is the row object itself, so setting its flag marks it before
            // notifyDataSetChanged redraws the list.
            info.setSelect(true);

            //更新RecyclerView数据，实现item样式选中功能
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();

            if (mListInfo != null && mListInfo.size() > 0) {
                // Rate indexes 0, 1 and 2 are yesterday, last week and last month, in the order
                // getInfoList builds them. For example, tapping the likes row of an article module
                // shows its three liked rates. position must match the index in mListInfo.
                setTotalNum(mListInfo.get(position).getRate().get(0), mListInfo.get(position).getRate().get(1), mListInfo.get(position).getRate().get(2));
            }

            // Logs use a 1-based position, so a tap on the first row sends "1".
            String position1 = (position + 1) + "";

            switch (mInfo.getType()) {
                case "Dash_Board_Festival_Poster_Overview":
                    WorkBenchLogUtils.sendT094ClickLog(mCkey, position1);
                    break;
                case "Dash_Board_Article_Overview":
                    WorkBenchLogUtils.sendT088ClickLog(mCkey, position1);
                    break;
                case "Dash_Board_Album_Overview":
                    WorkBenchLogUtils.sendT092ClickLog(mCkey, position1);
                    break;
                case "Dash_Board_Activity_Overview":
                    WorkBenchLogUtils.sendT090ClickLog(mCkey, position1);
                    break;
                case "Dash_Board_Demand_Overview":
                    WorkBenchLogUtils.sendT097ClickLog(mCkey, position1);
                    break;
                case "Dash_Board_Dynamic_Overview":
                    WorkBenchLogUtils.sendT096ClickLog(mCkey, position1);
                    break;
                default:
                    return;
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View view, Object adapter, View listView) {

    }

    /**
     * @fun 公用api（header标题、折线图）
     */
    public WorkbenchBusinessOverviewCommonChartView setTitle(String title) {
        // Returns this so calls can be chained, like the other setters below.
        getHolder().$(R.id.tv_title).text(title);
        return this;
    }

    /**
     * Stores the four flags and shows or hides the matching legend rows. Flags passed here become
     * the starting state that the eye icons invert.
     */
    public WorkbenchBusinessOverviewCommonChartView setShowChart(boolean pageView, boolean likesCount, boolean commentCount, boolean forwardsCount) {
        mIsPageViewOpen = pageView;
        mIsLikesCountOpen = likesCount;
        mIsCommentCountOpen = commentCount;
        mIsForwardsCountOpen = forwardsCount;
        getHolder().$(R.id.ll_page_view).visible(pageView);

        getHolder().$(R.id.ll_likes_count).visible(likesCount);
        getHolder().$(R.id.ll_comment_count).visible(commentCount);
        getHolder().$(R.id.ll_forwards_count).visible(forwardsCount);

        //当只有pageView显示其他都不显示时，隐藏显隐切换按钮
        if (pageView && !likesCount && !commentCount && !forwardsCount) {
            getHolder().$(R.id.iv_page_view).visible(false);
        }
        return this;
    }

    /**
     * Each of these four setters only sets the text of one legend label. getInfoList calls them to
     * match the labels to the module's chart lines.
     */
    public WorkbenchBusinessOverviewCommonChartView setChartPageString(String pageString) {
        getHolder().$(R.id.tv_page_view).text(pageString);
        return this;
    }

    public WorkbenchBusinessOverviewCommonChartView setChartLikesString(String likesString) {
        getHolder().$(R.id.tv_likes_count).text(likesString);
        return this;
    }

    public WorkbenchBusinessOverviewCommonChartView setChartCommentString(String commentString) {
        getHolder().$(R.id.tv_comment_count).text(commentString);
        return this;
    }

    public WorkbenchBusinessOverviewCommonChartView setChartForwardsString(String forwardsString) {
        getHolder().$(R.id.tv_forwards_count).text(forwardsString);
        return this;
    }

    /**
     * Adds a fixed 100dp of left and right padding to the chart header.
     */
    public WorkbenchBusinessOverviewCommonChartView setpaddingHorizontal() {
        getHolder().$(R.id.cl_chart_top)
                .paddingLeftDp(100).paddingRightDp(100);
        return this;
    }


    /**
     * Starts on the end day, so the front arrow is grey at once and the back arrow is grey only
     * when start and end are equal. Must run before any arrow tap, since onClick compares these
     * fields with equals.
     */
    public void setDate(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        mCurrentDate = endDate;
        mHolder.$(R.id.tv_time).text(mCurrentDate);
        if (mCurrentDate.equals(mStartDate)) {
            mHolder.$(R.id.iv_date_back).image(R.drawable.common_ic_grey_date_back);
        } else {
            mHolder.$(R.id.iv_date_back).image(R.drawable.common_ic_black_date_back);
        }
        if (mCurrentDate.equals(mEndDate)) {
            mHolder.$(R.id.iv_date_front).image(R.drawable.common_ic_grey_date_front);
        } else {
            mHolder.$(R.id.iv_date_front).image(R.drawable.common_ic_black_date_front);
        }

    }

    /**
     * @name setData
     * @fun 根据不同模块，传入分类列表数据，处理不同模块列表数据
     */
    public WorkbenchBusinessOverviewCommonChartView setData(WorkBenchDashBoardOverviewCommonListInfo info) {
        // Keeps info for later taps, then clears the shared row list so rows from an earlier call
        // are dropped.
        mInfo = info;
        mListInfo.clear();

        // Maps each type to a getInfoList code: member active 0, article 1, activity 2, album 3,
        // festival poster 4, dynamic 5, demand 6. Each code also rebuilds the chart and its legend
        // labels as a side effect.
        switch (info.getType()) {
            case "Dash_Board_Member_Active_Overview":
                mListInfo.addAll(getInfoList(
                        0,
                        info
                ));
                break;
            case "Dash_Board_Activity_Overview":
                mListInfo.addAll(getInfoList(
                        2,
                        info
                ));
                break;
            case "Dash_Board_Album_Overview":
                mListInfo.addAll(getInfoList(
                        3,
                        info
                ));
                break;
            case "Dash_Board_Article_Overview":
                mListInfo.addAll(getInfoList(
                        1,
                        info
                ));
                break;
            case "Dash_Board_Festival_Poster_Overview":
                mListInfo.addAll(getInfoList(
                        4,
                        info
                ));
                break;
            case "Dash_Board_Dynamic_Overview":
                mListInfo.addAll(getInfoList(
                        5,
                        info
                ));
                break;
            case "Dash_Board_Demand_Overview":
                mListInfo.addAll(getInfoList(
                        6,
                        info
                ));
                break;
            default:
                break;
        }
        // The strip starts with the first row's rates. Every listed type adds at least one row, so
        // the type must be one of them for get(0) to find a row.
        setTotalNum(mListInfo.get(0).getRate().get(0), mListInfo.get(0).getRate().get(1), mListInfo.get(0).getRate().get(2));

        // Gives the refilled list to the adapter and redraws the rows.
        getHolder().$(CommonAdapter.class).setItems(mListInfo);
        getHolder().$(CommonAdapter.class).notifyDataSetChanged();



        return WorkbenchBusinessOverviewCommonChartView.this;
    }

    /**
     * @name setTotalNum
     * @fun 给昨日、上周、上月的增长率赋值
     */
    private void setTotalNum(String lastDay, String lastWeek, String lastMonth) {
        // A value that TextUtils.isNull reports as empty becomes "+0%", and isZeroGrowth then
        // shows it as "-".
        if (TextUtils.isNull(lastDay)) {
            lastDay = "+0%";
        }
        if (TextUtils.isNull(lastWeek)) {
            lastWeek = "+0%";
        }
        if (TextUtils.isNull(lastMonth)) {
            lastMonth = "+0%";
        }
        // A minus sign anywhere in the text turns the number green_17C5A2, otherwise theme_main.
        // The label stays text_1 in both branches.
        if (lastDay.contains("-")) {
            mHolder.$(R.id.tv_yesterday).textColor(ResUtils.getColor(R.color.text_1));
            mHolder.$(R.id.tv_yesterday_num).textColor(ResUtils.getColor(R.color.green_17C5A2));
        } else {
            mHolder.$(R.id.tv_yesterday).textColor(ResUtils.getColor(R.color.text_1));
            mHolder.$(R.id.tv_yesterday_num).textColor(ResUtils.getColor(R.color.theme_main));
        }
        if (lastWeek.contains("-")) {
            mHolder.$(R.id.tv_last_week).textColor(ResUtils.getColor(R.color.text_1));
            mHolder.$(R.id.tv_last_week_num).textColor(ResUtils.getColor(R.color.green_17C5A2));
        } else {
            mHolder.$(R.id.tv_last_week).textColor(ResUtils.getColor(R.color.text_1));
            mHolder.$(R.id.tv_last_week_num).textColor(ResUtils.getColor(R.color.theme_main));
        }
        if (lastMonth.contains("-")) {
            mHolder.$(R.id.tv_last_month).textColor(ResUtils.getColor(R.color.text_1));
            mHolder.$(R.id.tv_last_month_num).textColor(ResUtils.getColor(R.color.green_17C5A2));
        } else {
            mHolder.$(R.id.tv_last_month).textColor(ResUtils.getColor(R.color.text_1));
            mHolder.$(R.id.tv_last_month_num).textColor(ResUtils.getColor(R.color.theme_main));
        }
        // Zero growth shows as "-". Other values get a "+" prefix only when they carry no sign:
        // "12.5%" shows "+12.5%", "-3%" stays "-3%" in green, and "0.0%" shows "-".
        if (isZeroGrowth(lastDay)) {
            mHolder.$(R.id.tv_yesterday_num).text("-");
        } else mHolder.$(R.id.tv_yesterday_num).text(lastDay.contains("-") || lastDay.contains("+") ? lastDay : "+" + lastDay);
        if (isZeroGrowth(lastWeek)) {
            mHolder.$(R.id.tv_last_week_num).text("-");
        } else mHolder.$(R.id.tv_last_week_num).text(lastWeek.contains("-") || lastWeek.contains("+") ? lastWeek : "+" + lastWeek);
        if (isZeroGrowth(lastMonth)) {
            mHolder.$(R.id.tv_last_month_num).text("-");
        } else mHolder.$(R.id.tv_last_month_num).text(lastMonth.contains("-") || lastMonth.contains("+") ? lastMonth : "+" + lastMonth);
    }

    private boolean isZeroGrowth(String value) {
        // Only these three spellings count as zero. "0%" shows as "+0%", and "+0.0%" is shown
        // unchanged.
        return value.equals("+0%") || value.equals("-0%") || value.equals("0.0%");
    }


    /**
     * @name setShowRv
     * @fun 是否显示滑动滑动列表
     */
    public WorkbenchBusinessOverviewCommonChartView setShowRv(boolean voluntary) {
        // Shows or hides only the row list. The chart and rate strip are left as they are.
        getHolder().$(R.id.rv).visible(voluntary);
        return WorkbenchBusinessOverviewCommonChartView.this;
    }

    /**
     * @name getInfoList
     * @fun 各模块列表数据
     */
    private List<WorkbenchBusinessOverviewChamberInfo> getInfoList(int type, WorkBenchDashBoardOverviewCommonListInfo info) {
        // This local list shadows the field, and setData copies it in with addAll. Every case
        // reads the last element of getOverviews() for the rates, so that list must hold at least
        // one entry. The totals come from info itself.
        List<WorkbenchBusinessOverviewChamberInfo> mListInfo = new ArrayList<>();
        switch (type) {
            // Member active builds one selected row from active rates and the total visited count,
            // plus one chart line of code 3 (active count).
            case 0:
                List<String> rate1 = new ArrayList<>();
                rate1.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseActiveRate());
                rate1.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseActiveRate());
                rate1.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseActiveRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_active_num), info.getTotalVisitedCount(), rate1, true));
                setLineChartData(info, new int[]{color1}, new String[]{ResUtils.getString(R.string.common_active_quantity_2)}, new int[]{3});
                setChartPageString(ResUtils.getString(R.string.common_active_quantity));
                break;
            // Article builds rows for visited, liked, commented and shared, with only the first
            // selected. Chart codes {0,1,2,7} put the same series at indexes 0 to 3, and all four
            // legend labels are set.
            case 1:
                List<String> rate2 = new ArrayList<>();
                rate2.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseVisitedRate());
                rate2.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseVisitedRate());
                rate2.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseVisitedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_view), info.getTotalVisitedCount(), rate2, true));

                List<String> rate3 = new ArrayList<>();
                rate3.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseLikedRate());
                rate3.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseLikedRate());
                rate3.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseLikedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_likes), info.getTotalLikedCount(), rate3, false));

                List<String> rate4 = new ArrayList<>();
                rate4.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseCommentedRate());
                rate4.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseCommentedRate());
                rate4.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseCommentedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_comment), info.getTotalCommentedCount(), rate4, false));

                List<String> rate5 = new ArrayList<>();
                rate5.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseSharedRate());
                rate5.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseSharedRate());
                rate5.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseSharedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_forwards), info.getTotalSharedCount(), rate5, false));

                setLineChartData(info, new int[]{color1, color2, color3, color4},
                        new String[]{ResUtils.getString(R.string.common_browse_total),
                                ResUtils.getString(R.string.common_like_total),
                                ResUtils.getString(R.string.common_comment_total),
                                ResUtils.getString(R.string.common_transpond_total)}, new int[]{0, 1, 2, 7});
                setChartPageString(ResUtils.getString(R.string.common_page_view));
                setChartLikesString(ResUtils.getString(R.string.common_likes_count));
                setChartCommentString(ResUtils.getString(R.string.common_comment_count));
                setChartForwardsString(ResUtils.getString(R.string.common_forwards_count));
                break;
            // Activity builds rows for visited, applied and shared, with chart codes {0,4,7}. The
            // likes label is not set, while the comment and forwards labels carry registration and
            // forwarding text, matching onClick's use of indexes 1 and 2.
            case 2:
                List<String> rate6 = new ArrayList<>();
                rate6.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseVisitedRate());
                rate6.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseVisitedRate());
                rate6.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseVisitedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_view), info.getTotalVisitedCount(), rate6, true));

                List<String> rate7 = new ArrayList<>();
                rate7.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseAppliedRate());
                rate7.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseAppliedRate());
                rate7.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseAppliedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_registrations), info.getTotalAppliedCount(), rate7, false));

                List<String> rate8 = new ArrayList<>();
                rate8.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseSharedRate());
                rate8.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseSharedRate());
                rate8.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseSharedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_forwards), info.getTotalSharedCount(), rate8, false));

                setLineChartData(info, new int[]{color1, color3, color4},
                        new String[]{ResUtils.getString(R.string.common_browse_total),
                                ResUtils.getString(R.string.common_apply_total),
                                ResUtils.getString(R.string.common_transpond_total)}, new int[]{0, 4, 7});
                setChartPageString(ResUtils.getString(R.string.common_activity_view));
                setChartCommentString(ResUtils.getString(R.string.common_activity_registrations));
                setChartForwardsString(ResUtils.getString(R.string.common_activity_forwards));
                break;
            // Album builds rows for visited, liked, shared and downloaded, with chart codes
            // {0,1,7,5}. The comment label therefore shows the forwards text and the forwards
            // label the download text, matching chart indexes 2 and 3.
            case 3:
                List<String> rate9 = new ArrayList<>();
                rate9.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseVisitedRate());
                rate9.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseVisitedRate());
                rate9.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseVisitedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_view), info.getTotalVisitedCount(), rate9, true));

                List<String> rate10 = new ArrayList<>();
                rate10.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseLikedRate());
                rate10.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseLikedRate());
                rate10.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseLikedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_likes), info.getTotalLikedCount(), rate10, false));

                List<String> rate11 = new ArrayList<>();
                rate11.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseSharedRate());
                rate11.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseSharedRate());
                rate11.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseSharedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_forwards), info.getTotalSharedCount(), rate11, false));

                List<String> rate12 = new ArrayList<>();
                rate12.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseDownloadedRate());
                rate12.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseDownloadedRate());
                rate12.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseDownloadedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_download), info.getTotalDownloadedCount(), rate12, false));
                setLineChartData(info, new int[]{color1, color2, color3, color4},
                        new String[]{ResUtils.getString(R.string.common_browse_total),
                                ResUtils.getString(R.string.common_like_total),
                                ResUtils.getString(R.string.common_transpond_total),
                                ResUtils.getString(R.string.common_download_total)}, new int[]{0, 1, 7, 5});
                setChartPageString(ResUtils.getString(R.string.common_page_view));
                setChartLikesString(ResUtils.getString(R.string.common_likes_count));
                setChartCommentString(ResUtils.getString(R.string.common_forwards_count));
                setChartForwardsString(ResUtils.getString(R.string.common_download_count));
                break;
            // Festival poster builds rows for visited and shared, with chart codes {0,7} in color1
            // and color4. The comment label carries the forwards count, which onClick maps to
            // index 1.
            case 4:
                List<String> rate13 = new ArrayList<>();
                rate13.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseVisitedRate());
                rate13.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseVisitedRate());
                rate13.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseVisitedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_view), info.getTotalVisitedCount(), rate13, true));

                List<String> rate14 = new ArrayList<>();
                rate14.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreaseSharedRate());
                rate14.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreaseSharedRate());
                rate14.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreaseSharedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_forwards), info.getTotalSharedCount(), rate14, false));

                setLineChartData(info, new int[]{color1, color4},
                        new String[]{ResUtils.getString(R.string.common_browse_total),
                                ResUtils.getString(R.string.common_transpond_total)}, new int[]{0, 7});
                setChartPageString(ResUtils.getString(R.string.common_page_view));
                setChartCommentString(ResUtils.getString(R.string.common_forwards_count));
                break;
            // Dynamic here and demand in case 6 each build one unselected row from published rates
            // and getTotalCount, plus one chart line of code 6 (published count).
            case 5:
                List<String> rate15 = new ArrayList<>();
                rate15.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreasePublishedRate());
                rate15.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreasePublishedRate());
                rate15.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreasePublishedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_dynamic), info.getTotalCount(), rate15, false));

                setLineChartData(info, new int[]{color1},
                        new String[]{ResUtils.getString(R.string.common_dynamic_total)}, new int[]{6});
                setChartPageString(ResUtils.getString(R.string.common_dynamic_publish));

                break;
            case 6:
                List<String> rate16 = new ArrayList<>();
                rate16.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToYesterdayIncreasePublishedRate());
                rate16.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastWeekIncreasePublishedRate());
                rate16.add(info.getOverviews().get(info.getOverviews().size() - 1).getCompareToLastMonthIncreasePublishedRate());
                mListInfo.add(new WorkbenchBusinessOverviewChamberInfo(ResUtils.getString(R.string.common_total_supply_demand), info.getTotalCount(), rate16, false));

                setLineChartData(info, new int[]{color1},
                        new String[]{ResUtils.getString(R.string.common_supply_demand_total)}, new int[]{6});
                setChartPageString(ResUtils.getString(R.string.common_supply_demand_publish));
                break;
            default:
                break;
        }
        return mListInfo;
    }

    /**
     * Replaces the chart's line list with one visible LineInfo per colour, named from names[i].
     * names and types must therefore be at least as long as colors.
     */
    private void setLineChartData(WorkBenchDashBoardOverviewCommonListInfo info, int[] colors, String[] names, int[] types) {
        mLineChartViewInfo.lineInfoLists = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            LineInfo lineInfo = new LineInfo();
            lineInfo.des = names[i];
            lineInfo.color = colors[i];
            lineInfo.lineNodeInfoLists = new ArrayList<>();
            lineInfo.isShow = true;
            // types[i] picks the per-day field: 0 visited, 1 liked, 2 commented, 3 active, 4
            // applied, 5 downloaded, 6 published, 7 shared. Any other code leaves that line with
            // no nodes.
            switch (types[i]) {
                case 0:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        // Each node pairs an overview's date with its count parsed by
                        // TextUtils.strToNumber, one node per entry in getOverviews() order.
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getVisitedCount())
                        ));
                    }
                    break;
                case 1:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getLikedCount())
                        ));
                    }
                    break;
                case 2:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getCommentedCount())
                        ));
                    }
                    break;
                case 3:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getActiveCount())
                        ));
                    }
                    break;
                case 4:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getAppliedCount())
                        ));
                    }
                    break;
                case 5:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getDownloadedCount())
                        ));
                    }
                    break;
                case 6:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getPublishedCount())
                        ));
                    }
                    break;
                case 7:
                    for (int j = 0; j < info.getOverviews().size(); j++) {
                        lineInfo.lineNodeInfoLists.add(new LineNodeInfo(
                                info.getOverviews().get(j).getDate(),
                                TextUtils.strToNumber(info.getOverviews().get(j).getSharedCount())
                        ));
                    }
                    break;
                default:
                    break;
            }
            mLineChartViewInfo.lineInfoLists.add(lineInfo);
        }
        // Redraws once after all lines are built. Every rebuilt line starts with isShow set to
        // true.
        mLineChartView.refresh(mLineChartViewInfo);
    }

    /**
     * Gets (start, current) each time an arrow moves the day. If it stays null, arrow taps only
     * update the view and send the log.
     */
    public void setSelectDateListener(SelectDateListener selectDateListener) {
        this.mSelectDateListener = selectDateListener;
    }

    /**
     * Stays null until this is called, and is passed as is to every click log.
     */
    public void setCkey(String ckey) {
        mCkey = ckey;
    }
}
