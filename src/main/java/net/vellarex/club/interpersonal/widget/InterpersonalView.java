/*
 * A bare widget that only places the interpersonal tab layout into itself through WidgetHolder and
 * exposes it through getHolder(); it sets no content in code. Construction runs init, whose three
 * hooks initLayout, initEvent and initData are all empty, so any data or listeners must be applied
 * from outside through the holder.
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

public class InterpersonalView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Assigned during field initialization by calling getHolder() while this field is still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_tab, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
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
