/*
 * A second title row widget with a name text and an optional right-hand label that is shown
 * together with an arrow icon, both driven by setRight. Setters fetch children through getHolder()
 * and return this for chaining. Construction ends in init, which calls the empty initLayout,
 * initEvent and initData hooks in order.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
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

public class InterpersonalTitleViewV2 extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Set during field initialization, before init runs, by a getHolder() call that sees this
     * field still null.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalTitleViewV2(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalTitleViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalTitleViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_title_v2, this);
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

    public InterpersonalTitleViewV2 setName(Object name) {
        getHolder().
                <CommonHolder>$(R.id.tv)
                .text(name);
        return this;
    }

    /**
     * The label and the arrow are shown or hidden together. TextUtils.isEmpty is true for null or
     * "", so setRight(null) or setRight("") hides both, while setRight("All") sets the text and
     * shows both.
     */
    public InterpersonalTitleViewV2 setRight(String name) {
        boolean isNull = TextUtils.isEmpty(name);
        getHolder().
                <CommonHolder>$(R.id.tv_right)
                .text(name)
                .visible(!isNull);
        getHolder().
                <CommonHolder>$(R.id.iv_right)
                .visible(!isNull);
        return this;
    }
}
