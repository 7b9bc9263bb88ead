/*
 * The add tile of the PreviewMultipleImageView grid. That view registers this class for view type
 * 2, the type its listener gives to String items. It inflates
 * widget_preview_multiple_image_add_view and binds nothing, since bindView ignores the String.
 * Each constructor calls its matching super constructor and then init. init is empty, so
 * initLayout, initEvent and initData never run.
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

public class PreviewMultipleImageAddView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {

    /**
     * Assigned before any constructor body runs, so it is already set when init is called.
     */
    private WidgetHolder mHolder = getHolder();

    /**
     * 代码中实现控件使用
     **/
    public PreviewMultipleImageAddView(Context context) {
        super(context);
        // A view built from code has no AttributeSet, so init receives null.
        init(null);
    }

    /**
     * 布局中使用
     **/
    public PreviewMultipleImageAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 自定义控件风格使用，使用style属性
     **/
    public PreviewMultipleImageAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_preview_multiple_image_add_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {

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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String info) {

    }

}
