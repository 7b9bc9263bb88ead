/*
 * Renders one card of the chamber publishing overview: bindView fills the title, a count string
 * and the last-release date from a WorkbenchBusinessOverviewChamberInfo, then sets the card's
 * margins from its list position. The constructor chain ends in init, which calls initLayout,
 * initEvent and initData in that order; all three hooks are empty here. getCount picks the count
 * format string by position and passes "0" into it whenever the item's count is null or empty
 * according to TextUtils.isNull.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchBusinessOverviewChamberInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/*************************************************
 * <p>工作台 商会数据 数量 item</p>
 *************************************************/
public class WorkbenchBusinessOverviewChamberItemView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<WorkbenchBusinessOverviewChamberInfo, CommonHolder> {
    /**
     * This field initializer runs after the RelativeLayout constructor returns but before
     * init(attrs), so getHolder is called while mHolder is still null. The returned holder is
     * stored so that later getHolder calls pass it back to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchBusinessOverviewChamberItemView(Context context ) {
        this(context, null);
    }

    public WorkbenchBusinessOverviewChamberItemView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    public WorkbenchBusinessOverviewChamberItemView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent ) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_business_overview_chamber_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object extra ) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchBusinessOverviewChamberInfo info) {
        // The title is written on every bind with no empty check, unlike the chart item view,
        // which hides an empty title.
        holder.$(R.id.tv_title).text(info.getTitle());
        holder.$(R.id.tv_count).text(getCount(position, info));
        // When the date is empty the last-release text is cleared, so a recycled item view
        // does not keep a previous item's date.
        if (!TextUtils.isNull(info.getDate())){
            holder.$(R.id.tv_last_date).text(ResUtils.getString(R.string.common_last_release_date,info.getDate()));
        } else {
            holder.$(R.id.tv_last_date).text("");
        }
        // The first card gets a 16dp left margin and every other card gets 8dp, which leaves an
        // 8dp gap between cards. Only position 3, the last of the four items setList builds, gets
        // a 16dp right margin; for example position 0 ends up 16/0 and position 3 ends up 8/16.
        holder.$(R.id.cl).marginLeftDp(position == 0 ? 16f : 8f).marginRightDp(position == 3 ? 16f : 0f);
    }

    /**
     * Maps the position to a format resource: 0 uses common_articles_count, 1 and 2 use
     * common_area_count, 3 uses common_order_count, and any other position falls back to
     * common_articles_count. For example, position 3 with an empty count formats
     * common_order_count with "0".
     */
    private String getCount(int position, WorkbenchBusinessOverviewChamberInfo chamberInfo) {
        // "0" serves only as the fallback argument for an empty count. Every branch replaces it
        // with a formatted string, so the method never returns the bare "0".
        String count = "0";
        if (position == 0) {
            count = ResUtils.getString(R.string.common_articles_count, TextUtils.isNull(chamberInfo.getCount()) ? count : chamberInfo.getCount());
        } else if (position == 1) {
            count = ResUtils.getString(R.string.common_area_count, TextUtils.isNull(chamberInfo.getCount()) ? count : chamberInfo.getCount());
        } else if (position == 2) {
            count = ResUtils.getString(R.string.common_area_count, TextUtils.isNull(chamberInfo.getCount()) ? count : chamberInfo.getCount());
        } else if (position == 3) {
            count = ResUtils.getString(R.string.common_order_count, TextUtils.isNull(chamberInfo.getCount()) ? count : chamberInfo.getCount());
        } else {//特殊处理,显示计数
            count = ResUtils.getString(R.string.common_articles_count, TextUtils.isNull(chamberInfo.getCount()) ? count : chamberInfo.getCount());
        }
        return count;
    }

}
