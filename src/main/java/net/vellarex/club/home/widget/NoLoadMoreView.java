/*
 * A deprecated placeholder row that only inflates the home_view_no_loadmore layout into itself.
 * Its init steps and bindView do nothing, so any data bound to it is ignored.
 */
package net.vellarex.club.home.widget;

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
import net.kd.baseview.IView;
import net.vellarex.club.home.R;

@Deprecated
public class NoLoadMoreView extends RelativeLayout implements IView<WidgetHolder> , IBindView<Object, CommonHolder> {

    /***************************************** IView *****************************************/

    @Override
    public WidgetHolder initRootView(LayoutInflater vInflater, ViewGroup viewParent) {
        // Inflating this layout is the only visible effect of the class.
        return WidgetHolder.initRootView(R.layout.home_view_no_loadmore, this);
    }

    /**
     * Final and assigned in the constructor body rather than at its declaration.
     */
    private final WidgetHolder mHolder;
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Runs initLayout, initEvent and initData in that order, and all three are empty.
     */
    @Override
    public void init(Object initParams) {
        initLayout();
        initEvent();
        initData();
    }

    /***************************************** basic *****************************************/

    public NoLoadMoreView(Context context) {
        this(context, null);
    }

    public NoLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NoLoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before init(attrs), so the holder is set before any init step runs.
        mHolder = getHolder();
        init(attrs);
    }

    /***************************************** init *****************************************/

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /***************************************** IBindView *****************************************/

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, Object data) {

    }

}
