/*
 * A single grid cell that inflates widget_grid_image_item into itself and, when the list adapter
 * binds it, loads the bound String into its image child. Construction runs initLayout, initData
 * and initEvent in that order, and all three are empty, so binding is the cell's only work.
 */
package net.vellarex.club.commonysh.widget;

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
import net.vellarex.club.commonysh.R;

public class GridImageItemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<String, CommonHolder> {
    /**
     * Set by the field initializer, which runs before the constructor body calls init; getHolder
     * hands this still-null field to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public GridImageItemView(Context context) {
        this(context, null);
    }

    public GridImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, with null attrs and style 0 where not
     * given.
     */
    public GridImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.widget_grid_image_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, String info) {
        // The bound String goes straight to the holder's image call; viewType and position are not
        // used.
        getHolder().$(R.id.iv).image(info);
    }
}
