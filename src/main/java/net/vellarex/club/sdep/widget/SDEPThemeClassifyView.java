/*
 * Draws one theme entry in a classify list: the theme name, coloured purple when the item is
 * marked selected and near-black otherwise. Construction inflates the item layout into this frame
 * through the holder; the init steps are empty, so all content comes from bindView.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.sdep.R;

public class SDEPThemeClassifyView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<SDEPThemeTabInfo, CommonHolder> {
    /**
     * Assigned in the constructor from getHolder() and passed back on every later getHolder()
     * call.
     */
    private WidgetHolder mHolder;

    public SDEPThemeClassifyView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPThemeClassifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the holder before init so that any lookup through getHolder() sees it.
     */
    public SDEPThemeClassifyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_theme_classify_item_view, this);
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
                         SDEPThemeTabInfo itemData) {
        // Writes through this view's own holder; the viewHolder, viewType, rootView and position
        // arguments are not read, and itemData must be non-null because its getters are called
        // directly.
        getHolder().$(R.id.tv_name).text(itemData.getThemeName())
                .textColor(ResUtils.getColor(itemData.isSelected() ? R.color.purple_872FF9 : R.color.black_222222));
    }
}
