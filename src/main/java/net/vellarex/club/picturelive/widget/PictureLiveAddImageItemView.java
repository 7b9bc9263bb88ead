/*
 * Shows a fixed add-image tile inflated from its own layout, for use as an item in the picture
 * picker list. Every lifecycle hook and bindView is empty. The tile therefore looks the same at
 * every position, and the Integer item passed to it is ignored.
 */
package net.vellarex.club.picturelive.widget;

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
import net.vellarex.club.picturelive.R;

/**
 * 相片筛选 添加 item View
 */
public class PictureLiveAddImageItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<Integer, CommonHolder> {

    private WidgetHolder mHolder;

    public PictureLiveAddImageItemView(Context context) {
        this(context, null);
    }

    public PictureLiveAddImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveAddImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null when it is passed to getHolder here. It is set before init runs,
        // so the hooks can use it.
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(this.mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The root comes from picturelive_widget_add_image_item and is attached to this frame.
        return WidgetHolder.initRootView(
                R.layout.picturelive_widget_add_image_item,
                this
        );
    }

    @Override
    public void init(Object attrs) {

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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, Integer advertisementInfo) {

    }
}
