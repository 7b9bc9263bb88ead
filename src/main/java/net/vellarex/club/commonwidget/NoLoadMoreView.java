/*
 * An adapter item view that inflates widget_no_load_more_view and shows no per-item data, because
 * bindView ignores all its arguments. The constructors chain into the three-argument one, which
 * calls init. init runs initLayout, initEvent and initData, which are all empty.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;

public class NoLoadMoreView extends RelativeLayout implements IView<WidgetHolder>, IBindView<Object, CommonHolder> {
    /**
     * Set during field initialisation, before the constructor calls init.
     */
    private final WidgetHolder mHolder = getHolder();

    public NoLoadMoreView(Context context) {
        this(context, null);
    }

    public NoLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化属性

        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_no_load_more_view, this);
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

    //BaseAdapter 与某个 view 绑定之后回调执行的方法
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, Object info) {

    }

}
