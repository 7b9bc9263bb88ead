/*
 * A list-item view that inflates its own layout and, on each bind, logs the given keyword at debug
 * level and shows it in its title TextView. The view works through its own WidgetHolder, not the
 * CommonHolder the adapter passes in.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.dynamic.R;

/**
 * 描述：AI关键词推荐控件
 */
public class DynamicAIRecommendKeyItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body calls init, so the holder is already assigned when init runs.
     */
    private WidgetHolder mHolder = getHolder();

    public DynamicAIRecommendKeyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicAIRecommendKeyItemView(Context context) {
        this(context, null);
    }

    public DynamicAIRecommendKeyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_ai_recommend_key_item, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int itemType, View item, int position, String data) {
        LogUtils.d("aigc提示案例", data);
        // The holder, item and position arguments are not consulted; the text goes into
        // R.id.tv_title inside this view.
        getHolder().$(R.id.tv_title).text(data);
    }
}
