/*
 * Title widget that inflates its title layout into itself when constructed. Every lifecycle hook
 * is empty, so nothing is bound at runtime.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberInviteTitleView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * This field is assigned before init runs; on that first call getHolder receives a null field.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberInviteTitleView(@NonNull Context context) {
        this(context, null);
    }

    public ChamberInviteTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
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
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        // Inflates the chamber title layout with this view as its root.
        return WidgetHolder.initRootView(R.layout.chamber_widget_title, this);
    }

    @Override
    public void initEvent() {

    }
}
