/*
 * Inflates the add-video layout and, while being constructed, makes its R.id.cl container a square
 * sized so that three fit side by side. Every constructor reaches the three-argument one, whose
 * init call runs initLayout, initData and initEvent in turn.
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
public class DynamicAddVideoView extends RelativeLayout implements IView<WidgetHolder> {
    private final  WidgetHolder mHolder = getHolder();

    public DynamicAddVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public DynamicAddVideoView(Context context) {
        this(context, null);
    }

    public DynamicAddVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_add_video, this);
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
        // Screen width less 52 dp, divided by 3 and truncated. On a 720 px screen where dpToPx(52)
        // returns 104, (720 - 104) / 3 = 205 px, and that value is used for the height too.
        int widthPx = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(52)) / 3;
        int heightPx = widthPx;
        getHolder().$(R.id.cl).widthPx(widthPx).heightPx(heightPx);
    }

    @Override
    public void initEvent() {

    }
}
