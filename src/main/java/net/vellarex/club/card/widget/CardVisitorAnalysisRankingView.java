/*
 * Draws the sort bar of the visitor analysis list: an interest module plus a today module, shown
 * either as today's visitors or as browsing data. A click on a module moves its sort state in
 * onClick. setAnalysisRankingStates then recolors every module's text and arrows from mInterest
 * and mToday and reports both values to the registered listener, and setIndicatorStatus moves the
 * red dot to the clicked module. setShowSomeOne picks which today module is visible,
 * setTodayVisitor fills the visitor count, and both return this for chaining.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardVisitorAnalysisRankingListener;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 类描述：访客排序view
 */
public class CardVisitorAnalysisRankingView extends RelativeLayout
        implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    private OnCardVisitorAnalysisRankingListener mOnCardVisitorAnalysisRankingListener;
    private boolean mShowTodayVisit;                        //是否展示今日访客模块
    /**
     * Both today modules share this field, and each click branch resets the other field, so after
     * any click at most one of mInterest and mToday is non-zero.
     */
    private int mToday = 0;        //是否是按照浏览数据排序  0 不排序  1 降序  2 升序
    private int mInterest = 0;     //是否是按照意向度 降序、升序排列    0 不排序  1 降序  2 升序

    public CardVisitorAnalysisRankingView(Context context) {
        this(context, null);
    }

    public CardVisitorAnalysisRankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardVisitorAnalysisRankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_visitor_analysis_ranking, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The red dot starts on the interest module before any click.
        getHolder().$(R.id.iv_interest_indicator).visible(true);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cl_interest).listener(this);
        getHolder().$(R.id.cl_today_visit).listener(this);
        getHolder().$(R.id.cl_today_data).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Interest cycles 0 to 2 to 1 and back to 0, that is none, ascending, descending, none;
        // three clicks from the start end at 0 again.
        if (R.id.cl_interest == id) {
            if (mInterest == 0) {
                mInterest = 2;
            } else if (mInterest == 2) {
                mInterest = 1;
            } else {
                mInterest = 0;
            }
            mToday = 0;
            setAnalysisRankingStates();
            //设置小红点的状态
            setIndicatorStatus(true, false, false);
        } else if (R.id.cl_today_visit == id) {
            // Today's visitors has a single descending order. The first click sets 1, and later
            // clicks leave mToday as it is, including a 2 left behind by the browsing-data module.
            if (mToday == 0) {
                mToday = 1;
            }
            mInterest = 0;
            setAnalysisRankingStates();
            //设置小红点的状态
            setIndicatorStatus(false, true, false);
        } else if (R.id.cl_today_data == id) {
            // Browsing data uses the same three-step cycle as interest: 0 to 2 (ascending) to 1
            // (descending) to 0.
            if (mToday == 0) {
                mToday = 2;
            } else if (mToday == 2) {
                mToday = 1;
            } else {
                mToday = 0;
            }
            mInterest = 0;
            setAnalysisRankingStates();
            //设置小红点的状态
            setIndicatorStatus(false, false, true);
        }
    }

    /**
     * 添加事件监听器
     */
    public CardVisitorAnalysisRankingView setOnCardVisitorAnalysisRankingListener(OnCardVisitorAnalysisRankingListener onCardVisitorAnalysisRankingListener) {
        this.mOnCardVisitorAnalysisRankingListener = onCardVisitorAnalysisRankingListener;
        return this;
    }

    //设置“意向度”模块的状态
    private void setAnalysisRankingStates() {
        // Gray text with two gray arrows means no sort; the orange up arrow marks value 2 and the
        // orange down arrow marks value 1. The listener receives interest first, then today, and
        // is skipped while none is set.
        getHolder().$(R.id.tv_interest).textColor(
                ResUtils.getColor(mInterest == 0 ? R.color.text_1 : R.color.theme_main));
        getHolder().$(R.id.iv_interest_positive).setBackgroundResource(
                R.id.iv_interest_positive, mInterest == 2 ? R.drawable.common_ic_arrow_top_orange : R.drawable.common_ic_arrow_top_gray);
        getHolder().$(R.id.iv_interest_inverted).setBackgroundResource(
                R.id.iv_interest_inverted, mInterest == 1 ? R.drawable.common_ic_arrow_down_orange : R.drawable.common_ic_arrow_down_gray);

        setTodayVisitStates();
        setTodayDataStates();

        if (mOnCardVisitorAnalysisRankingListener != null) {
            mOnCardVisitorAnalysisRankingListener.onAnalysisRankingListener(mInterest, mToday);
        }
    }

    //设置“今日访客”模块的状态
    private void setTodayVisitStates() {
        // Only the text color is changed for the today's-visitors module.
        getHolder().$(R.id.tv_today_visit).textColor(
                ResUtils.getColor(mToday == 0 ? R.color.text_1 : R.color.theme_main));

    }

    //设置“浏览数据”模块的状态
    private void setTodayDataStates() {
        getHolder().$(R.id.tv_today_data).textColor(
                ResUtils.getColor(mToday == 0 ? R.color.text_1 : R.color.theme_main));
        getHolder().$(R.id.iv_today_data_positive).setBackgroundResource(
                R.id.iv_today_data_positive, mToday == 2 ? R.drawable.common_ic_arrow_top_orange : R.drawable.common_ic_arrow_top_gray);
        getHolder().$(R.id.iv_today_data_inverted).setBackgroundResource(
                R.id.iv_today_data_inverted, mToday == 1 ? R.drawable.common_ic_arrow_down_orange : R.drawable.common_ic_arrow_down_gray);
    }

    /**
     * 设置是否展示今日访客
     */
    public CardVisitorAnalysisRankingView setShowSomeOne(boolean showToDayVisit) {
        this.mShowTodayVisit = showToDayVisit;
        // Exactly one of the two today modules is visible after this call.
        if (showToDayVisit) {
            getHolder().$(R.id.cl_today_visit).visible(true);
            getHolder().$(R.id.cl_today_data).visible(false);
        } else {
            getHolder().$(R.id.cl_today_data).visible(true);
            getHolder().$(R.id.cl_today_visit).visible(false);
        }
        return this;
    }

    /**
     * 给 今日访客 模块设置数据
     */
    public CardVisitorAnalysisRankingView setTodayVisitor(String todayVisitor) {
        // Counts from 1 to 9 get a leading zero, e.g. "7" becomes "07", while "0" and "12" pass
        // unchanged. A non-numeric string makes Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isNull(todayVisitor)) {
            int visitor = Integer.parseInt(todayVisitor);
            if (visitor > 0 && visitor < 10) {
                todayVisitor = "0" + todayVisitor;
            }
        }
        getHolder().$(R.id.tv_today_visit).
                text(ResUtils.getString(R.string.card_today_visit, todayVisitor));
        return this;
    }

    /**
     * 设置小红点的状态
     */
    private void setIndicatorStatus(boolean interest, boolean toDay, boolean toDayData) {
        // Each flag shows or hides one dot, and the click handler passes exactly one true, which
        // moves the dot to the clicked module.
        getHolder().$(R.id.iv_interest_indicator).visible(interest);
        getHolder().$(R.id.iv_today_indicator).visible(toDay);
        getHolder().$(R.id.iv_today_data_indicator).visible(toDayData);
    }
}
