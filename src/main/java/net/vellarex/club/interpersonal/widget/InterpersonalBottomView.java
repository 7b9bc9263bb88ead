/*
 * A list footer that shows a single line of text in its own inflated layout. Construction stores
 * the holder, then init runs the three setup hooks, which are all empty. The text therefore stays
 * as the layout defines it until one of the setText overloads is called. Both overloads return
 * this so calls can be chained onto the view.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

/**
 * 列表底部视图
 */
public class InterpersonalBottomView extends FrameLayout implements IView<WidgetHolder> {

    //<editor-fold desc="final融合变量区">
    private final WidgetHolder mHolder = this.getHolder();
    //</editor-fold>

    public InterpersonalBottomView(Context context) {
        this(context, null);
    }

    public InterpersonalBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initEvent();
        this.initData();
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

    /**
     * The resource is set as is, with no format arguments.
     */
    public InterpersonalBottomView setText(int resId) {
        this.getHolder().$(R.id.tv_content).text(resId);

        return this;
    }

    /**
     * academicTitle is passed as the single format argument of the string resource id. For
     * example, a resource reading "%d items" with 3 would give "3 items".
     */
    public InterpersonalBottomView setText(int id, int academicTitle) {
        this.getHolder().$(R.id.tv_content).text(ResUtils.getString(id, academicTitle));

        return this;
    }
}
