/*
 * Binds a TicketFormBean as a key/value row, with the question name in tv_key and the answer value
 * in tv_value. It inflates the same activity_widget_participant_item layout as the register-row
 * view. The parent list uses it for every non-upload ticket component key, including multi-select
 * and multi-text, which therefore appear as the single getAnswerValue() text.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.TicketFormBean;

/**
 * 报名参与人信息
 */

public class ActivityParticipantTicketItemInfoView extends RelativeLayout implements IView<WidgetHolder>, IBindView<TicketFormBean, CommonHolder> {
    /**
     * Assigned before init(attrs) runs, because field initializers complete before the constructor
     * body continues.
     */
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantTicketItemInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantTicketItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantTicketItemInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_item,this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, TicketFormBean data) {
        getHolder().$(R.id.tv_key).text(data.getQuestionName());
        // Unlike the register-row view, this view sets no text colours, so both fields keep
        // whatever colours the layout gives them.
        getHolder().$(R.id.tv_value).text(data.getAnswerValue());


    }


}
