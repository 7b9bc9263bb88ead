/*
 * Binds one row in the left column of a region filter popup. The row shows a
 * SupplyDemandRegionInfo label. The clicked flag stored on that info object drives its look: a
 * white background, bold text and a visible v indicator when clicked, and a gray background with
 * plain text otherwise. Holder handling and init come from CommonLeftListPopupWindowView, and this
 * class supplies only its layout and the binding.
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
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonysh.widget.CommonLeftListPopupWindowView;

public class ActivityTopicRegionLeftListPopupWindowView extends CommonLeftListPopupWindowView implements IBindView<SupplyDemandRegionInfo, CommonHolder> {

    /**
     * Each constructor calls init itself after super instead of chaining, passing null when there
     * are no attributes.
     */
    public ActivityTopicRegionLeftListPopupWindowView(Context context) {
        super(context);
        init(null);
    }

    public ActivityTopicRegionLeftListPopupWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityTopicRegionLeftListPopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_topic_region_left_list_popup, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SupplyDemandRegionInfo activityTopicRegionInfo) {
        // The flag is read once and applied to all three views, so background, typeface and
        // indicator always agree for a given row.
        boolean isClicked = activityTopicRegionInfo.isClicked();
        getHolder().$(R.id.cl)
                .bgColor(ResUtils.getColor(isClicked ? R.color.white_FFFFFF : R.color.gray_F6F6F6));
        getHolder().$(R.id.tv)
                .text(activityTopicRegionInfo.getLabel());
        // The typeface is set on the raw TextView fetched from the holder, since the holder call
        // above only sets the text.
        TextView tv = getHolder().f(R.id.tv, TextView.class);
        tv.setTypeface(isClicked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        getHolder().$(R.id.v)
                .visible(isClicked);
    }

}
