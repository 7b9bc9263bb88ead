/*
 * A single tab label for a recycler adapter: bindView restyles the label from a SDEPTabInfo each
 * time the row is bound. The selected flag drives size, colour and weight together. The selected
 * colour comes from style info looked up by the item's UI style, so each style can highlight tabs
 * in its own colour.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;

public class SDEPGuestTabItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPTabInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SDEPGuestTabItemView(@NonNull Context context) {
        this(context, null);
    }


    public SDEPGuestTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_tab_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPTabInfo item) {
        // Read once and used for all three visual choices so they never disagree.
        boolean selected = item.isSelected();
        // Looked up on every bind, but the ternary below reads styleInfo only when the tab is
        // selected.
        SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(item.getUiStyle());
        // Example: a selected item gets text size 16 and the style's selected colour; an
        // unselected one gets size 12 and gray_666666.
        getHolder().$(R.id.tv_guest_tab)
                .text(item.getLabelName())
                .textSize(selected ? 16 : 12)
                .textColor(ResUtils.getColor(selected ? styleInfo.getSelectGuestTabTextColor() : R.color.gray_666666));
        // The typeface is set directly on the TextView because the holder chain above does not set
        // it. Unselected tabs are reset to the default typeface, so a recycled view does not stay
        // bold.
        TextView tvGuestTab = (TextView) getHolder().f(R.id.tv_guest_tab, TextView.class);
        tvGuestTab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
