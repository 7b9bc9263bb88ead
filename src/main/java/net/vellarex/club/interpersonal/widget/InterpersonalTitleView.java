/*
 * A title row widget whose content is set through chained setters: an image, a name text, and
 * show/hide switches for a badge, a "more" text, a right arrow and a split line. Each setter looks
 * up a child by id through the holder from getHolder() and returns this, so calls can be chained.
 * The constructors all lead to the three-argument one. It ends in init, which runs the empty
 * initLayout, initEvent and initData hooks in that order.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

public class InterpersonalTitleView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Field initializers run after the FrameLayout constructor and before init. At that moment
     * mHolder is still null, so this first getHolder() call passes null to WidgetHolder.getHolder,
     * and the value it returns is then kept for later calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalTitleView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Only the layout resource and this view are passed on; the inflater and parent arguments
        // are not used.
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // The argument is the AttributeSet from the constructor, and it is not read.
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

    public InterpersonalTitleView setImage(Object object) {
        getHolder().$(R.id.iv)
                .image(object);
        return this;
    }

    public InterpersonalTitleView showBadge(boolean show) {
        getHolder().
                <CommonHolder>$(R.id.iv_badge)
                .visible(show);
        return this;
    }

    public InterpersonalTitleView setName(Object name) {
        getHolder().
                <CommonHolder>$(R.id.tv)
                .text(name);
        return this;
    }

    public InterpersonalTitleView showMore(boolean show) {
        getHolder().
                <CommonHolder>$(R.id.tv_more)
                .visible(show);
        return this;
    }

    public InterpersonalTitleView showArrow(boolean show) {
        getHolder().
                <CommonHolder>$(R.id.iv_right)
                .visible(show);
        return this;
    }

    public InterpersonalTitleView showSpiltLine(boolean show) {
        getHolder().
                <CommonHolder>$(R.id.v)
                .visible(show);
        return this;
    }
}
