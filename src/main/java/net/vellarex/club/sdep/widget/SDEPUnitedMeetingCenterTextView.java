/*
 * Fixed text block for the grouped meeting page: construction inflates a layout and nothing
 * afterwards changes it. The init steps are empty, and bindView ignores its arguments, so the text
 * shown is whatever the layout declares, whatever string item it is bound to.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.sdep.R;

/**
 * Description: 一组一会文字描述
 */
public class SDEPUnitedMeetingCenterTextView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<String, CommonHolder> {
    /**
     * Assigned in the constructor from getHolder() and returned through it on later calls.
     */
    private WidgetHolder mHolder;

    public SDEPUnitedMeetingCenterTextView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPUnitedMeetingCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPUnitedMeetingCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_united_meeting_center_text, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * The data argument is not read; initLayout, initEvent and initData all run but have no body.
     */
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

    /**
     * Left empty, so binding any item, including null, changes nothing on screen.
     */
    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View rootView, int position, String itemData) {

    }
}
