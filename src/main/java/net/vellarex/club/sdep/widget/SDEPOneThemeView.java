/*
 * Draws one theme tab in a tab strip and styles it from the item's selected flag. bindView sets
 * text, colour, size and background on the single title view in one chained call. Selection state
 * lives in SDEPThemeTabInfo, so changing the selected tab means updating the items and binding
 * again.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.sdep.R;

public class SDEPOneThemeView extends RelativeLayout implements IView<WidgetHolder>
, IBindView<SDEPThemeTabInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public SDEPOneThemeView(Context context) {
        this(context, null);
    }

    public SDEPOneThemeView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPOneThemeView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs after the holder field is set, since field initializers run right after
        // super(...).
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
    public void initData() {
    }

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object param) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPThemeTabInfo item) {
        // Selected tabs get purple text, size 16 and a white background; unselected tabs get dark
        // grey text, size 13 and a light grey background. Every property is set on each bind, so a
        // recycled tab never keeps the other state's style.
        getHolder().$(R.id.tv_title)
                .textColor(ResUtils.getColor(item.isSelected() ? R.color.purple_872FF9 : R.color.black_333333))
                .textSize(item.isSelected() ? 16 : 13)
                .bgColor(ResUtils.getColor(item.isSelected() ? R.color.white : R.color.gray_F6F6F6))
                .text(item.getThemeName());
    }
}
