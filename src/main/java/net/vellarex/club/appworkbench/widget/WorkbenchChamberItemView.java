/*
 * Shows one chamber entry in a list. bindView writes the chamber name and colors it theme_main
 * when the item is selected and black_222222 otherwise. The init hooks are empty and run only from
 * the constructor.
 */
package net.vellarex.club.appworkbench.widget;

import android.annotation.SuppressLint;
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
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchChamberInfo;

@SuppressLint("ViewConstructor")
public class WorkbenchChamberItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<WorkbenchChamberInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public WorkbenchChamberItemView(Context context) {
        this(context, null);
    }

    public WorkbenchChamberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the holder is cached and init runs once on every
     * creation path.
     */
    public WorkbenchChamberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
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
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the chamber item layout into this RelativeLayout through WidgetHolder.
        return WidgetHolder.initRootView(R.layout.workbench_widget_chamber_item,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchChamberInfo data) {
        // Writes through this view's own holder, not the holder argument. The color is set on
        // every bind, so a recycled row loses an earlier selection highlight.
        getHolder().$(R.id.tv_name).text(data.getChamberName()).textColor(ResUtils.getColor(data.isSelected()? R.color.theme_main:R.color.black_222222));
    }
}
