/*
 * Shows one image in iv_cover from a string passed in as row data.
 * ActivityParticipantTicketFileView registers this class on its nested File adapter and fills that
 * adapter from TicketFormBean.getFileList(), so each string comes from that list.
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

/**
 * 报名参与人信息
 */

public class ActivityParticipantTicketFileItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Set before init(attrs) runs, since field initializers finish before the constructor body
     * continues.
     */
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantTicketFileItemView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantTicketFileItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantTicketFileItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Inflates activity_widget_participant_file_item, the layout that holds iv_cover.
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_file_item,this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String data) {
        // The string goes to image() without a check, so how a null or empty entry is shown is
        // decided inside that call.
        getHolder().$(R.id.iv_cover).image(data);
    }
}
