/*
 * Header row for the praise list, showing a title, an optional count and a MixedHorizontalView.
 * setTitleStyle writes the title from resources and sets its weight, and setReportsCounts writes
 * the count text. bindView stores the bound MixedHorizontalViewInfo as the tag of the
 * MixedHorizontalView. The view registers itself with EventManager during initLayout, which runs
 * from the constructor.
 */
package net.kd.businessbossinbaike.widget;

import android.content.Context;
import android.graphics.Typeface;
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
import net.kd.businessbossinbaike.R;
import net.kd.functionwidget.mixed.bean.MixedHorizontalViewInfo;
import net.kd.functionwidget.mixed.widget.MixedHorizontalView;
import net.kd.libraryevent.EventManager;

public class BaiKeEntryDetailsPraiseTitleView extends RelativeLayout implements IView<WidgetHolder>
        , View.OnClickListener, IBindView<MixedHorizontalViewInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();
    private MixedHorizontalView mMixedHorizontalView;
    /**
     * Last value passed to setReportsCounts.
     */
    private int mReportsCounts;

    public BaiKeEntryDetailsPraiseTitleView(Context context) {
        this(context, null);
    }

    public BaiKeEntryDetailsPraiseTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaiKeEntryDetailsPraiseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.business_bossinbaike_widget_related_reports_title,
                BaiKeEntryDetailsPraiseTitleView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, BaiKeEntryDetailsPraiseTitleView.this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        EventManager.register(this);
        // Looked up here once and again on every bindView.
        mMixedHorizontalView = getHolder().f(R.id.baike_mhv, MixedHorizontalView.class);
        // baike_shapetv starts hidden, and no method in this class shows it.
        mHolder.$(R.id.baike_shapetv).visible(false);

    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.baike_mhv).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MixedHorizontalViewInfo item) {
        // Only the item is stored, as the tag on baike_mhv. No text or other field is set from it.
        mMixedHorizontalView = getHolder().f(R.id.baike_mhv, MixedHorizontalView.class);
        mMixedHorizontalView.setTag(item);
    }

    public BaiKeEntryDetailsPraiseTitleView setReportsCounts(int counts) {
        mReportsCounts = counts;
        // Counts below 10, negatives included, show empty text. From 10 up the formatted resource
        // is used; for example 9 gives "" and 12 fills baike_entry_details_praise_count with "12".
        String countStr = mReportsCounts < 10 ? "" : ResUtils.getString(R.string.baike_entry_details_praise_count,
                String.valueOf(mReportsCounts));
        mHolder.$(R.id.baike_tv_count).text(countStr);
        return this;
    }

    public BaiKeEntryDetailsPraiseTitleView setTitleStyle(boolean boldStyle) {
        // The title text is rewritten on every call, and only the typeface weight depends on
        // boldStyle.
        mHolder.$(R.id.baike_tv_title).text(ResUtils.getString(R.string.baike_entry_details_praise));
        mHolder.$(R.id.baike_tv_title).textStyle(boldStyle ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }
}
