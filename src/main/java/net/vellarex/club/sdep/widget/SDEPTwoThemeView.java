/*
 * Draws one theme choice as a title on a white background, 13 in text size, coloured purple when
 * the item is selected and dark gray otherwise. Construction inflates the item layout into this
 * relative layout; the init steps are empty, so every visible value comes from bindView.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPTwoThemeInfo;
import net.vellarex.club.sdep.R;

public class SDEPTwoThemeView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<SDEPTwoThemeInfo, CommonHolder> {
    /**
     * Assigned in the constructor from getHolder() and handed back to the holder helper on each
     * later getHolder() call.
     */
    private WidgetHolder mHolder;

    public SDEPTwoThemeView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPTwoThemeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The holder is stored before init so the inflated layout is available to later lookups.
     */
    public SDEPTwoThemeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_choice_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View rootView, int position,
                         SDEPTwoThemeInfo itemData) {
        // The background is set to white on every bind, and only the selected flag changes between
        // item bindings; itemData must be non-null, and the other arguments are not read.
        getHolder().$(R.id.tv_title)
                .textColor(ResUtils.getColor(itemData.isSelected() ? R.color.purple_872FF9 : R.color.black_333333))
                .textSize(13).text(itemData.getThemeName()).bgColor(ResUtils.getColor(R.color.white));
    }
}
