/*
 * Supplies the time filter list popup. It reuses CommonListPopupWindowView's list behaviour,
 * giving it its own layout and overriding the text color used for entries.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonysh.widget.CommonListPopupWindowView;

//时间筛选弹框
public class ActivityTopicTimePopupWindowView extends CommonListPopupWindowView {

    /**
     * Each constructor calls init after super, passing null when no XML attributes exist.
     */
    public ActivityTopicTimePopupWindowView(Context context) {
        super(context);
        init(null);
    }

    public ActivityTopicTimePopupWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityTopicTimePopupWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.activity_widget_topic_time_popup, this);
    }

    @Override
    protected int getSelectTextColor(boolean isSelected) {
        // The isSelected argument is ignored, so selected and unselected entries share the same
        // gray_999999 color.
        return ResUtils.getColor(R.color.gray_999999);
    }

}
