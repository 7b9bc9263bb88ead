/*
 * Renders one theme label inside SDEPGuestLabelView's flex list, showing the second-level theme
 * name of a SDEPGuestInfo.ThemeListDTO. That list's adapter registers this class as its item view
 * and calls bindView for each item. A click sends the parent theme id of the same object, not the
 * name shown here.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;

public class SDEPGuestLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPGuestInfo.ThemeListDTO, CommonHolder> {

    /**
     * mHolder is final and null while its own initializer calls getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestLabelItemView(Context context) {
        this(context, null);
    }

    public SDEPGuestLabelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPGuestLabelItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPGuestInfo.ThemeListDTO data) {
        // Only the text is set here; clicks are handled by the parent SDEPGuestLabelView.
        getHolder().$(R.id.tv).text(data.getSecondThemeName());

    }

}
