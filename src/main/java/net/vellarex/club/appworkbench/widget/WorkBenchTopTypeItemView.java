/*
 * Draws one selectable type chip in a horizontal list of ActivityRejectedTypeInfo entries.
 * bindView sets the chip's title from sortName and switches its background and text color on
 * isSelect. A selection change therefore shows only after the list rebinds the row with the flag
 * changed. The view keeps no item and handles no clicks itself.
 */
package net.vellarex.club.appworkbench.widget;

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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;

public class WorkBenchTopTypeItemView
        extends FrameLayout
        implements IView<WidgetHolder>,
        IBindView<ActivityRejectedTypeInfo, CommonHolder> {
    public WorkBenchTopTypeItemView(Context context) {
        this(context, null);
    }

    public WorkBenchTopTypeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkBenchTopTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Assigned after the superclass constructor returns and before init(attrs) runs in the
     * constructor body.
     */
    private WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_top_type_item, this);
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
    public void initLayout() {
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRejectedTypeInfo item) {
        holder.$(R.id.tv_title).text(item.sortName);
        // Selected chips get the theme background with light text, and unselected ones a light
        // gray background with gray text. Both properties are set on every bind, so a reused view
        // never keeps an old state.
        holder.$(R.id.tv_title).bgRes(item.isSelect ? R.drawable.shape_2_solid_theme_main : R.drawable.shape_2_solid_f7f6f6);
        holder.$(R.id.tv_title).textColor(ResUtils.getColor(item.isSelect ? R.color.white_F4FFFF : R.color.gray_888888));
        // Position 0 gets a 16dp left margin and every later chip gets 0, which indents only the
        // start of the row.
        holder.$(R.id.ll_root).marginLeftDp(position == 0 ? Float.valueOf(16) : 0F);

    }
}
