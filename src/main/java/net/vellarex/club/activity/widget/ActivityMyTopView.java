/*
 * Draws one selectable tab: bindView reads a CommonSelectInfo and styles the tv text to show
 * whether this is the clicked entry. The layout activity_widget_my_top is inflated through
 * WidgetHolder, and the init steps are empty, so all visual state comes from binding.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.CommonSelectInfo;

public class ActivityMyTopView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonSelectInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public ActivityMyTopView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ActivityMyTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ActivityMyTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_my_top, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(@Nullable CommonHolder holder, int viewType, @Nullable View convertView, int position, @Nullable CommonSelectInfo item) {
        // item must be non-null. Its clicked flag drives every style choice below, so rebinding
        // after the flag changes is what restyles the tab.
        boolean isClicked = item.isClicked();

        // A clicked tab takes shape_16_solid_fcecdf, theme_main and size 14. An unclicked tab
        // takes shape_16_solid_ffffff, gray_666666 and size 12.
        @DrawableRes int bgRes = isClicked ? R.drawable.shape_16_solid_fcecdf : R.drawable.shape_16_solid_ffffff;
        @ColorRes int colorRes = isClicked ? R.color.theme_main : R.color.gray_666666;

        getHolder().$(R.id.tv)
                .text(item.getName())
                .bg(ResUtils.getDrawable(bgRes))
                .textColor(ResUtils.getColor(colorRes))
                .textSize(isClicked ? 14 : 12);
        TextView tv = getHolder().f(R.id.tv, TextView.class);
        // The typeface is set on the TextView itself, after the chained calls: bold when clicked,
        // default otherwise. A reused view therefore loses bold when it is rebound as unclicked.
        tv.setTypeface(isClicked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
