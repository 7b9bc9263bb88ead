/*
 * Binds one row in the right column of a region filter popup. It reuses
 * CommonLeftListPopupWindowView with its own layout. Unlike the left column, it keys off the info
 * object's selected flag rather than its clicked flag. A selected row shows a bold label and the
 * iv marker, and any other row shows plain text with the marker hidden.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonysh.widget.CommonLeftListPopupWindowView;

public class ActivityTopicRegionRightListPopupWindowView extends CommonLeftListPopupWindowView implements IBindView<SupplyDemandRegionInfo, CommonHolder> {

    /**
     * Each constructor runs init right after super, with null attributes for the code-only case.
     */
    public ActivityTopicRegionRightListPopupWindowView(Context context) {
        super(context);
        init(null);
    }

    public ActivityTopicRegionRightListPopupWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityTopicRegionRightListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_topic_region_right_list_popup, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SupplyDemandRegionInfo activityTopicRegionInfo) {
        // isSelected is read once so that typeface and marker visibility stay in step for the same
        // row.
        boolean isSelected = activityTopicRegionInfo.isSelected();
        getHolder().$(R.id.tv)
                .text(activityTopicRegionInfo.getLabel());
        // Bold or plain is applied directly on the TextView, because the holder chain here only
        // sets text.
        TextView tv = getHolder().f(R.id.tv, TextView.class);
        tv.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        getHolder().$(R.id.iv)
                .visible(isSelected);
    }

}
