/*
 * Binds one answer option as a row showing its label in tv_item.
 * ActivityParticipantMultipleChoiceView registers this class as the only row layout of its nested
 * "MultipleChoice" adapter, so each row of that nested list is one of these views.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

/**
 * 报名参与人信息
 */

public class ActivityParticipantMultipleChoiceItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<FormRegisterDTOInfo.UserAnswersBean, CommonHolder> {
    /**
     * Assigned before init(attrs) runs in the constructor body, because Java runs field
     * initializers right after the superclass constructor returns.
     */
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantMultipleChoiceItemView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantMultipleChoiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantMultipleChoiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_multiple_choice_item,this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, FormRegisterDTOInfo.UserAnswersBean data) {
        // Reads only the label field. A null label is handed to text() unchanged.
        getHolder().$(R.id.tv_item).text(data.label);
    }
}
