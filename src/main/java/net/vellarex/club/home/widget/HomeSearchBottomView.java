/*
 * A search page footer that inflates a fixed layout into itself and holds no data or behaviour of
 * its own. Its lifecycle hooks are empty and bindView ignores the bound item. Because of that, it
 * can sit in a list of any item type T purely to show the layout.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.home.R;

/**
 * Description 搜索页面底部
 */
public class HomeSearchBottomView<T> extends RelativeLayout implements IView<WidgetHolder>, IBindView<T, CommonHolder> {
    /**
     * A field initializer runs after the RelativeLayout super constructor finishes and before init
     * is called, so the holder is set before init runs. On this first call mHolder is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeSearchBottomView(Context context) {
        this(context,null);
    }

    public HomeSearchBottomView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeSearchBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_search_bottom,this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T rawData) {


    }
}
