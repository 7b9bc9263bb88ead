/*
 * A row bound to a TicketFormBean that hosts a nested list of answer options. bindView attaches a
 * CommonAdapter fetched under the MultipleChoice key to rv_item. It then registers
 * ActivityParticipantMultipleChoiceItemView as that adapter's row layout, so the options render
 * through that item view.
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

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.TicketFormBean;

/**
 * 报名参与人信息
 */

public class ActivityParticipantMultipleChoiceView extends FrameLayout implements IView<WidgetHolder>, IBindView<TicketFormBean, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantMultipleChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantMultipleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantMultipleChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object params) {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates activity_widget_participant_multiple_choice, which provides rv_item.
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_multiple_choice,this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        initLayout();
        initData();
        initEvent();
    }


    /**
     * Key for the nested adapter. The attach call and the layout call both pass it, so both look
     * up the same keyed adapter.
     */
    final private String MultipleChoice = "MultipleChoice";
    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, TicketFormBean data) {
        // Runs on every bind, so the manager, the adapter and the row layout are set again each
        // time this view is reused for another row.
        getHolder().$(R.id.rv_item).linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class,MultipleChoice));
        getHolder().$(CommonAdapter.class,MultipleChoice).layout(ActivityParticipantMultipleChoiceItemView.class);
    }
}
