/*
 * Visitor statistics panel with three counters that opens the visitor analysis screen when tapped.
 * initData passes empty strings to setVisitorData, which shows "0" for any value TextUtils.isNull
 * flags. Callers later replace the counters through the same chainable setter. The click handler
 * reads today's count back from its TextView, so the screen receives whatever that counter
 * currently displays.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardBusinessCardVisitorDataView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    public CardBusinessCardVisitorDataView(Context context) {
        this(context, null);
    }

    public CardBusinessCardVisitorDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBusinessCardVisitorDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is assigned before init because initData and initEvent both look up views
        // through it.
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * 初始化UI根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widger_business_card_visitor_data, this);
    }

    /**
     * 初始化UI对象
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化UI布局和添加显示数据
     */
    @Override
    public void init(Object obj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        setVisitorData("", "", "");
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cl).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl){
            // Today's count is taken from the displayed text, not from a stored field, so it is
            // "0" whenever the last value passed was flagged by isNull.
            CardRouteUtil.goCardVisitorAnalysisActivity(getContext(), getHolder().$(R.id.tv_visitors_today_count).text());
        }
    }

    /**
     * Arguments fill tv_total_visits_count, tv_visits_total_count and tv_visitors_today_count in
     * that order. Each value that TextUtils.isNull flags is replaced by "0".
     */
    public CardBusinessCardVisitorDataView setVisitorData(String totalVisits, String VisitsTotal, String visitorsToday) {

        getHolder().$(R.id.tv_total_visits_count).text(TextUtils.isNull(totalVisits) ? "0" : totalVisits);
        getHolder().$(R.id.tv_visits_total_count).text(TextUtils.isNull(VisitsTotal) ? "0" : VisitsTotal);
        getHolder().$(R.id.tv_visitors_today_count).text(TextUtils.isNull(visitorsToday) ? "0" : visitorsToday);
        return this;
    }


}
