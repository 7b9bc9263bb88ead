/*
 * A notice panel that places the yscard purchase notice layout into itself through
 * WidgetHolder.initRootView and sets no content in code. The constructors all lead to the
 * three-argument one, which calls init with the AttributeSet. init ignores that argument and runs
 * the empty initLayout, initEvent and initData hooks.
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

public class InterpersonalYsCardPurchaseNoticeView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Filled in during field initialization, before init, by a getHolder() call that sees this
     * field as null.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalYsCardPurchaseNoticeView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalYsCardPurchaseNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalYsCardPurchaseNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_yscard_purchase_notice, this);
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
