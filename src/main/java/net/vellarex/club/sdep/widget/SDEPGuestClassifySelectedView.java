/*
 * Renders one selected guest label as a name whose color marks selection: purple_872FF9 when
 * SDEPTabInfo.isSelected is true, black_333333 otherwise. The constructors chain into the
 * three-argument one, which runs init. The init hooks are empty, so bindView, called by the
 * adapter for each position, does all the work.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.sdep.R;

public class SDEPGuestClassifySelectedView extends FrameLayout implements IView<WidgetHolder>, IBindView<SDEPTabInfo, CommonHolder> {

    /**
     * mHolder is final and still null when this initializer passes it to getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPGuestClassifySelectedView(Context context) {
        this(context, null);
    }

    public SDEPGuestClassifySelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPGuestClassifySelectedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_classify_selected, this);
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, SDEPTabInfo data) {
        // This reads isSelected and getLabelName, not the isClicked and getFirstLabelName used by
        // the category view. The color is set for both states, so a reused row resets.
        boolean isSelected = data.isSelected();
        getHolder().$(R.id.tv_name).text(data.getLabelName())
                .textColor(ResUtils.getColor(isSelected ? R.color.purple_872FF9 : R.color.black_333333));
    }

}
