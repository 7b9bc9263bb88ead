/*
 * Inflates the row layout for one invite task into this view when it is constructed. Its lifecycle
 * hooks are empty and it has no bind method of its own, so the row shows only what the layout
 * itself defines.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberInviteTaskView extends RelativeLayout implements IView<WidgetHolder> {

    /**
     * This field is set before the constructor body runs init, so the holder exists by the time
     * the root layout is inflated through it.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberInviteTaskView(@NonNull Context context) {
        this(context, null);
    }

    public ChamberInviteTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs the three empty hooks in the order layout, data, event.
        init(attrs);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        // The item layout is attached to this view itself rather than to a separate parent.
        return WidgetHolder.initRootView(R.layout.chamber_widget_invite_task_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
}
