/*
 * A tile that inflates its add-picture layout and, during construction, sizes its R.id.cl
 * container as a square that fits three across the screen. The constructors funnel into the
 * three-argument one, whose init call runs initLayout, initData and initEvent in that order.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.dynamic.R;

/**
 * 描述：添加按钮控件
 */
public class DynamicAddPictureView extends RelativeLayout implements IView<WidgetHolder> {
    private final  WidgetHolder mHolder = getHolder();

    public DynamicAddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicAddPictureView(Context context) {
        this(context, null);
    }

    public DynamicAddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_add_picture, this);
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
        // Screen width minus 52 dp of spacing is split into three columns by integer division. For
        // example, on a 1080 px screen where dpToPx(52) returns 156, (1080 - 156) / 3 = 308 px.
        int widthPx = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(52)) / 3;
        int heightPx = widthPx;
        getHolder().$(R.id.cl).widthPx(widthPx).heightPx(heightPx);
    }

    @Override
    public void initEvent() {

    }
}
