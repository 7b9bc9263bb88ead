/*
 * Custom FrameLayout item widget whose content comes from the interpersonal_widget_item layout
 * through WidgetHolder.initRootView, with getHolder exposing the shared holder. Every constructor
 * chains to the three-argument one, which calls init, and init runs the empty initLayout,
 * initEvent and initData hooks in that order; no data is bound here.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

public class InterpersonalItemView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Field initializers run after super() returns but before the constructor body, so mHolder is
     * assigned before init(attrs) runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalItemView(@NonNull Context context) {
        this(context,null);
    }

    public InterpersonalItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AttributeSet becomes init's data argument, but init ignores it.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_item, this);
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
}
